/*
 * Walks the menus: the house on MainScreen, the back image and back key, the sound toggle, and the
 * ask-first dialog in front of a game. Flow.secondMenu is called again after each return, because
 * every test needs a fresh pass from MainScreen into SecondMenu.
 */
package com.calvemex.baby.kown.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.calvemex.baby.kown.pinyin.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    @Test
    public void theHouseOpensTheMenuOnceTheTigerHasComeIn() {
        Device device = new Device();
        MainScreen main = device.waitFor(MainScreen.class, 90);
        device.tap(main.house1); // the tiger is still running in
        device.seconds(3);
        // Three seconds after that early tap the screen is still MainScreen, so the tap was
        // ignored.
        assertTrue(device.screen() instanceof MainScreen);
        device.seconds(3);
        device.tap(main.house1);
        device.tap(main.house1); // a second tap while the tiger runs to the door sends it only once
        // tganim holds just one action, so the duplicate tap queued no second walk.
        assertEquals(1, main.tganim.getActions().size);
        device.waitFor(SecondMenu.class, 10);
    }

    @Test
    public void backImageAndBackKeyReturnToMainScreen() {
        Device device = new Device();
        SecondMenu menu = Flow.secondMenu(device);
        device.tap(menu.back);
        device.waitFor(MainScreen.class, 5);
        // Goes back into the menu to check the hardware back key as well.
        Flow.secondMenu(device);
        device.key(KeyEvent.KEYCODE_BACK);
        device.waitFor(MainScreen.class, 5);
    }

    @Test
    public void soundIconTurnsTheMusicOffAndOn() {
        Device device = new Device();
        SecondMenu menu = Flow.secondMenu(device);
        PinyinGame game = device.activity.game;
        // Music is on by default once the menu shows.
        assertTrue(game.isBgMusicPlaying());
        device.tap(menu.img_soundon);
        assertFalse(game.isBgMusicPlaying());
        assertTrue(menu.img_soundoff.isVisible() && !menu.img_soundon.isVisible());
        device.tap(menu.img_soundoff);
        assertTrue(game.isBgMusicPlaying());
        assertTrue(menu.img_soundon.isVisible() && !menu.img_soundoff.isVisible());
    }

    @Test
    public void aGameButtonAsksFirstAndCancelStays() {
        Device device = new Device();
        SecondMenu menu = Flow.secondMenu(device);
        // xpymenu4 is button index 3; tapping it only shows dialogGroup and does not switch
        // screens.
        device.tap(menu.xpymenu4);
        assertTrue(menu.dialogGroup.isVisible());
        device.tap(menu.cancel);
        assertFalse(menu.dialogGroup.isVisible());
        device.seconds(2);
        assertTrue(device.screen() instanceof SecondMenu);
        // Tapping the same game again and confirming reaches SmashGoldenEgg, which shows the
        // cancelled dialog left the menu usable.
        Flow.choose(device, menu, 3, SmashGoldenEgg.class);
    }
}
