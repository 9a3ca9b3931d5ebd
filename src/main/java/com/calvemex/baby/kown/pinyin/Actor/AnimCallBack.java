package com.calvemex.baby.kown.pinyin.Actor;

/**
 * Called by AnimActor once when a non-looping animation ends; the actor drops the reference first.
 */
public interface AnimCallBack {
    public  void animCallBack();
}
