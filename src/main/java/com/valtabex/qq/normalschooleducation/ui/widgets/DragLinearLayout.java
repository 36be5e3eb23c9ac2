package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

/**
 * A draggable button that flags ConstantInfo.isDragButton while pressed and, when dropped, tells its
 * listener its new left and top in the parent so the caller can keep it there.
 */
public class DragLinearLayout extends DragLineLayout {
    private onLocationListener mLocationListener;

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocationListener(onLocationListener locationListener) {
        mLocationListener = locationListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent class runs first, so the translation and mDragging already reflect this
        // event.
        super.onTouchEvent(event);
        int action = event.getActionMasked();
        // The flag is true only during down and move. Up, cancel and any other action clear it.
        ConstantInfo.isDragButton = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (action == MotionEvent.ACTION_UP && mDragging && mLocationListener != null) {
            // The translation is folded into a layout position and then reset to zero, so the
            // caller can place the view there without a double offset. For example, left 100 with
            // translationX 50 reports 150.
            int left = (int) (getLeft() + getTranslationX());
            int top = (int) (getTop() + getTranslationY());
            setTranslationX(0);
            setTranslationY(0);
            mLocationListener.locationRect(left, top);
        }
        return true;
    }

    public interface onLocationListener {
        void locationRect(int l, int t);
    }
}
