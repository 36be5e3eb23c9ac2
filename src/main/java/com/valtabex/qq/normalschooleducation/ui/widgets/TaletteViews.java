/*
 * Records each stroke as a Path in mPaths and redraws all of them with one paint on every onDraw.
 * undo and redo move the newest stroke between mPaths and mUndonePaths, so both lists act as
 * stacks. Starting a new stroke empties the redo stack, and clear empties both.
 */
package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtabex.qq.normalschooleducation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board: each finger stroke is a line; strokes can be undone, redone and cleared.
 */
public class TaletteViews extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> mPaths = new ArrayList<>();
    private final List<Path> mUndonePaths = new ArrayList<>();
    private Path mPath;

    public TaletteViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.red));
        mPaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels, so 9 px on a screen of density 3.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPath = new Path();
            mPath.moveTo(event.getX(), event.getY());
            // Added at DOWN so the stroke is drawn while it grows; later MOVE events extend this
            // same object.
            mPaths.add(mPath);
            // Drawing after an undo drops the undone strokes, so redo cannot place them over newer
            // ones.
            mUndonePaths.clear();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // UP adds no point, so a tap without movement leaves a path holding only its start
            // point.
            mPath.lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
    }

    public void undo() {
        if (!mPaths.isEmpty()) {
            mUndonePaths.add(mPaths.remove(mPaths.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!mUndonePaths.isEmpty()) {
            mPaths.add(mUndonePaths.remove(mUndonePaths.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        mPaths.clear();
        mUndonePaths.clear();
        invalidate();
    }
}
