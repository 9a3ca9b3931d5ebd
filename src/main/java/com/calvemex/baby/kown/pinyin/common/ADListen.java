/*
 * Hooks through which the game asks its host to show, size and place ads.
 */
package com.calvemex.baby.kown.pinyin.common;

public interface ADListen {
    void showChaPing();
    void setBannerADSize(int width, int height);
    void setBannerADPostion(int y, int pos_overLap_ChaPing);
    void showBannerAD(Boolean showHide);
    void showRewardVideoAds();
}
