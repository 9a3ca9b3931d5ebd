package com.calvemex.baby.kown.pinyin.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Brings the next screen in as vertical strips, each strip's easing started a little after the
 * one before it. Direction 1 drops the strips from above, 2 raises them from below, 3 alternates.
 */
public class ScreenTransitionSlice implements ScreenTransition {
    /**
     * UP brings strips down from above, and DOWN brings them up from below.
     */
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int UP_DOWN = 3;
    private static final ScreenTransitionSlice instance = new ScreenTransitionSlice();
    private float duration;
    private int direction;
    private int slices;
    private Interpolation easing;

    public static ScreenTransitionSlice init(float duration, int direction, int slices, Interpolation easing) {
        instance.duration = duration;
        instance.direction = direction;
        // At least one strip, so the width division below never divides by zero.
        instance.slices = Math.max(1, slices);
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
        // Rounded up so the strips cover the width. 1920 in 7 strips gives 275 each, and the last
        // overhangs by 5.
        int sliceWidth = (int) Math.ceil(w / slices);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(currScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, currScreen.getWidth(), currScreen.getHeight(), false, true);
        for (int i = 0; i < slices; i++) {
            // Each strip starts 1/(2*slices) of the run after the previous one and ends on time.
            float start = i / (2f * slices);
            // With 5 strips, strip 4 starts at 0.4, so at alpha 0.7 its t is 0.3 / 0.6 = 0.5.
            // Every strip reaches 1 at alpha 1.
            float t = Math.min(1, Math.max(0, (alpha - start) / (1 - start)));
            if (easing != null) t = easing.apply(t);
            boolean fromTop = direction == UP || (direction == UP_DOWN && i % 2 == 0);
            // From the top, y falls from h to 0. From below, it rises from -h to 0.
            float y = fromTop ? h * (1 - t) : -h * (1 - t);
            int x = i * sliceWidth;
            // The source x matches the strip's place, so each strip shows its own column of the
            // next screen.
            batch.draw(nextScreen, x, y, 0, 0, sliceWidth, h, 1, 1, 0, x, 0, sliceWidth, nextScreen.getHeight(), false, true);
        }
        batch.end();
    }
}
