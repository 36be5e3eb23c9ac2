// Stand-in for MarqueeView (not served by any registry): only the members this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * One TextView per item, flipping every 3 s when there is more than one; a click reports the
 * item's index in the list.
 */
public class MarqueeView extends ViewAnimator {
    /**
     * The 3 s period is fixed here, whereas the library takes it from the mvInterval attribute.
     */
    private final Runnable flip = this::flip;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<? extends CharSequence> notices) {
        // Passing no animations makes items switch without motion here, whereas the library's
        // one-argument call slides them in from the bottom.
        startWithList(notices, 0, 0);
    }

    public void startWithList(List<? extends CharSequence> notices, int inAnimResId, int outAnimResId) {
        removeAllViews();
        setInAnimation(inAnimResId == 0 ? null : AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(outAnimResId == 0 ? null : AnimationUtils.loadAnimation(getContext(), outAnimResId));
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        schedule();
    }

    private void flip() {
        showNext();
        schedule();
    }

    private void schedule() {
        removeCallbacks(flip);
        if (getChildCount() > 1) {
            postDelayed(flip, 3000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
