/*
 * Callback that reports a new effect bitmap, a new color int, or an opacity change.
 */
package torroria.thumbnailmaker.AppInterface;

import android.graphics.Bitmap;

public interface OnItemChangeListener {
    void onTextEffectChanged(Bitmap textEffect);

    void onTextColorChanged(int i);

    void onEffectOpacityChanged();
}
