/*
 * Moves itself by translation while the finger drags it, measuring from where the press began, and
 * treats a press with no drag as a click.
 */
package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A floating button the finger can drag anywhere inside its parent; a tap without dragging clicks it.
 */
public class DragLineLayout extends LinearLayout {
    /**
     * Distance in pixels a finger must move before a press counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY, mStartX, mStartY;
    protected boolean mDragging;

    public DragLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // The starting translation is saved so each move is offset from it, letting a
                // second drag continue from where the first ended.
                mStartX = getTranslationX();
                mStartY = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Once past the slop, the press stays a drag until the next down, even if the
                // finger comes back near its start.
                mDragging = mDragging || Math.hypot(dx, dy) > mTouchSlop;
                if (mDragging) {
                    View parent = (View) getParent();
                    // Clamping keeps the view inside its parent: with left 100, right 300 and a
                    // parent 1000 wide, translationX stays between -100 and 700.
                    setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), mStartX + dx)));
                    setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), mStartY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                break;
        }
        // Consuming every event, down included, is what makes the move and up events arrive here.
        return true;
    }
}
