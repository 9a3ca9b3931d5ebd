package com.calvemex.baby.kown.pinyin;

import com.calvemex.baby.kown.pinyin.device.Device;

/** The ways a child walks through the app: launch, the pinyin house, the menu's games. */
class Flow {
    static Device launch() {
        return new Device();
    }

    static SecondMenu secondMenu(Device device) {
        MainScreen main = device.waitFor(MainScreen.class, 90);
        device.seconds(6); // the tiger runs in and waits before the house
        device.tap(main.house1);
        return device.waitFor(SecondMenu.class, 10);
    }

    /** Enters game 0..4 through its menu button and the ad dialog's ok. */
    static <T extends com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen> T enter(Device device, int game, Class<T> type) {
        SecondMenu menu = secondMenu(device);
        device.seconds(1.5f);
        com.badlogic.gdx.scenes.scene2d.ui.Image[] buttons = {menu.xpymenu1, menu.xpymenu2, menu.xpymenu3, menu.xpymenu4, menu.xpymenu5};
        device.tap(buttons[game]);
        device.tap(menu.ok);
        T screen = device.waitFor(type, 10);
        device.seconds(1);
        return screen;
    }
}
