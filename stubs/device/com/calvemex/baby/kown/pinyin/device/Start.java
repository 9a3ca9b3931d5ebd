/*
 * Device stand-in: the start. It launches the app on the stand-in phone, runs the game for the
 * seconds given on the command line and prints each screen it reaches.
 */
package com.calvemex.baby.kown.pinyin.device;

import com.calvemex.baby.kown.pinyin.common.AbstractBaseScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("start.seconds", args.length > 0 ? args[0] : "20");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        float seconds = Float.parseFloat(System.getProperty("start.seconds", "20"));
        Device device = new Device();
        AbstractBaseScreen shown = null;
        for (int frame = 0; frame < seconds * 60; frame++) {
            device.frame();
            if (device.screen() != shown) {
                shown = device.screen();
                System.out.printf("%6.2f s  %s%n", frame / 60f, shown == null ? "-" : shown.getClass().getSimpleName());
            }
        }
        System.out.println("ran " + seconds + " s of game time");
    }
}
