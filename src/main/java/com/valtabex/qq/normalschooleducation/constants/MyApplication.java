package com.valtabex.qq.normalschooleducation.constants;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static helpers and the screen size MainActivity measures.
 */
public class MyApplication extends Application {
    private static Context context;
    /**
     * 0 until MainActivity measures them.
     */
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Rounds to whole pixels: 10dp at density 2.75 is 27.5, which gives 28px. Needs onCreate to
     * have run first.
     */
    public static int getPxFromDp(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
