/*
 * Draws a filled, antialiased, opaque black circle whose diameter equals the canvas width.
 */
package com.qualerel.cardriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleVIew extends View {

    private Paint paint = new Paint();

    public CircleVIew(Context context) {
        this(context, null);
    }

    public CircleVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = canvas.getWidth();
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The centre and radius both use half the width, so the circle touches the left and top
        // edges. A width of 100 gives radius 50 at (50, 50), and the height is not used.
        float radius = width / 2.0F;
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
