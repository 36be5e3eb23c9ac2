package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture (a web address or a local path) into the attached ImageView.
 */
public class GlideUtil {
    /**
     * attach must come before loadRectangleWithNull; the load goes into the view attached last.
     */
    private ImageView mImageView;

    public GlideUtil attach(ImageView imageView) {
        mImageView = imageView;
        return this;
    }

    /**
     * Cropped to the view; a null or failing picture leaves the view empty.
     */
    public void loadRectangleWithNull(String url, Context context) {
        Glide.with(context).load(url).centerCrop().into(mImageView);
    }
}
