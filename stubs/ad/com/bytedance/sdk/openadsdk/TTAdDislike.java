/*
 * Stand-in for the ByteDance (Pangle) ad SDK, which no registry serves: only the members AdCSJ
 * calls. It serves no real ads; it answers on the main looper after each call returns.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Empty here; the SDK's interface can show the dislike dialog.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
