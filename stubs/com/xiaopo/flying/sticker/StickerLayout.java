// Stand-in for the StickerView library (not served here): adds stickers in its middle.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

public class StickerLayout extends StickerView {

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addImageSticker(Bitmap bitmap) {
        addSticker(new Sticker(bitmap));
    }

    public void addTextSticker(String text) {
        addSticker(new TextSticker(text));
    }
}
