/*
 * Scene2d actor that plays one of up to six libGDX animations: an ANIM_STATE picks the animation
 * and an ANIM_MODE says how to show it. The constructors fill anim1 onward and leave the actor in
 * PLAY_NONE, so nothing is drawn until playAnim picks a state, restarts timer and shows the actor.
 * Each draw first calls update, which advances timer and samples currentFrame, then renders that
 * frame with the actor's transform. When a non-looping animation passes its duration, update
 * either fires the pending AnimCallBack once, or holds a frame or hides the actor, as the mode
 * directs.
 */
package com.calvemex.baby.kown.pinyin.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimActor extends Actor {
    public Animation anim1;


    public Animation anim2;


    public Animation anim3;


    public Animation anim4;


    public Animation anim5;


    public Animation anim6;

    /**
     * Within the ANIM1 to ANIM6 states, only PLAY_ONCE, and STAY_LAST for ANIM2 to ANIM5, reach
     * the end-of-duration branch where a callback can fire.
     */
    public  enum  ANIM_MODE{

        /**
         * For STOP, ANIM1 and ANIM6 the frame at the full duration shows at once; ANIM2 to ANIM5
         * play through first, then hold a frame one frame duration before the end.
         */
        STAY_LAST,

        /**
         * Shows the frame at time zero whatever timer is, so it never ends and no callback fires.
         */
        STAY_FIRST,

        /**
         * Plays by timer; past the duration it fires the callback if one is set, otherwise it
         * hides the actor.
         */
        PLAY_ONCE,

        /**
         * Timer grows without bound; whether frames wrap depends on the Animation's own play mode,
         * which getKeyFrame(timer) applies.
         */
        PLAY_LOOP
    }

    /**
     * STOP shows the first or last frame of anim1, ANIM1 to ANIM6 play the matching field, and
     * PLAY_NONE draws nothing.
     */
    public  enum  ANIM_STATE{

        STOP,

        ANIM1,

        ANIM2,

        ANIM3,

        ANIM4,

        ANIM5,

        ANIM6,

        PLAY_NONE,
    }


    /**
     * Seconds since the last playAnim, added to by update on each draw and compared with the
     * animation's duration to detect the end.
     */
    public float timer;



    TextureAtlas atlas;

    public TextureRegion currentFrame;

    public  ANIM_MODE playMode;

    public static int PLAYONCE_THEN_STAY_LASTFRAME = 0;



    public static int PLAYONCE_THEN_DISPEAR = 1;


    public static int PLAY_LOOP=2;


    protected ANIM_STATE state;

    public  void setAnimState(ANIM_STATE state){
        this.state = state;
    }
    /**
     * A new actor passes no frame to the batch: update picks nothing in PLAY_NONE and draw returns
     * before drawing.
     */
    public AnimActor(){
        setAnimState(ANIM_STATE.PLAY_NONE);
    }

    public AnimActor(Animation anim1){
        this();
        this.anim1 = anim1;
    }

    /**
     * Each longer constructor chains to the next shorter one, so every path runs the default
     * constructor and starts in PLAY_NONE.
     */
    public AnimActor(Animation anim1,Animation anim2){
        this(anim1);
        this.anim2 = anim2;
    }

    public AnimActor(Animation anim1,Animation anim2,Animation anim3){
        this(anim1,anim2);
        this.anim3 = anim3;
    }


    public AnimActor(Animation anim1,Animation anim2,Animation anim3,Animation anim4){
        this(anim1,anim2,anim3);
        this.anim4 = anim4;

    }


    public AnimActor(Animation anim1,Animation anim2,Animation anim3,Animation anim4,Animation anim5){
        this(anim1,anim2,anim3,anim4);
        this.anim5 = anim5;

    }


    public AnimActor(Animation anim1,Animation anim2,Animation anim3,Animation anim4,Animation anim5,Animation anim6){
        this(anim1,anim2,anim3,anim4,anim5);
        this.anim6 = anim6;

    }

    /**
     * Set only by the three-argument playAnim and cleared by update just before it is called.
     */
    AnimCallBack callback;

    /**
     * Also makes the actor visible again, undoing the hide PLAY_ONCE applies at its end. It keeps
     * any pending callback, so a callback from an earlier three-argument call can fire when this
     * animation ends.
     */
    public void playAnim(ANIM_STATE anim_state, ANIM_MODE anim_mode){
        state = anim_state;
        timer = 0;
        playMode = anim_mode;
        this.setVisible(true);
    }

    /**
     * The callback fires once, when a non-looping animation passes its duration, and is cleared
     * just before, so it may start the next animation with a callback of its own.
     */
    public void playAnim(ANIM_STATE anim_state,ANIM_MODE anim_mode,AnimCallBack callBack){
        callback = callBack;
        playAnim(anim_state,anim_mode);
    }


    @Override
    public void draw(Batch spriteBatch, float v) {
        // The clock advances here, not in act, using Gdx.graphics.getDeltaTime(), so it moves only
        // on frames where this actor is drawn.
        update(Gdx.graphics.getDeltaTime());
        // Checked after update, so a callback that switches to PLAY_NONE suppresses drawing in
        // that same frame.
        if(state == ANIM_STATE.PLAY_NONE){
            return;
        }
        // Every state other than PLAY_NONE needs its animation set (anim1 for STOP), because
        // update reads it to pick currentFrame.
        spriteBatch.draw(currentFrame,this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());


    }

    public void update(float deltaTime){
        this.timer += deltaTime;

        // STOP always samples anim1, whichever animation played before.
        if(state == ANIM_STATE.STOP){
            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_LAST) {
                currentFrame = (TextureRegion)anim1.getKeyFrame(anim1.getAnimationDuration());
            } else {
                currentFrame = (TextureRegion)anim1.getKeyFrame(0f);
            }
        } else if (state == ANIM_STATE.ANIM1) {


            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_FIRST) {
                currentFrame = (TextureRegion)anim1.getKeyFrame(0f);

            } else if (playMode == AnimActor.ANIM_MODE.STAY_LAST) {
                currentFrame = (TextureRegion)anim1.getKeyFrame(anim1.getAnimationDuration());

            } else {
                // The test is strictly greater: with four 0.1 s frames the duration is 0.4 s, so
                // timer 0.4 still shows a frame and timer 0.42 ends the animation.
                if(playMode != ANIM_MODE.PLAY_LOOP  &&  timer > this.anim1.getAnimationDuration()){


                    // A callback replaces the end handling, so the actor is not hidden and no
                    // frame is pinned.
                    if (callback != null) {
                        AnimCallBack ended = callback;
                        callback = null;
                        ended.animCallBack();

                        // Every state returns right after the callback, leaving currentFrame
                        // unchanged for this frame, so an animation the callback starts is kept.
                        return;
                    }

                    if(playMode != ANIM_MODE.PLAY_ONCE) {
                        currentFrame =(TextureRegion) anim1.getKeyFrame(
                                anim1.getAnimationDuration() -  anim1.getFrameDuration());
                        return;
                    }else {

                        // A group skips hidden actors when drawing, so update and timer stop until
                        // playAnim shows the actor again; this pass still samples the frame below.
                        this.setVisible(false);
                    }
                }
                currentFrame =(TextureRegion) anim1.getKeyFrame(timer);

            }
        } else if (state == ANIM_STATE.ANIM2) {

            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_FIRST) {
                currentFrame =(TextureRegion) anim2.getKeyFrame(0f);
                return;

            }else{
                // ANIM2 to ANIM5 have no STAY_LAST branch, so STAY_LAST plays through here by
                // timer and holds a frame only once past the duration.
                if(playMode != ANIM_MODE.PLAY_LOOP  &&  timer > this.anim2.getAnimationDuration()){


                    if (callback != null) {
                        AnimCallBack ended = callback;
                        callback = null;
                        ended.animCallBack();
                        return;
                    }

                    if(playMode!= ANIM_MODE.PLAY_ONCE) {
                        // Samples one frame duration before the end rather than at it, for example
                        // 0.4 s for five 0.1 s frames.
                        currentFrame =(TextureRegion) anim2.getKeyFrame(
                                anim2.getAnimationDuration() -  anim2.getFrameDuration());
                        return;
                    }else {

                        this.setVisible(false);
                    }
                }
                currentFrame =(TextureRegion) anim2.getKeyFrame(timer);

            }
        } else if (state == ANIM_STATE.ANIM3) {
            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_FIRST) {
                currentFrame =(TextureRegion) anim3.getKeyFrame(0f);
                return;

            }else{
                if(playMode != ANIM_MODE.PLAY_LOOP  &&  timer > this.anim3.getAnimationDuration()){


                    if (callback != null) {
                        AnimCallBack ended = callback;
                        callback = null;
                        ended.animCallBack();
                        return;
                    }

                    if(playMode!= ANIM_MODE.PLAY_ONCE) {
                        currentFrame =(TextureRegion) anim3.getKeyFrame(
                                anim3.getAnimationDuration() -  anim3.getFrameDuration());
                        return;
                    }else {

                        this.setVisible(false);
                    }
                }
                currentFrame =(TextureRegion) anim3.getKeyFrame(timer);

            }

        }else  if(state == ANIM_STATE.ANIM4){
            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_FIRST) {
                currentFrame =(TextureRegion) anim4.getKeyFrame(0f);
                return;

            }else{
                if(playMode != ANIM_MODE.PLAY_LOOP  &&  timer > this.anim4.getAnimationDuration()){


                    if (callback != null) {
                        AnimCallBack ended = callback;
                        callback = null;
                        ended.animCallBack();
                        return;
                    }

                    if(playMode!= ANIM_MODE.PLAY_ONCE) {
                        currentFrame =(TextureRegion) anim4.getKeyFrame(
                                anim4.getAnimationDuration() -  anim4.getFrameDuration());
                        return;
                    }else {

                        this.setVisible(false);
                    }
                }
                currentFrame =(TextureRegion) anim4.getKeyFrame(timer);

            }

        }else  if(state == ANIM_STATE.ANIM5){
            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_FIRST) {
                currentFrame =(TextureRegion) anim5.getKeyFrame(0f);
                return;

            }else{
                if(playMode != ANIM_MODE.PLAY_LOOP  &&  timer > this.anim5.getAnimationDuration()){


                    if (callback != null) {
                        AnimCallBack ended = callback;
                        callback = null;
                        ended.animCallBack();
                        return;
                    }

                    if(playMode!= ANIM_MODE.PLAY_ONCE) {
                        currentFrame =(TextureRegion) anim5.getKeyFrame(
                                anim5.getAnimationDuration() -  anim5.getFrameDuration());
                        return;
                    }else {

                        this.setVisible(false);
                    }
                }
                currentFrame =(TextureRegion) anim5.getKeyFrame(timer);

            }

        }else  if(state == ANIM_STATE.ANIM6){
            /** 分析播放模式 **/
            if (playMode == AnimActor.ANIM_MODE.STAY_FIRST) {
                currentFrame =(TextureRegion) anim6.getKeyFrame(0f);
                return;

            }else if(playMode == ANIM_MODE.STAY_LAST){
                // As in ANIM1, STAY_LAST here shows the full-duration frame at once and never
                // fires the callback.
                currentFrame = (TextureRegion) anim6.getKeyFrame(anim6.getAnimationDuration());
            }
            else{

                // Reached only by PLAY_ONCE and PLAY_LOOP, since both STAY modes are handled
                // above.
                if(playMode != ANIM_MODE.PLAY_LOOP  &&  timer > this.anim6.getAnimationDuration()){


                    if (callback != null) {
                        AnimCallBack ended = callback;
                        callback = null;
                        ended.animCallBack();
                        return;
                    }

                    if(playMode!= ANIM_MODE.PLAY_ONCE) {
                        currentFrame =(TextureRegion) anim6.getKeyFrame(
                                anim6.getAnimationDuration() -  anim6.getFrameDuration());
                        return;
                    }else {

                        this.setVisible(false);
                    }
                }
                currentFrame =(TextureRegion) anim6.getKeyFrame(timer);

            }

        }


    }


}
