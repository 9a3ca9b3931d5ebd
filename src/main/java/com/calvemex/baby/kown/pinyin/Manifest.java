/*
 * Holds this app's custom permission name as a string constant.
 */
package com.calvemex.baby.kown.pinyin;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.calvemex.baby.kown.pinyin.openadsdk.permission.TT_PANGOLIN";
  }
}
