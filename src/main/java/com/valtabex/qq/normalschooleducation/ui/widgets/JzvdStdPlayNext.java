/*
 * Extends the JzvdStd player so callers reach its poster view as thumbImageView and get a callback
 * after each completed playback.
 */
package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with the cover image as thumbImageView and a listener told when playback completes.
 */
public class JzvdStdPlayNext extends JzvdStd {
    public ImageView thumbImageView;
    private CompletionListener mCompletionListener;

    public JzvdStdPlayNext(Context context) {
        super(context);
    }

    public JzvdStdPlayNext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Assigned after super.init so posterImageView has been set up by the base class; both
        // names then refer to the same view.
        thumbImageView = posterImageView;
    }

    public void setOnCompletionListener(CompletionListener completionListener) {
        mCompletionListener = completionListener;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Base completion handling runs first; with no listener set, the player behaves like plain
        // JzvdStd.
        if (mCompletionListener != null) {
            mCompletionListener.onPlayCompletion();
        }
    }

    public interface CompletionListener {
        void onPlayCompletion();
    }
}
