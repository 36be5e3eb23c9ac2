package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The notes list; its callers use it as a plain RecyclerView.
 */
public class MyRecycleView extends RecyclerView {

    /**
     * Only the XML constructor exists, so this view can be inflated from a layout but not built in
     * code with a context alone.
     */
    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
