/*
 * Moves one screen over the other along a side. Without slideOut, the next screen slides in over
 * the current one. With slideOut, the current screen slides away and uncovers the next one.
 */
package com.calvemex.baby.kown.pinyin.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Slides the next screen in from a side, or the current screen out to it when slideOut is set.
 */
public class ScreenTransitionSlide implements ScreenTransition {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int UP = 3;
    public static final int DOWN = 4;
    /**
     * A single shared object, so each init call replaces the settings for every holder of it.
     */
    private static final ScreenTransitionSlide instance = new ScreenTransitionSlide();
    private float duration;
    private int direction;
    private boolean slideOut;
    private Interpolation easing;

    public static ScreenTransitionSlide init(float duration, int direction, boolean slideOut, Interpolation easing) {
        instance.duration = duration;
        instance.direction = direction;
        instance.slideOut = slideOut;
        instance.easing = easing;
        return instance;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha) {
        float w = currScreen.getWidth();
        float h = currScreen.getHeight();
        // A null easing leaves alpha linear.
        if (easing != null) alpha = easing.apply(alpha);
        float x = 0, y = 0;
        // Example, LEFT without slideOut: at alpha 0.25, x = -0.25w + w = 0.75w, and at alpha 1, x
        // = 0. With slideOut, x runs from 0 to -w. A direction outside 1 to 4 leaves x and y at 0,
        // so the top screen covers the bottom one from the start.
        switch (direction) {
            case LEFT: x = -alpha * w; if (!slideOut) x += w; break;
            case RIGHT: x = alpha * w; if (!slideOut) x -= w; break;
            case UP: y = alpha * h; if (!slideOut) y -= h; break;
            case DOWN: y = -alpha * h; if (!slideOut) y += h; break;
        }
        // The moving screen is drawn last, so it lies on top.
        Texture bottom = slideOut ? nextScreen : currScreen;
        Texture top = slideOut ? currScreen : nextScreen;
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // flipY is true because frame buffer textures come out upside down.
        batch.draw(bottom, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, bottom.getWidth(), bottom.getHeight(), false, true);
        batch.draw(top, x, y, 0, 0, w, h, 1, 1, 0, 0, 0, top.getWidth(), top.getHeight(), false, true);
        batch.end();
    }
}
