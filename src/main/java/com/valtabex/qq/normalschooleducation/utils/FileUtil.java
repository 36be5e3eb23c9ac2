package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The file the camera writes its photo to and the OCR reads it from.
     */
    public static File getSaveFile(Context context) {
        // The same name every time, so each photo replaces the one before.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
