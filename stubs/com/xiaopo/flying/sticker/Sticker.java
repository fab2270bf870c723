// Stand-in for the StickerView library (not served here): a picture at (x, y).
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;

public class Sticker {
    Bitmap bitmap;
    float x, y;

    Sticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    boolean contains(float px, float py) {
        return px >= x && py >= y && px < x + bitmap.getWidth() && py < y + bitmap.getHeight();
    }
}
