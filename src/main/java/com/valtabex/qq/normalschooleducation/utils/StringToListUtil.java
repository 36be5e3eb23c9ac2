package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The server sends lists (pictures, tags, answer letters) as one string joined by commas.
 */
public class StringToListUtil {

    /**
     * "a,b,c" gives [a, b, c]; null or "" gives an empty list.
     */
    public static List<String> strToList(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList so that it can be sorted and changed. split drops trailing
        // empty parts: "a,b," gives [a, b].
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }

    public static String listToStr(List<String> list) {
        // An empty list gives ""; a null list throws.
        return TextUtils.join(",", list);
    }

    /**
     * The letters of an answer in alphabetical order: "C,A" gives "A,C".
     */
    public static String letterSort(String str) {
        List<String> list = strToList(str);
        // Plain string order, so capitals come first: "b,B" gives "B,b".
        Collections.sort(list);
        return listToStr(list);
    }

    /**
     * True only for a whole JSON object or array.
     */
    public static boolean isJSON(String str) {
        try {
            // A bare number or quoted string parses as JSON but gives false here.
            JsonElement element = JsonParser.parseString(str);
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }

    public static String getAppName(Context context) {
        // The label as shown to the user.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
