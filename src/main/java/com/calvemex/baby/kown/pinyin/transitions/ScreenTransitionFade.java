/*
 * Blends the next screen in over the current one. Both screens are drawn from textures, and the
 * next screen's opacity follows an eased alpha.
 */
package com.calvemex.baby.kown.pinyin.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Blends the next screen in over the current one.
 */
public class ScreenTransitionFade implements ScreenTransition {
    /**
     * A single shared object, so each init call replaces the duration for every holder of it.
     */
    private static final ScreenTransitionFade instance = new ScreenTransitionFade();
    private float duration;

    public static ScreenTransitionFade init(float duration) {
        instance.duration = duration;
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
        // The fade easing starts and ends the blend gently.
        alpha = Interpolation.fade.apply(alpha);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        // flipY is true because textures rendered into a frame buffer come out upside down.
        batch.draw(currScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, currScreen.getWidth(), currScreen.getHeight(), false, true);
        batch.setColor(1, 1, 1, alpha);
        batch.draw(nextScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, nextScreen.getWidth(), nextScreen.getHeight(), false, true);
        // Resets the tint so later draws with this batch are not made partly transparent.
        batch.setColor(1, 1, 1, 1);
        batch.end();
    }
}
