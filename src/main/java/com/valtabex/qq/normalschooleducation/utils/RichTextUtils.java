/*
 * Builds a SpannableString in which each non-overlapping occurrence of a keyword, searched left to
 * right, gets a colour span.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class RichTextUtils {

    /**
     * The text with every occurrence of keyword in the given colour.
     */
    public static SpannableString getColorSpannableString(String text, String keyword, int color) {
        SpannableString spannable = new SpannableString(text);
        // An empty keyword would match at index 0 on every pass and never advance, so it returns
        // early.
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match: "aaa" with keyword "aa" colours only
            // indices 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }
}
