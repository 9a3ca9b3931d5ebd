package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertEquals;

import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrubGoldTest {
    /** Waits for the swing to point at the nugget, then taps and lets the hook go down and back. */
    static void hook(Device device, GrubGold game, int nugget) {
        for (int i = 0; i < 600 && Math.abs(game.hookAngle - GrubGold.NUGGET_ANGLES[nugget]) > 2; i++) device.frame();
        device.tap(960, 540);
        for (int i = 0; i < 600 && game.hookState != 0; i++) device.frame();
    }

    @Test
    public void catchingTheSpokenLetterPaysAndAWrongOneDoesNot() {
        Device device = new Device();
        GrubGold game = Flow.enter(device, 4, GrubGold.class);
        for (int i = 0; i < 3600 && !game.roundOpen; i++) device.frame();
        int wrong = (game.CorrectZiMusite + 1) % GrubGold.NUGGET_ANGLES.length;
        hook(device, game, wrong);
        assertEquals(0, game.dollars);
        assertEquals(1, game.CurrentTiMuIdex);
        hook(device, game, game.CorrectZiMusite);
        assertEquals(10, game.dollars);
        device.seconds(2);
        assertEquals(2, game.CurrentTiMuIdex);
    }
}
