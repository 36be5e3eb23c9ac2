// Stand-in for SimpleRatingBar (not served by any registry): only the members this app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars side by side, filled from the left up to the rating (fractions fill part of a star). */
public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    /**
     * The attrs only reach View here, so the color is fixed and the count is five, while the
     * library reads srb_numberOfStars, srb_fillColor and star size from XML and lets touches set
     * the rating unless srb_isIndicator is set.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFB300);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (STARS * 20 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (16 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STARS;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) - paint.getStrokeWidth();
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * (i / 5.0 - 0.5);
            float radius = i % 2 == 0 ? size / 2 : size / 5;
            float x = size / 2 + radius * (float) Math.cos(angle);
            float y = size / 2 + radius * (float) Math.sin(angle);
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * cell + (cell - size) / 2, (getHeight() - size) / 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(star, paint);
            canvas.clipRect(0, 0, size * Math.max(0, Math.min(1, rating - i)), size);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
