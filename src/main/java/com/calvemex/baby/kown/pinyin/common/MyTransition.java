/*
 * Picks a ready-made screen transition for AbstractBaseGame.setScreen, either at random or by
 * number.
 */
package com.calvemex.baby.kown.pinyin.common;

import com.badlogic.gdx.math.Interpolation;
import com.calvemex.baby.kown.pinyin.transitions.ScreenTransition;
import com.calvemex.baby.kown.pinyin.transitions.ScreenTransitionFade;
import com.calvemex.baby.kown.pinyin.transitions.ScreenTransitionSlice;
import com.calvemex.baby.kown.pinyin.transitions.ScreenTransitionSlide;

public class MyTransition {
    public static ScreenTransition getScreenTransition() {
        // Math.random() is in [0,1), so 1 + r*3 truncates to 1, 2 or 3; e.g. r = 0.7 gives 3.1 and
        // a fade. The slide direction is picked the same way from 1 to 4, and these transitions
        // last 2 s.
        int type = (int) (1 + Math.random() * 3);
        if (type == 1) {
            return ScreenTransitionSlide.init(2, (int) (1 + Math.random() * 4), false, Interpolation.pow5Out);
        } else if (type == 2) {
            return ScreenTransitionSlice.init(2, 3, 8, Interpolation.pow5Out);
        } else if (type == 3) {
            return ScreenTransitionFade.init(2);
        } else {
            return null;
        }
    }

    /**
     * Same three kinds at 1.1 s; any other type returns null, which setScreen treats as an instant
     * switch.
     */
    public static ScreenTransition getScreenTransition(int type) {

        if (type == 1) {
            return ScreenTransitionSlide.init(1.1f, (int) (1 + Math.random() * 4), false, Interpolation.pow5Out);
        } else if (type == 2) {
            return ScreenTransitionSlice.init(1.1f, 3, 8, Interpolation.pow5Out);
        } else if (type == 3) {
            return ScreenTransitionFade.init(1.1f);
        } else {
            return null;
        }
    }
}
