/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.widget.Toast;

import com.valtabex.qq.normalschooleducation.constants.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
