/*
 * Runs the game's screen switching: setScreen queues a next screen, and render either draws the
 * current screen or, while a transition is pending, draws both screens into off-screen frame
 * buffers and hands them to the transition to blend. The switch completes inside render once the
 * transition time runs out, or on the next frame when no transition was given. Only then does the
 * new screen get input. The swtichScreenByOneImage variants wrap this with a curtain image that
 * slides down over the old screen and back up off the new one, using static images shared by all
 * instances.
 */
package com.calvemex.baby.kown.pinyin.common;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvemex.baby.kown.pinyin.transitions.ScreenTransition;

public abstract class AbstractBaseGame extends Game {
    /**
     * Host callback; AbstractBaseScreen calls its back-press method when the back key is pressed,
     * if this is set.
     */
    public GdxToAndroidHanderCallback backCallback;
    public CustomMediaPlay customMediaPlay;
    public ADListen adlisten;
    public boolean IsShowBannerAD;
    public boolean IsShowMoreGame;
    public boolean IsShowParentCenter;

    public void setScreen(AbstractBaseScreen screen) {
        // A null transition makes render finish the switch on the very next frame.
        setScreen(screen, null);
    }

    /**
     * Off-screen targets for the outgoing and incoming screens during a transition, created
     * together on the first setScreen call.
     */
    private FrameBuffer currFbo, nextFbo;
    private SpriteBatch batch;
    /**
     * Set once the frame buffers and batch exist; dispose clears it so a later setScreen rebuilds
     * them.
     */
    private boolean init;

    private AbstractBaseScreen currScreen;
    private AbstractBaseScreen nextScreen;
    private ScreenTransition screenTransition;
    /**
     * Seconds elapsed in the current transition, clamped to its duration by render.
     */
    private float t;

    /**
     * Starts at -1 and startToGenResource sets it to 0; it is separate from AbstractBaseScreen's
     * static field of the same name.
     */
    public static int genResouce = -1;

    public static void setSwtichImg(AtlasRegion swtichImg11, AtlasRegion swtichImg21) {
        swtichImg1 = new Image(swtichImg11);
        swtichImg2 = new Image(swtichImg21);
    }

    /**
     * The second Image wraps a copy of the region because a scene2d actor belongs to one stage at
     * a time, and the two images sit on different screens' stages.
     */
    public static void setSwtichImg(AtlasRegion swtichImg) {
        swtichImg1 = new Image(swtichImg);
        swtichImg2 = new Image(new TextureAtlas.AtlasRegion(swtichImg));
    }

    /**
     * Static, so images set by setSwtichImg are shared by every game instance and reused by the
     * two-argument swtichScreenByOneImage.
     */
    private static Image swtichImg1, swtichImg2;

    /**
     * Centres the curtain on the 1920-wide switch stage and starts it just above the top edge at y
     * 1080. For a 400-high image it slides to y 680 in 0.5 s, fully covering the top. Then the
     * screen switches without a transition, and a second image, placed at that same covering spot
     * on the new screen's stage, slides back up out of view in 0.5 s.
     */
    public void swtichScreenByOneImage(AbstractBaseScreen currScreen, AbstractBaseScreen nextScreen, AtlasRegion swtichImgTemp, AtlasRegion swtichImg2Temp) {
        swtichImg1 = new Image(swtichImgTemp);
        swtichImg2 = new Image(swtichImg2Temp);
        currScreen.getSwitchStage().addActor(swtichImg1);
        swtichImg1.setPosition(960 - swtichImg1.getWidth() / 2, 1080);
        swtichImg1.addAction(sequence(moveTo(960 - swtichImg1.getWidth() / 2, 1080 - swtichImg1.getHeight(), 0.5f), run(new Runnable() {
            @Override
            public void run() {
                currScreen.getGame().setScreen(nextScreen);
                swtichImg2.setPosition(960 - swtichImg2.getWidth() / 2, 1080 - swtichImg2.getHeight());
                nextScreen.getSwitchStage().addActor(swtichImg2);
                swtichImg2.addAction(moveTo(960 - swtichImg2.getWidth() / 2, 1080, 0.5f));
            }
        })));
    }

    public void swtichScreenByOneImage(AbstractBaseScreen currScreen, AbstractBaseScreen nextScreen) {
        // Both preset images are needed; otherwise the switch happens at once with no curtain.
        if (swtichImg1 != null && swtichImg2 != null) {
            currScreen.getSwitchStage().addActor(swtichImg1);
            swtichImg1.setPosition(960 - swtichImg1.getWidth() / 2, 1080);
            swtichImg1.addAction(sequence(moveTo(960 - swtichImg1.getWidth() / 2, 1080 - swtichImg1.getHeight(), 0.5f), run(new Runnable() {
                @Override
                public void run() {
                    currScreen.getGame().setScreen(nextScreen);
                    swtichImg2.setPosition(960 - swtichImg2.getWidth() / 2, 1080 - swtichImg2.getHeight());
                    nextScreen.getSwitchStage().addActor(swtichImg2);
                    swtichImg2.addAction(moveTo(960 - swtichImg2.getWidth() / 2, 1080, 0.5f));
                }
            })));
        } else {
            currScreen.getGame().setScreen(nextScreen);

        }

    }

