// Stand-in for RichText, the HTML text renderer (not served by any registry): only the members this app calls.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Renders HTML into a TextView; each image loads through Glide and is drawn at the given width, ratio kept. */
public class RichText {
    private final String html;
    private int width = ImageHolder.MATCH_PARENT;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Image loads follow the TextView's screen (Glide cancels them when it is destroyed), so a tag is not kept. */
    public RichText bind(Object tag) {
        return this;
    }

    /** Images are drawn without a border either way. */
    public RichText showBorder(boolean showBorder) {
        return this;
    }

    /** The image height always follows the width at the picture's own ratio. */
    public RichText size(int width, int height) {
        this.width = width;
        return this;
    }

    public void into(final TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
            final LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int w = width == ImageHolder.MATCH_PARENT && available > 0 ? available : bitmap.getWidth();
                    drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                    drawable.setBounds(0, 0, w, w * bitmap.getHeight() / bitmap.getWidth());
                    drawable.setLevel(1);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return drawable;
        }, null));
    }

    /** Pending image loads end with their screen (see bind). */
    public static void clear(Object tag) {
    }

    /** Glide keeps and trims the image caches itself. */
    public static void recycle() {
    }
}
