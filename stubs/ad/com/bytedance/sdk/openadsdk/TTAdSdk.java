/*
 * Stand-in for the ByteDance (Pangle) ad SDK, which no registry serves: only the members AdCSJ
 * calls. It serves no real ads; it answers on the main looper after each call returns.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return manager;
    }
}
