/*
 * Starts the app, waits for MainScreen, then checks that the game holds a back callback, the
 * Android media player and an ad listener while ENABLE_AD is on.
 */
package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchReachesMainScreenWithTheAndroidSideInPlace() {
        Device device = new Device();
        device.waitFor(MainScreen.class, 90);
        PinyinGame game = device.activity.game;
        assertTrue(game.backCallback != null);
        assertTrue(game.customMediaPlay instanceof AndroidCustomMediaplay);
        assertTrue(Constants.ENABLE_AD);
        assertNotNull(game.adlisten);
    }
}
