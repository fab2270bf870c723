// Stand-in for the StickerView library (not served here): a text drawn into the sticker's picture.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    static final int PADDING = 40;
    String text;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextSticker(String text) {
        super(null);
        this.text = text;
        paint.setTextSize(64);
        paint.setColor(Color.BLACK);
        render();
    }

    // draws the text into the sticker's bitmap, with room around it for the shadow
    void render() {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        bitmap = Bitmap.createBitmap(bounds.width() + 2 * PADDING, bounds.height() + 2 * PADDING, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, PADDING - bounds.left, PADDING - bounds.top, paint);
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        render();
    }

    public void setTextColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
        render();
    }

    public void setShadow(int radius, int dx, int dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
        render();
    }

    public void setTextImage(Bitmap image) {
        paint.setShader(new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        render();
    }

    public void replaceTextSticker(Sticker sticker, StickerLayout stickerLayout, String text) {
        ((TextSticker) sticker).text = text;
        ((TextSticker) sticker).render();
        stickerLayout.replace(sticker);
    }
}
