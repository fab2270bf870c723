// Stand-in for the StickerView library (not served here): a touch selects the sticker under it,
// a second one soon after is a double tap, a drag moves it; while locked it ignores touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    List<Sticker> stickers = new ArrayList<>();
    Sticker currentSticker, touchedSticker;
    OnStickerOperationListener onStickerOperationListener;
    boolean locked;
    float lastX, lastY;
    long lastDownTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);
        void onStickerClicked(Sticker sticker);
        void onStickerDeleted(Sticker sticker);
        void onStickerDragFinished(Sticker sticker);
        void onStickerZoomFinished(Sticker sticker);
        void onStickerFlipped(Sticker sticker);
        void onStickerDoubleTapped(Sticker sticker);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void replace(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    void addSticker(Sticker sticker) {
        sticker.x = (getWidth() - sticker.bitmap.getWidth()) / 2f;
        sticker.y = (getHeight() - sticker.bitmap.getHeight()) / 2f;
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        onStickerOperationListener.onStickerAdded(sticker);
    }

    /**
     * Draws each bitmap unscaled at its x and y. The library draws every sticker through its own
     * matrix, which also allows zoom and rotation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.x, sticker.y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        // Selection, click and double tap all happen on ACTION_DOWN here. The library reports a
        // click, and a double tap, when a short touch is released.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchedSticker = null;
            for (Sticker sticker : stickers) {
                if (sticker.contains(event.getX(), event.getY())) {
                    touchedSticker = sticker;
                }
            }
            if (touchedSticker != null) {
                currentSticker = touchedSticker;
                onStickerOperationListener.onStickerClicked(currentSticker);
                if (event.getEventTime() - lastDownTime < ViewConfiguration.getDoubleTapTimeout()) {
                    onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                }
            }
            lastDownTime = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && touchedSticker != null) {
            touchedSticker.x += event.getX() - lastX;
            touchedSticker.y += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
