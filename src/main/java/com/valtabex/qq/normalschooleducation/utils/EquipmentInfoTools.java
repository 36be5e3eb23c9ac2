package com.valtabex.qq.normalschooleducation.utils;

import android.os.Build;

import com.valtabex.qq.normalschooleducation.constants.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * The device key sent with login and register. It is kept in the app's own files, so it needs no
 * storage permission and lasts until the app's data is cleared.
 */
public class EquipmentInfoTools {
    private static final String KEY_FILE = "equipment_key";

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * The saved key, or "" when none has been saved yet.
     */
    public static String readKey() throws IOException {
        // The app's own files directory.
        File file = new File(MyApplication.getContext().getFilesDir(), KEY_FILE);
        if (!file.exists()) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String key = reader.readLine();
            // Only the first line counts; trim drops a trailing line break or spaces.
            return key == null ? "" : key.trim();
        }
    }

    /**
     * Makes a new key and saves it for readKey.
     */
    public static void saveBitmap() throws IOException {
        // Overwrites any key saved before, so calling this again changes the device key.
        try (FileWriter writer = new FileWriter(new File(MyApplication.getContext().getFilesDir(), KEY_FILE))) {
            // A random UUID, 36 characters, written without a line break.
            writer.write(UUID.randomUUID().toString());
        }
    }
}
