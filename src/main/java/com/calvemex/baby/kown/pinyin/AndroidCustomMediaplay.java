/*
 * Plays one Android asset at a time through a single shared MediaPlayer for the game's
 * CustomMediaPlay calls. Each of the four play methods builds an asset path from page and index,
 * resets the player, sets the file descriptor as its source, prepares it synchronously and starts
 * it. The methods differ only in folder, file name pattern and extension, and a new sound cuts off
 * the one before it. mediastop halts playback, and mediadestroy releases the player, after which
 * it must not be played again.
 */
package com.calvemex.baby.kown.pinyin;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.calvemex.baby.kown.pinyin.common.CustomMediaPlay;

import java.io.IOException;

public class AndroidCustomMediaplay implements CustomMediaPlay {
    //#声音播放信息

    Context context;
    /**
     * Created once in the constructor with the music stream type and reused by every play method.
     */
    public MediaPlayer Media= null;
    public AndroidCustomMediaplay(Context adl){
        this.context=adl;
        Media=new MediaPlayer();
        Media.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public float getMediaDuration(){
        // Float division keeps the milliseconds: 2500 ms gives 2.5.
        return Media.getDuration()/1000f;
    }

    //声音播放
    @Override
    public void mediaplay(int page,int index){

        // page is zero-based in the call but one-based in the file name: page 0, index 3 opens
        // zimusound/page1_3cn.ogg.
        String musicFile="zimusound/page"+(page+1)+"_"+index+"cn.ogg";
        AssetFileDescriptor fileDescriptor;
        try {
            fileDescriptor = context.getAssets().openFd(musicFile);
            if(Media!=null){
                // reset returns the player to its idle state and stops any current sound, which
                // setDataSource requires before it can be called again.
                Media.reset();
                if(Media.isPlaying()){
                    Media.stop();
                    Media.release();
                    Media=null;
                }
            }
            Media.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            // MediaPlayer lets the caller close the descriptor once setDataSource returns.
            fileDescriptor.close();
            // prepare blocks the calling thread until the file is ready to play.
            Media.prepare();
            Media.start();

        } catch (IllegalArgumentException e) {
            // A failure such as a missing asset only prints the trace; no sound plays and nothing
            // is thrown to the caller.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //声母
    @Override
    public void shengmumediaplay(int page,int index){
        // page 1, index 2 opens shengmu/shengmu2_2.ogg.
        String musicFile="shengmu/shengmu"+(page+1)+"_"+index+".ogg";
        AssetFileDescriptor aFD;
        try {
            aFD = context.getAssets().openFd(musicFile);
            if(Media!=null){
                Media.reset();
                if(Media.isPlaying()){
                    Media.stop();
                    Media.release();
                    Media=null;
                }
            }
            Media.setDataSource(aFD.getFileDescriptor(),aFD.getStartOffset(),aFD.getLength());
            aFD.close();
            Media.prepare();
            Media.start();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //韵母
    @Override
    public void yunmumediaplay(int page,int index){
        // page 0, index 4 opens yunmu/yunmu1_4.ogg.
        String musicFile="yunmu/yunmu"+(page+1)+"_"+index+".ogg";
        AssetFileDescriptor aFD;
        try {
            aFD = context.getAssets().openFd(musicFile);
            if(Media!=null){
                Media.reset();
                if(Media.isPlaying()){
                    Media.stop();
                    Media.release();
                    Media=null;
                }
            }
            Media.setDataSource(aFD.getFileDescriptor(),aFD.getStartOffset(),aFD.getLength());
            aFD.close();
            Media.prepare();
            Media.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //整体音节
    @Override
    public void zhengtimediaplay(int page,int index){
        // Unlike the other three, these assets are .mp3: page 0, index 1 opens
        // zhengti/zhengti1_1.mp3.
        String musicFile="zhengti/zhengti"+(page+1)+"_"+index+".mp3";
        AssetFileDescriptor aFD;
        try {
            aFD = context.getAssets().openFd(musicFile);
            if(Media!=null){
                Media.reset();
                if(Media.isPlaying()){
                    Media.stop();
                    Media.release();
                    Media=null;
                }
            }
            Media.setDataSource(aFD.getFileDescriptor(),aFD.getStartOffset(),aFD.getLength());
            aFD.close();
            Media.prepare();
            Media.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mediastop() {
        // A stopped player must be reset before it plays again, which each play method does first.
        if(Media.isPlaying()){
            Media.stop();
        }
    }

    @Override
    public void mediadestroy(){
        // Called from the launcher's onDestroy; release frees the player's native resources.
        if(Media!=null){
            Media.stop();
            Media.release();
        }
    }

}
