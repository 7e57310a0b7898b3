/*
 * An image view that clips everything it draws to a rounded rectangle covering the whole view, so
 * the inherited image appears with rounded corners of radius cornerRadius.
 */
package com.pelberel.btssings.ui.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ViewRoundingImage extends AppCompatImageView {
    public float cornerRadius = 20.0f;

    public ViewRoundingImage(Context context) {
        super(context);
    }

    public ViewRoundingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewRoundingImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size and radius, and the clip must be
        // set before super.onDraw so that the image is painted inside it.
        Path clippingPath = new Path();
        RectF bound = new RectF(0f, 0f, getWidth(), getHeight());
        clippingPath.addRoundRect(bound, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clippingPath);
        super.onDraw(canvas);
    }

    /**
     * This only stores the value and requests no redraw, so the new radius shows on the next
     * onDraw.
     */
    public void setRadius(float radius){
        this.cornerRadius = radius;
    }
}
