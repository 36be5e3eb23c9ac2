/*
 * Reads connectivity through the application context, so callers need no Context of their own.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtabex.qq.normalschooleducation.constants.MyApplication;

public class CheckInternetUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isEnable() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline.
        return info != null && info.isConnected();
    }
}
