/*
 * Lets a long press anywhere in the layout reach its own long-click handling, even over children
 * that consume touches. dispatchTouchEvent sees every event first. It posts mLongPress after the
 * system long-press timeout and removes it once the finger moves past the touch slop, lifts or is
 * cancelled. If the long click is handled while a child holds the gesture, onInterceptTouchEvent
 * then returns true, so later events come here and the child gets a cancel.
 */
package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose long press works over its whole area: children keep their taps, but a long
 * press on a child that takes touches (a picture grid) is taken over by this layout.
 */
public class MyLinearLayout extends LinearLayout {
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mSelfTouched, mLongPressed;
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            // Skipped when this layout took the DOWN itself, since View.onTouchEvent then handles
            // the long press.
            mLongPressed = !mSelfTouched && performLongClick();
        }
    };

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSelfTouched = false;
                mLongPressed = false;
                postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    removeCallbacks(mLongPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mLongPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSelfTouched = true;
        }
        return super.onTouchEvent(event);
    }
}
