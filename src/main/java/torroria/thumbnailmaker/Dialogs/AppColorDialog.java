/*
 * Shows a colour-picker dialog and, when OK is pressed, applies the chosen colour to one target,
 * fixed by the constructor that built the object. The three show methods open the same dialog. The
 * target is worked out only in onClick, from which fields the constructor set.
 */
package torroria.thumbnailmaker.Dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.gcssloop.widget.RCRelativeLayout;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.TextSticker;

public class AppColorDialog {

    // colour picker for the canvas background, the frame's border or the selected text
    public static class ColorDialog implements ColorPickerClickListener {
        Context mContext;
        StickerLayout stickerLayout;
        RCRelativeLayout cornerLayout;
        Sticker sticker;
        /**
         * Set only by the sticker constructor. With cornerLayout left null, it sends the colour to
         * the sticker instead of the canvas background.
         */
        boolean forText;

        public ColorDialog(Context mContext, StickerLayout stickerLayout) {
            this.mContext = mContext;
            this.stickerLayout = stickerLayout;
        }

        public ColorDialog(Context mContext, RCRelativeLayout cornerLayout) {
            this.mContext = mContext;
            this.cornerLayout = cornerLayout;
        }

        public ColorDialog(Context mContext, Sticker sticker, StickerLayout stickerLayout) {
            this(mContext, stickerLayout);
            this.sticker = sticker;
            forText = true;
        }

        public void showBackColorDialog() {
            showColorDialog();
        }

        public void showStrokeColorDialog() {
            showColorDialog();
        }

        public void showColorDialog() {
            // The dialog opens at rgb(100, 100, 10) every time, not at the target's current
            // colour. Cancel has no listener, so it changes nothing.
            ColorPickerDialogBuilder
                    .with(mContext)
                    .setTitle("Choose color")
                    .initialColor(Color.rgb(100, 100, 10))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("ok", this)
                    .setNegativeButton("cancel", null)
                    .build()
                    .show();
        }

        @Override
        public void onClick(DialogInterface dialog, int selectedColor, Integer[] selectedColors) {
            // The order matters. A frame given to the constructor wins, then the background unless
            // forText is set, then a TextSticker. With forText set and a sticker that is not a
            // TextSticker, the colour is dropped.
            if (cornerLayout != null) {
                cornerLayout.setStrokeColor(selectedColor);
            } else if (!forText) {
                stickerLayout.setBackgroundColor(selectedColor);
            } else if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTextColor(selectedColor);
                // Making the sticker current again and redrawing is what shows the new text colour
                // on the canvas.
                stickerLayout.replace(sticker);
            }
        }
    }
}
