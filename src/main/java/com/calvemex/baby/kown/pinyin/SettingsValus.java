/*
 * Static getters and setters over one private SharedPreferences file named "data", which every
 * method here uses. A key written by one setter can be read by the matching getter from anywhere
 * that has a Context. Each setter uses commit(), which writes synchronously on the calling thread
 * before returning.
 */
package com.calvemex.baby.kown.pinyin;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsValus {
	public static boolean getValusBoolean(Context mContext,String name,
			boolean defaultValue) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// Returns defaultValue when the key is absent. Reading a key stored as another type throws
		// ClassCastException, and the same holds for every getter here.
		return pres.getBoolean(name, defaultValue);
	}

	public static int getValusInt(Context mContext,String name, int defaultValue) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		return pres.getInt(name, defaultValue);
	}

	public static long getValusLong(Context mContext,String name, long defaultValue) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		return pres.getLong(name, defaultValue);
	}

	public static String getValusString(Context mContext,String name,
			String defaultValue) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		return pres.getString(name, defaultValue);
	}
	public static void setValusBoolean(Context mContext,String name, boolean value) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = pres.edit();
		mEditor.putBoolean(name, value);
		// commit() blocks until the value is written, and its boolean success result is dropped;
		// every setter does the same.
		mEditor.commit();
	}

	public static void setValusInt(Context mContext,String name, int value) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = pres.edit();
		mEditor.putInt(name, value);
		mEditor.commit();
	}

	public static void setValusLong(Context mContext,String name, long value) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = pres.edit();
		mEditor.putLong(name, value);
		mEditor.commit();
	}

	public static void setValusString(Context mContext,String name, String value) {
		SharedPreferences pres = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = pres.edit();
		mEditor.putString(name, value);
		mEditor.commit();
	}
}
