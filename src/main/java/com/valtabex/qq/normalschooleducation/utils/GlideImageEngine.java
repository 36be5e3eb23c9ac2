/*
 * Adapts the image browser's loading to Glide: each url goes straight into the given ImageView,
 * with no placeholder or error image.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 大图浏览的图片加载引擎（Glide）
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
