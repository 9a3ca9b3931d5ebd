/*
 * Checks that AnimActor runs a one-shot animation's end callback, and that a one-shot started
 * inside that callback also plays and reports its end.
 */
package com.calvemex.baby.kown.pinyin.Actor;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class AnimActorTest {
    /** A one-shot's end callback that starts the next one-shot with its own callback. */
    @Test
    public void aCallbackChainsTheNextOneShotWhichPlaysAndReportsItsEnd() {
        // Two frames of 0.1 s each, so a one-shot ends after about 0.2 s.
        Animation anim = new Animation(0.1f, new TextureRegion(), new TextureRegion());
        AnimActor actor = new AnimActor(anim, anim, anim);
        boolean[] ended = new boolean[2];
        actor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, () -> {
            ended[0] = true;
            actor.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE, () -> ended[1] = true);
        });
        // At most 20 steps of 0.05 s, one second in all. The loop stops as soon as the callback
        // has run.
        for (int i = 0; i < 20 && !ended[0]; i++) actor.update(0.05f);
        assertTrue(ended[0]);
        // The actor stays visible after the first one-shot ends, since the chained one has begun.
        assertTrue(actor.isVisible());
        for (int i = 0; i < 20 && !ended[1]; i++) actor.update(0.05f);
        assertTrue(ended[1]);
    }
}
