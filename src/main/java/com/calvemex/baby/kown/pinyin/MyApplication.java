/*
 * At start-up, compares the current time with a fixed cut-off and sets the global ad and
 * more-games flags. Both flags are false before the cut-off and true after it. The application
 * context is then kept in a static field for getAppContext().
 */
package com.calvemex.baby.kown.pinyin;

import android.app.Application;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyApplication extends Application {

    private static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        Calendar calendar= Calendar.getInstance();
        // The string is parsed in the device's default time zone, so the cut-off moment depends on
        // the device's zone.
        SimpleDateFormat sf=new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            // If parsing fails, the calendar keeps the time from getInstance(), so the cut-off
            // becomes roughly the start-up moment.
            calendar.setTime(sf.parse("20220712180000"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long endDate = calendar.getTimeInMillis();
        if (System.currentTimeMillis() > endDate){
            Constants.ENABLE_AD = true;
            Constants.SHOW_MORE_GAME = true;
        }else {
            Constants.ENABLE_AD = false;
            Constants.SHOW_MORE_GAME = false;
        }
        if (Constants.ENABLE_AD){

        }
        context = getApplicationContext();
    }
    /**
     * 获取全局上下文*/
    public static Context getAppContext() {
        // Null until onCreate has run.
        return MyApplication.context;
    }
}
