/*
 * Shows a toast with the given text, using the short duration unless one is passed.
 */
package com.calvemex.baby.kown.pinyin;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages from the ad callbacks.
 */
public class TToast {
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        // Needs a thread with a looper, such as the main thread.
        Toast.makeText(context, msg, duration).show();
    }
}
