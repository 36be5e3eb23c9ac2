/*
 * Renders an HTML string into a TextView. Glide fetches the source of each image tag into a
 * LevelListDrawable, which starts empty and is filled in once the bitmap arrives. That later text
 * refresh is what makes the picture appear.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextOneUtils {

    /**
     * Shows HTML in the TextView; its pictures are loaded with Glide and, once in, scaled to the
     * view's width.
     */
    public static void showRichHtmlWithImageContent(final TextView textView, final String html) {
        textView.setText(Html.fromHtml(html, source -> {
            // This is returned empty at once so fromHtml can finish. Level 1 is added and selected
            // later, when Glide delivers the bitmap.
            final LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    // Before layout the view's width is 0, so the bitmap's own width is used. The
                    // height keeps the aspect ratio: a 400x300 bitmap in a 720-wide view becomes
                    // 720x540.
                    int width = textView.getWidth() > 0 ? textView.getWidth() : resource.getWidth();
                    int height = resource.getHeight() * width / resource.getWidth();
                    drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), resource));
                    drawable.setBounds(0, 0, width, height);
                    drawable.setLevel(1);
                    // Setting the same text again makes the TextView lay out and draw with the new
                    // bounds.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return drawable;
        }, null));
    }
}
