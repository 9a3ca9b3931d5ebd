/*
 * Calls from the game to its host; screens send back presses through sendBackPressHander.
 */
package com.calvemex.baby.kown.pinyin.common;

public interface GdxToAndroidHanderCallback {
    void sendBackPressHander();

    void sendMoreGameHander(int moregameid);

    void parentCenter();

    void feedback();

    void privacy();

    void useragreement();

    void vip();

    void well();

    void vip2();

    void vip3();
}
