/*
 * Drives the gold-hook game, reached through the menu's fifth button, and checks its scoring.
 * hookAt runs frames until the swinging hook's angle is within 2 of a target, taps at (960, 540),
 * then runs frames until hookState is back to 0. hook takes its target from NUGGET_ANGLES. start
 * waits for roundOpen, so the first tap lands only once a round accepts it.
 */
package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrubGoldTest {
    /** Waits for the swing to point at the nugget, then taps and lets the hook go down and back. */
    static void hook(Device device, GrubGold game, int nugget) {
        hookAt(device, game, GrubGold.NUGGET_ANGLES[nugget]);
    }

    static void hookAt(Device device, GrubGold game, float angle) {
        // Both loops stop after 600 frames, so a hook that never lines up or never comes back ends
        // the wait instead of hanging the test.
        for (int i = 0; i < 600 && Math.abs(game.hookAngle - angle) > 2; i++) device.frame();
        device.tap(960, 540);
        // Returning only once hookState reads 0 lets the caller assert on dollars and caught after
        // the throw has finished.
        for (int i = 0; i < 600 && game.hookState != 0; i++) device.frame();
    }

    static GrubGold start(Device device) {
        // Flow.enter taps button index 4 and then the dialog's ok.
        GrubGold game = Flow.enter(device, 4, GrubGold.class);
        for (int i = 0; i < 3600 && !game.roundOpen; i++) device.frame();
        return game;
    }

    @Test
    public void tenRoundsEndTheGameAndATapOnThePanelStartsAgain() {
        Device device = new Device();
        GrubGold game = start(device);
        for (int round = 1; round <= 10; round++) {
            // Each round reopens only after the last payout, so this waits for roundOpen again
            // before aiming.
            for (int i = 0; i < 600 && !game.roundOpen; i++) device.frame();
            hook(device, game, game.CorrectZiMusite);
            device.seconds(1.5f);
        }
        // Ten right catches at 10 each make 100.
        assertEquals(100, game.dollars);
        assertTrue(game.group_over.isVisible());
        device.tap(game.goldtg);
        assertFalse(game.group_over.isVisible());
        assertEquals(0, game.dollars);
        assertEquals(1, game.CurrentTiMuIdex);
    }

    @Test
    public void catchingTheSpokenLetterPaysAndAWrongOneDoesNot() {
        Device device = new Device();
        Flow.Clips clips = new Flow.Clips(device);
        GrubGold game = start(device);
        String[] kinds = {"shengmu", "yunmu", "zhengti"};
        // The last clip must be the question: its kind comes from PYCategory (0, 1 or 2 picks
        // shengmu, yunmu or zhengti), its page is the letter at the right nugget, and its index is
        // 1.
        assertEquals(kinds[game.PYCategory] + " " + game.Zimuindex[game.CorrectZiMusite] + " 1", clips.played.get(clips.played.size() - 1));
        // The next nugget along, with the last one wrapping round to 0.
        int wrong = (game.CorrectZiMusite + 1) % GrubGold.NUGGET_ANGLES.length;
        hook(device, game, wrong);
        assertEquals(0, game.dollars);
        assertEquals(1, game.CurrentTiMuIdex);
        hook(device, game, game.CorrectZiMusite);
        assertEquals(10, game.dollars);
        device.seconds(2);
        assertEquals(2, game.CurrentTiMuIdex);
        hookAt(device, game, 0); // between the two middle nuggets: the hook comes back empty
        assertEquals(10, game.dollars);
        assertEquals(-1, game.caught);
        // The exit actor is read through reflection with Flow.get.
        device.tap(Flow.<com.badlogic.gdx.scenes.scene2d.Actor>get(game, "img_exit"));
        device.waitFor(SecondMenu.class, 5);
    }
}
