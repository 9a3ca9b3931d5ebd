package com.calvemex.baby.kown.pinyin;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;
import com.calvemex.baby.kown.pinyin.common.CustomMediaPlay;
import com.calvemex.baby.kown.pinyin.device.Device;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The ways a child walks through the app: launch, the pinyin house, the menu's games. */
class Flow {
    static MainScreen mainScreen(Device device) {
        MainScreen main = device.waitFor(MainScreen.class, 90);
        device.seconds(6); // the tiger runs in and waits before the house
        return main;
    }

    static SecondMenu openHouse(Device device, MainScreen main) {
        device.tap(main.house1);
        SecondMenu menu = device.waitFor(SecondMenu.class, 10);
        device.seconds(1.5f);
        return menu;
    }

    static SecondMenu secondMenu(Device device) {
        return openHouse(device, mainScreen(device));
    }

    static Image[] buttons(SecondMenu menu) {
        // The order sets the game numbers used by enter and choose: 0 initials, 1 finals, 2 whole
        // syllables, 3 eggs, 4 gold.
        return new Image[]{menu.xpymenu1, menu.xpymenu2, menu.xpymenu3, menu.xpymenu4, menu.xpymenu5};
    }

    /** Enters game 0..4 from the menu: its button, then the ad dialog's ok. */
    static <T extends AbstractBaseScreen> T enter(Device device, int game, Class<T> type) {
        return choose(device, secondMenu(device), game, type);
    }

    static <T extends AbstractBaseScreen> T choose(Device device, SecondMenu menu, int game, Class<T> type) {
        device.tap(buttons(menu)[game]);
        device.tap(menu.ok);
        T screen = device.waitFor(type, 10);
        device.seconds(1);
        return screen;
    }

    /** Runs frames until the field reads the value, for at most 60 s. */
    static void waitUntil(Device device, Object owner, String field, Object value) {
        // 3600 frames are 60 s at 60 frames a second. A timeout returns silently, so callers
        // assert afterwards. value must not be null.
        for (int i = 0; i < 3600 && !value.equals(get(owner, field)); i++) device.frame();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class, not its superclasses, so an
            // inherited field ends in IllegalStateException.
            Field field = owner.getClass().getDeclaredField(name);
            // The fields read here are private to the screens.
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Notes each spoken clip the game asks for, then plays it through the app's own player. */
    static class Clips implements CustomMediaPlay {
        final List<String> played = new ArrayList<>();
        final CustomMediaPlay player;

        Clips(Device device) {
            player = device.game().customMediaPlay;
            // This wrapper must be installed before the screen asks for its first clip, or that
            // clip goes unrecorded.
            device.game().customMediaPlay = this;
        }

        /**
         * Entries read "kind page index", the form the tests compare against.
         */
        public void mediaplay(int page, int index) { played.add("page " + page + " " + index); player.mediaplay(page, index); }
        public void shengmumediaplay(int page, int index) { played.add("shengmu " + page + " " + index); player.shengmumediaplay(page, index); }
        public void yunmumediaplay(int page, int index) { played.add("yunmu " + page + " " + index); player.yunmumediaplay(page, index); }
        public void zhengtimediaplay(int page, int index) { played.add("zhengti " + page + " " + index); player.zhengtimediaplay(page, index); }
        public float getMediaDuration() { return player.getMediaDuration(); }
        public void mediastop() { player.mediastop(); }
        public void mediadestroy() { player.mediadestroy(); }
    }
}
