/*
 * Device stand-in: the phone's GPU. Robolectric cannot shadow EGL, so this shadow of libGDX's
 * AndroidGraphics answers that the device has OpenGL ES 2.0.
 */
package com.calvemex.baby.kown.pinyin.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
