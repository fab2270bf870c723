/*
 * Robolectric tests that drive the Editor as a user would. They find buttons by their text, tap
 * the first row of lists, fill and confirm the latest AlertDialog, and send touch events to the
 * sticker canvas. Results are checked by drawing the canvas to a bitmap and reading pixels or
 * comparing bitmaps. JUnit builds a new instance for each test, so each test gets a freshly set-up
 * Editor. The crop and save flows run end to end through CropImageActivity, temporary PNG files
 * and SavedShow.
 */
package torroria.thumbnailmaker;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    ActivityController<Editor> controller = Robolectric.buildActivity(Editor.class).setup();
    Editor editor = controller.get();
    View canvas = editor.stickerLayout;

    void click(View view) {
        view.performClick();
        // Runs work posted to the main looper, such as showing a dialog, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the given string, ignoring case, and clicks the first
        // found. tap("Text") could therefore hit a label like "Text Color" if it comes first in
        // the view tree.
        canvas.getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    void pick(RecyclerView list) {
        // Clicks the first row on screen, which is item 0 while the list is unscrolled.
        click(list.getChildAt(0));
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    void pickRed() {
        // A touch at (1, 1) falls in the picker's top-left cell: hue 0, full saturation and full
        // value, which is red. OK then passes that colour on.
        shadowOf(dialog()).getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        click(dialog().getButton(BUTTON_POSITIVE));
    }

    void addText(String text) {
        tap("Text");
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        click(dialog().getButton(BUTTON_POSITIVE));
    }

    void touch(int action, long time, float x, float y) {
        // downTime and eventTime are both set to time. Two downs 100 ms apart are then under the
        // system double-tap timeout of 300 ms.
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    Bitmap draw(View view) {
        // The view must already have a non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Taps the button and takes the crop intent the editor started, then runs the crop activity.
     * It answers that activity's gallery request with the given file, hands the crop result back
     * to the editor, and returns the result code.
     */
    int crop(String button, File image) {
        tap(button);
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity cropActivity = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        shadowOf(cropActivity).receiveResult(shadowOf(cropActivity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        int code = shadowOf(cropActivity).getResultCode();
        shadowOf(editor).receiveResult(cropIntent, code, shadowOf(cropActivity).getResultIntent());
        return code;
    }

    File png(int size) throws Exception {
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Magenta lets a pixel check tell the picked image apart from the canvas and other
        // stickers.
        bitmap.eraseColor(Color.MAGENTA);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file;
    }

    @Test
    public void startsFromLauncherWithBackgroundsShown() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("torroria.thumbnailmaker");
        assertEquals(Editor.class.getName(), launch.getComponent().getClassName());
        Editor started = Robolectric.buildActivity(Editor.class, launch).setup().get();
        // The editor should open on the first panel of Container.
        assertEquals(0, started.Container.getDisplayedChild());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(started).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backgroundFromListOrColourInRoundedBorderedFrame() {
        tap("Plain");
        pick(editor.plainBacksRV);
        assertEquals(0xFFB3E5FC, draw(canvas).getPixel(5, 5));
        tap("Color");
        pickRed();
        assertEquals(Color.RED, draw(canvas).getPixel(5, 5));
        editor.roundBar.setProgress(40);
        editor.strokeBar.setProgress(10);
        tap("Border Color");
        // OK is pressed without touching the picker, so the initial rgb(100, 100, 10) becomes the
        // border colour.
        click(dialog().getButton(BUTTON_POSITIVE));
        editor.cornerLayout.setDrawingCacheEnabled(true);
        Bitmap frame = editor.cornerLayout.getDrawingCache();
        // The corner lies outside the rounded clip, so nothing is drawn there. (2, 90) falls on
        // the left border.
        assertEquals(Color.TRANSPARENT, frame.getPixel(0, 0));
        assertEquals(Color.rgb(100, 100, 10), frame.getPixel(2, 90));
    }

    @Test
    public void galleryImageCroppedAsBackgroundOrSticker() throws Exception {
        // An empty file does not decode, so reading its size throws inside the crop activity,
        // which then returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. The canvas stays white.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, crop("Gallery", File.createTempFile("empty", ".png")));
        assertEquals(Color.WHITE, draw(canvas).getPixel(5, 5));
        assertEquals(Activity.RESULT_OK, crop("Gallery", png(320)));
        assertEquals(180, canvas.getBackground().getIntrinsicHeight());
        crop("Image", png(40));
        // A new sticker is centred, so the middle of the canvas shows the picked magenta.
        assertEquals(Color.MAGENTA, draw(canvas).getPixel(160, 90));
    }

    @Test
    public void effectShownAtOpacity30ThenBar() {
        tap("Effects");
        pick(editor.effectsRV);
        assertEquals(30, editor.effectView.getImageAlpha());
        editor.opacityBar.setProgress(100);
        assertEquals(100, editor.effectView.getImageAlpha());
    }

    @Test
    public void addTextThenEditByDoubleTap() {
        // An empty entry adds nothing, so nothing is selected.
        addText("");
        assertNull(editor.selectedView);
        addText("Hello");
        TextSticker text = (TextSticker) editor.selectedView;
        assertEquals("Hello", text.getText());
        // Two downs 100 ms apart on the centred text form a double tap, which opens the edit
        // dialog filled with the current text.
        touch(MotionEvent.ACTION_DOWN, 1000, 160, 90);
        touch(MotionEvent.ACTION_DOWN, 1100, 160, 90);
        EditText field = (EditText) shadowOf(dialog()).getView();
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        click(dialog().getButton(BUTTON_POSITIVE));
        assertEquals("Bye", text.getText());
    }

    @Test
    public void patternFillsSelectedTextOnly() {
        tap("Text");
        // Cancelling leaves no text selected, so picking a pattern should only raise the toast.
        click(dialog().getButton(BUTTON_NEGATIVE));
        pick(editor.textEffectRv);
        assertEquals("Select Text First !", ShadowToast.getTextOfLatestToast());
        addText("WWW");
        Bitmap black = draw(canvas);
        pick(editor.textEffectRv);
        assertFalse(black.sameAs(draw(canvas)));
    }

    @Test
    public void fontFromCategoryThenTextColour() {
        addText("Hello");
        Bitmap before = draw(canvas);
        tap("Pixel");
        pick(editor.fontRv);
        Bitmap monospace = draw(canvas);
        assertFalse(before.sameAs(monospace));
        tap("Text Color");
        pickRed();
        assertFalse(monospace.sameAs(draw(canvas)));
    }

    @Test
    public void shadowNeedsSelectedText() {
        editor.shadowRadius.setProgress(2);
        assertEquals("Select Text First !", ShadowToast.getTextOfLatestToast());
        addText("Hello");
        Bitmap plain = draw(canvas);
        editor.shadowRadius.setProgress(10);
        editor.shadowX.setProgress(8);
        tap("Shadow Color");
        pickRed();
        assertFalse(plain.sameAs(draw(canvas)));
    }

    @Test
    public void stickerFromCategoryThenCanvasSelectsMovesAndLocks() {
        addText("Hi");
        Object text = editor.selectedView;
        tap("Stickers");
        ViewGroup categories = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) editor.stickerRv.getParent()).getChildAt(0)).getChildAt(0)).getChildAt(0);
        click(categories.getChildAt(17));
        pick(editor.stickerRv);
        Object image = editor.selectedView;
        // The down at 1000 ms comes long after the initial 0, and the next at 5000 ms long after
        // that, so neither counts as a double tap; each only selects the sticker under it.
        touch(MotionEvent.ACTION_DOWN, 1000, 110, 40);
        assertSame(text, editor.selectedView);
        touch(MotionEvent.ACTION_DOWN, 5000, 160, 90);
        assertSame(image, editor.selectedView);
        // A 100 px drag to the right moves the touched image sticker, so its colour now shows at
        // (270, 90).
        touch(MotionEvent.ACTION_MOVE, 5100, 260, 90);
        assertEquals(0xFF4CAF50, draw(canvas).getPixel(270, 90));
        // After pause, a touch on the text is expected to leave the selection unchanged.
        controller.pause();
        touch(MotionEvent.ACTION_DOWN, 9000, 110, 40);
        assertSame(image, editor.selectedView);
    }

    @Test
    public void saveWritesPngAndShowsIt() throws Exception {
        // a file in the folder's place: the PNG can't be written
        File folder = new File(Environment.getExternalStorageDirectory(), "TORRORIA_THUMBNAILMAKER_SAVED");
        folder.createNewFile();
        tap("Save");
        assertEquals("Picture Not Saved", ShadowToast.getTextOfLatestToast());
        folder.delete();
        // With the blocking file removed, saving succeeds and starts SavedShow with the path of
        // the written file.
        tap("Save");
        Intent show = shadowOf(editor).getNextStartedActivity();
        assertTrue(show.getStringExtra("SAVED_FILE").contains("/TORRORIA_THUMBNAILMAKER_SAVED/"));
        SavedShow savedShow = Robolectric.buildActivity(SavedShow.class, show).setup().get();
        assertEquals(320, ((ImageView) savedShow.findViewById(R.id.savedImage)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void exitAsksFirst() {
        // Back first asks for confirmation: Cancel keeps the activity running and OK finishes it.
        editor.onBackPressed();
        click(dialog().getButton(BUTTON_NEGATIVE));
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        click(dialog().getButton(BUTTON_POSITIVE));
        assertTrue(editor.isFinishing());
    }
}
