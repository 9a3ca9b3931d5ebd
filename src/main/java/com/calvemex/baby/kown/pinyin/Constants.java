package com.calvemex.baby.kown.pinyin;

/**
 * App-wide switches. MyApplication decides ENABLE_AD and SHOW_MORE_GAME at start; AndroidLauncher
 * hands them to the game.
 */
public class Constants {
    /**
     * Both start off and keep these values until MyApplication sets them at start.
     */
    public static boolean ENABLE_AD = false;
    public static boolean SHOW_MORE_GAME = false;
    public static boolean SHOW_PARENT_CENTER = false;
}
