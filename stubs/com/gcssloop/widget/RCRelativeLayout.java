// Stand-in for the rclayout library (not served here): clips its children to rounded corners, draws a border.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    int radius;
    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    // not draw(): the drawing cache skips it for a layout with no background
    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF area = new RectF(0, 0, getWidth(), getHeight());
        Path corners = new Path();
        corners.addRoundRect(area, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(corners);
        super.dispatchDraw(canvas);
        canvas.restore();
        if (strokePaint.getStrokeWidth() > 0) {
            float half = strokePaint.getStrokeWidth() / 2;
            area.inset(half, half);
            canvas.drawRoundRect(area, radius, radius, strokePaint);
        }
    }
}