    /**
     * Uses one region for both halves, copying it for the second image so each stage gets its own
     * actor.
     */
    public void swtichScreenByOneImage(AbstractBaseScreen currScreen, AbstractBaseScreen nextScreen, AtlasRegion texture) {
        swtichImg1 = new Image(texture);
        swtichImg2 = new Image(new TextureAtlas.AtlasRegion(texture));
        currScreen.getSwitchStage().addActor(swtichImg1);
        swtichImg1.setPosition(960 - swtichImg1.getWidth() / 2, 1080);
        swtichImg1.addAction(sequence(moveTo(960 - swtichImg1.getWidth() / 2, 1080 - swtichImg1.getHeight(), 0.5f), run(new Runnable() {
            @Override
            public void run() {
                currScreen.getGame().setScreen(nextScreen);
                swtichImg2.setPosition(960 - swtichImg2.getWidth() / 2, 1080 - swtichImg2.getHeight());
                nextScreen.getSwitchStage().addActor(swtichImg2);
                swtichImg2.addAction(moveTo(960 - swtichImg2.getWidth() / 2, 1080, 0.5f));
            }
        })));
    }

    /**
     * The frame buffers take the window size at the first call and are not rebuilt on later calls
     * or in resize.
     */
    public void setScreen(AbstractBaseScreen screen, ScreenTransition screentransition) {
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();

        if (!init) {
            currFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
            nextFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
            batch = new SpriteBatch();
            init = true;
        }


        this.nextScreen = screen;
        // The next screen is shown and sized now, then paused alongside the current one; render
        // resumes it only when the switch completes.
        this.nextScreen.show();
        this.nextScreen.resize(w, h);

        if (currScreen != null)
            currScreen.pause();


        this.nextScreen.pause();

        // Input is cut off during the switch; render hands it to the new screen's processor once
        // the switch completes.
        Gdx.input.setInputProcessor(null);


        screenTransition = screentransition;
        t = 0;
    }

    /**
     * True only while a pending screen has a transition object; a plain setScreen switch waiting
     * for its frame reports false.
     */
    public Boolean isInTransmising() {
        if (screenTransition != null && nextScreen != null) {
            return true;
        } else {
            return false;
        }
    }


    public void render() {

        // Capping the step at 1/60 s keeps a long frame from skipping most of a transition: a 0.1
        // s stall advances t by only about 0.0167.
        float dt = Math.min(Gdx.graphics.getDeltaTime(), 1 / 60f);

        if (nextScreen == null) {
            if (currScreen != null)
                currScreen.render(dt);

        } else {

            // With no transition the duration stays 0, so t >= duration holds at once and the
            // switch completes this frame; the same check keeps the alpha division below from ever
            // seeing a zero duration.
            float duration = 0;
            if (screenTransition != null)
                duration = screenTransition.getDuration();

            t = Math.min(t + dt, duration);

            if (screenTransition == null || t >= duration) {
                if (currScreen != null)
                    currScreen.hide();
                nextScreen.resume();
                Gdx.input.setInputProcessor(nextScreen.getInputProcessor());
                currScreen = nextScreen;
                nextScreen = null;
                screenTransition = null;

            } else {

                // Both screens render into their own buffers so the transition can blend whole
                // frames.
                currFbo.begin();
                if (currScreen != null)
                    currScreen.render(dt);
                currFbo.end();

                nextFbo.begin();
                nextScreen.render(dt);
                nextFbo.end();

                // Progress from 0 to 1; with a 2 s transition and t at 0.5 s, alpha is 0.25.
                float alpha = t / duration;
                screenTransition.render(batch, currFbo.getColorBufferTexture(), nextFbo.getColorBufferTexture(), alpha);
            }
        }
    }

    public void resize(int width, int height) {
        // Both screens are resized so a pending screen matches the window when it takes over.
        if (currScreen != null)
            currScreen.resize(width, height);
        if (nextScreen != null)
            nextScreen.resize(width, height);
    }

    public void pause() {
        if (currScreen != null)
            currScreen.pause();
    }

    public void resume() {
        if (currScreen != null)
            currScreen.resume();
    }

    /**
     * Hides both screens, then frees the buffers and batch only if setScreen created them.
     */
    public void dispose() {
        if (currScreen != null)
            currScreen.hide();
        if (nextScreen != null)
            nextScreen.hide();

        if (init) {
            currFbo.dispose();
            currScreen = null;
            nextFbo.dispose();
            nextScreen = null;
            batch.dispose();
            init = false;
        }
    }



    public int getGenResouceState() {
        return AbstractBaseGame.genResouce;
    }

    public static void setGenResouceState(int state) {
        AbstractBaseGame.genResouce = state;
    }

    public void startToGenResource() {
        setGenResouceState(0);
    }



}
