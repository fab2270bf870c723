// Stand-in for the colorpicker library (not served here): any wheel type is drawn as a square of
// colour cells, density hues by density shades, over a strip of the picked colour; a touch picks a cell.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE {FLOWER}

    public int density = 10, selectedColor;
    Paint paint = new Paint();

    public ColorPickerView(Context context) {
        super(context);
    }

    int cellColor(float x, float y) {
        return Color.HSVToColor(new float[]{360 * (int) (x * density / getWidth()) / density, 1, 1 - (int) (y * density / getWidth()) / (float) density});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width + width / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        canvas.drawColor(selectedColor);
        for (float x = 0; x < getWidth(); x += cell) {
            for (float y = 0; y < getWidth(); y += cell) {
                paint.setColor(cellColor(x + cell / 2, y + cell / 2));
                canvas.drawRect(x, y, x + cell, y + cell, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getY() >= getWidth()) {
            return true;
        }
        selectedColor = cellColor(event.getX(), event.getY());
        invalidate();
        return true;
    }
}
