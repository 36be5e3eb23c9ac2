/*
 * Hands each banner slide to Glide as is, so path can be anything Glide's load accepts, such as a
 * web address.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图的图片加载（Glide）
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
