package com.calvemex.baby.kown.pinyin.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws one frame of a switch between two screens rendered into textures; alpha runs from 0 to 1
 * over getDuration() seconds.
 */
public interface ScreenTransition {
    float getDuration();

    /**
     * At alpha 0 only the current screen shows, and at 1 the switch is complete.
     */
    void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha);
}
