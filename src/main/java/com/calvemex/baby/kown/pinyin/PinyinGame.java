/*
 * Root libGDX game. create() shows the start screen and opens the preferences store, and each
 * render() advances the resource-loading state in genResouce before the current screen draws.
 * States 0 and 2 to 6 each poll an Assets loader until it finishes, then build that group's
 * resources. State 0 then moves to 1 and the others to -1; render() does no loading in either.
 * Static helpers persist two menu indexes, and instance helpers play music and effects and draw
 * distinct random numbers.
 */
package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseGame;
import com.calvemex.baby.kown.pinyin.common.Assets;

import java.util.Random;

public class PinyinGame extends AbstractBaseGame {
/**
 * Null until create() assigns it; every static getter and setter below dereferences it.
 */
static Preferences pre;
	private StartScreen startScreen;
	public static  final float WIDTH = 1920; 
	public static  final float HEIGHT = 1080; 

	
	@Override
	public void create() {
		// The back key reaches the game as input instead of closing the activity.
		Gdx.input.setCatchBackKey(true);
		startScreen = new StartScreen(this);
		// Load Menu Screen
		setScreen(startScreen);
		// Assigned only after setScreen, which runs the start screen's show(). So neither the
		// StartScreen constructor nor show() may use the entry or menu index accessors.
		pre=Gdx.app.getPreferences("pre");

	}
	public static int getEntryIndex(){
		// Returns 0 when nothing has been saved yet.
		return pre.getInteger("entryindex",0);
	}
	public static void setEntryIndex(int index){
		pre.putInteger("entryindex",index);
		// flush() writes the change to storage at once; both setters do this on every call.
		pre.flush();
	}
	public static int getMenuIndex(){
		return pre.getInteger("menuindex",0);
	}
	public static void setMenuIndex(int index){
		pre.putInteger("menuindex",index);
		pre.flush();
	}
	@Override
	public void render () {

		if(genResouce!=-1){
			if(genResouce==0){
				// Polled every frame. The gen call runs once, on the frame the loader reports
				// completion, and the state change then stops further polling.
				if(Assets.instance.updateToMainResourceEnd()){
					Assets.instance.genMainResource();
					setGenResouceState(1);
				}
	
			}else if(genResouce==2){
				if(Assets.instance.updateToShengMuResourceEnd()){
					Assets.instance.genShengMuResource();
					setGenResouceState(-1);
				}
			}else if(genResouce==3){
				if(Assets.instance.updateToYunMuResourceEnd()){
					Assets.instance.genYunMuResource();
					setGenResouceState(-1);
				}
			}else if(genResouce==4){
				if(Assets.instance.updateToZhengTiResourceEnd()){
					Assets.instance.genZhengTiResource();
					setGenResouceState(-1);
				}
			}else if(genResouce==5){//智力砸金蛋
				if(Assets.instance.updateToSmashGoldenEggResourceEnd()){
					Assets.instance.genSmashGoldenEggResource();
					setGenResouceState(-1);
				}
			}else if(genResouce==6){
				if(Assets.instance.updateToGrubGoldResourceEnd()){
					Assets.instance.genGrubGoldResource();
					setGenResouceState(-1);
				}
			}
		}

		// Loading runs before super.render(), so the screen drawn this frame sees resources built
		// in this same call.
		super.render();
	}

	public void playfailsound(){
		Random r = new Random();  
		int t = r.nextInt();
		// Picks one of four clips: the absolute value of the random int, taken % 4, gives 0 to 3.
		switch (Math.abs(t)%4) {
		case 0:
			playSound(Assets.instance.assetgetMainScreeSource.sfail1);
			break;
		case 1:
			playSound(Assets.instance.assetgetMainScreeSource.sfail2);
			break;
		case 2:
			playSound(Assets.instance.assetgetMainScreeSource.sfail3);
			break;
		case 3:
			playSound(Assets.instance.assetgetMainScreeSource.sfail4);
			break;
		default:
			break;
		}
	}
	public void playwinsound(){
		Random r = new Random();  
		int t = r.nextInt();
		switch (Math.abs(t)%5) {
		case 0:
			playSound(Assets.instance.assetgetMainScreeSource.swin1);
			break;
		case 1:
			playSound(Assets.instance.assetgetMainScreeSource.swin2);
			break;
		case 2:
			playSound(Assets.instance.assetgetMainScreeSource.swin3);
			break;
		case 3:
			playSound(Assets.instance.assetgetMainScreeSource.swin4);
			break;
		case 4:
			playSound(Assets.instance.assetgetMainScreeSource.swin5);
			break;
		default:
			break;
		}
	}
	public void playBgMusic(){
		// Plays on a loop at half volume, and does nothing if the music was not loaded.
		if(Assets.instance.assetgetMainScreeSource.mMainbg!=null){
			Assets.instance.assetgetMainScreeSource.mMainbg.setLooping(true);
			Assets.instance.assetgetMainScreeSource.mMainbg.setVolume(0.5f);
			Assets.instance.assetgetMainScreeSource.mMainbg.play();
		}
	}
	public boolean isBgMusicPlaying(){
		return Assets.instance.assetgetMainScreeSource.mMainbg!=null&&Assets.instance.assetgetMainScreeSource.mMainbg.isPlaying();
	}
	
	public void stopBgMusic(){
		if(Assets.instance.assetgetMainScreeSource.mMainbg!=null){
			Assets.instance.assetgetMainScreeSource.mMainbg.stop();
		}
	}
	public void playSoundClick(){
		if(Assets.instance.assetgetMainScreeSource.sClick!=null){
			// Stopping first restarts the click from its beginning instead of layering a second
			// copy.
			Assets.instance.assetgetMainScreeSource.sClick.stop();
			Assets.instance.assetgetMainScreeSource.sClick.play();
		}	    
	}
	public void playSound(Sound s){
		if(s!=null){
			// Same stop-then-play restart as playSoundClick, applied to any loaded sound; a null
			// sound is skipped.
			s.stop();
			s.play();
		}	    
	}
	//随机产生count个不重复的数
	public static int[] randomArray(int min,int max,int count){
		// Partial Fisher–Yates draw. Each pick takes a random slot, then the last live value fills
		// that slot and the pool shrinks by one, so no value repeats. Example: min 1, max 5 builds
		// {1,2,3,4,5}; picking index 1 yields 2 and leaves {1,5,3,4}.
		int poolSize = max - min + 1;
		// Returns null when max is below min or when more values are asked for than the range
		// holds. A count of 0 gives an empty array.
		if(max >= min  && count <= poolSize){
		    int[] source = new int[poolSize];
		    for (int i = min; i<min+poolSize; i++){
		        source[i - min] = i;
		    }
		    int[] result = new int[count];
		    Random rd = new Random();
		    for (int i = 0; i<result.length; i++){
		        // % before abs keeps the index below poolSize even for Integer.MIN_VALUE.
		        int index = Math.abs(rd.nextInt() % poolSize);
		        result[i] = source[index];
		        source[index] = source[poolSize - 1];
		        poolSize--;
		    }
		    return result;
		}else{
		    return null;
		}
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
