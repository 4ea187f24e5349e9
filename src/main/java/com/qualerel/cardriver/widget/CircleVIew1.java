/*
 * Draws a filled, antialiased gray (#666666) circle whose diameter equals the canvas width. It
 * differs from CircleVIew only in colour.
 */
package com.qualerel.cardriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleVIew1 extends View {

    private Paint paint = new Paint();

    public CircleVIew1(Context context) {
        this(context, null);
    }

    public CircleVIew1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleVIew1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = canvas.getWidth();
        paint.setColor(Color.parseColor("#666666"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // A width of 80 gives radius 40 and centre (40, 40). The height never enters the
        // calculation, so the circle is sized by width alone.
        float radius = width / 2.0F;
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
