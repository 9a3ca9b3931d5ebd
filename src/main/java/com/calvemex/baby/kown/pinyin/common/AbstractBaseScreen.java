/*
 * Base for the game's screens: each holds its game, can ask it whether a switch is in progress,
 * and owns a lazily built 1920x1080 stretch stage that the curtain animation in AbstractBaseGame
 * draws on. It also debounces the back key and keeps its own static generation-state flag.
 */
package com.calvemex.baby.kown.pinyin.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class AbstractBaseScreen implements Screen {

    protected AbstractBaseGame game;
    public int BACKPRESSTIME = 0;
    public float timer = 0;
    public static int genResouce = -1;

    public AbstractBaseScreen(AbstractBaseGame gx) {
        this.game = gx;

    }

    public abstract void show();

    public abstract void render(float delta);

    public abstract void hide();

    public abstract void pause();

    public void resume() {

    }

    public abstract void resize(int width, int height);

    public abstract InputProcessor getInputProcessor();

    public Boolean isScreenInTransition() {
        return this.game.isInTransmising();
    }

    public AbstractBaseGame getGame() {
        return game;
    }

    private Stage swtichStge;

    public Stage getSwitchStage() {
        // Built on first use and stretched from a 1920x1080 world to any window size.
        if (swtichStge == null) {
            swtichStge = new Stage(new StretchViewport(1920, 1080));
        }
        return swtichStge;
    }

    /**
     * Fires the back callback once, then ignores the key until over 2 s of delta has built up in
     * timer, e.g. about 121 frames at 1/60 s. It must be called every frame for the timer to
     * advance.
     */
    public void checkBackKetPressState(float delta) {
        if (BACKPRESSTIME == 0 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            BACKPRESSTIME = 1;
            if (getGame().backCallback != null) {
                getGame().backCallback.sendBackPressHander();
            }
        } else if (BACKPRESSTIME == 1) {
            timer += delta;
            if (timer > 2) {
                timer = 0;
                BACKPRESSTIME = 0;
            }
        }
    }

    public void renderSwtichStge() {
        // Does nothing until getSwitchStage has created the stage.
        if (swtichStge != null) {
            swtichStge.act();
            swtichStge.draw();
        }
    }

    public static int getGenResouceState() {
        return AbstractBaseScreen.genResouce;
    }

    public static void setGenResouceState(int state) {
        AbstractBaseScreen.genResouce = state;
    }

    public void startToGenResource() {
        setGenResouceState(0);
    }
}
