// Stand-in for SuperTextView's shape builder (not served by any registry): only the members this app calls.
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/** A view's shape state: starts from its app:shape* attributes, each setter changes one property. */
public class ShapeBuilder {
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornersRadius;

    ShapeBuilder(View view, AttributeSet attrs) {
        Context context = view.getContext();
        // Only these four attributes are read here; the library's builder also takes shape type,
        // gradients and per-state selector colors from XML.
        String[] names = {"shapeSolidColor", "shapeStrokeColor", "shapeStrokeWidth", "shapeCornersRadius"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        solidColor = a.getColor(Arrays.binarySearch(sorted, ids[0]), 0);
        strokeColor = a.getColor(Arrays.binarySearch(sorted, ids[1]), 0);
        strokeWidth = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[2]), 0);
        cornersRadius = a.getDimension(Arrays.binarySearch(sorted, ids[3]), 0);
        boolean shaped = a.getIndexCount() > 0;
        a.recycle();
        if (shaped) {
            into(view);
        }
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornersRadius);
        view.setBackground(drawable);
    }
}
