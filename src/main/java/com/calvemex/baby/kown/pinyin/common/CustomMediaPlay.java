/*
 * Audio hooks: play by group or category plus index, query duration, stop and release.
 */
package com.calvemex.baby.kown.pinyin.common;

public interface CustomMediaPlay {
    void mediaplay(int diffGroup, int index);
    void shengmumediaplay(int ShenMuSIndex, int index);
    void yunmumediaplay(int YunMuType, int index);
    void zhengtimediaplay(int zhengTit, int index);
    float getMediaDuration();
    void mediastop();
    void mediadestroy();
}
