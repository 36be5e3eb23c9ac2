package com.valtabex.qq.normalschooleducation.utils;

import android.os.SystemClock;

public class CommonUtils {
    private static final long MIN_CLICK_DELAY = 500;
    /**
     * Starting at -500 lets the first click through even when elapsedRealtime is still below 500.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * True for a click that comes less than 500 ms after the last one let through; a second check
     * at the same instant (the same click asked again) is no double click.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // A blocked click does not move lastClickTime, so the 500 ms counts from the last click
        // let through.
        if (time != lastClickTime && time - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
