/*
 * Runs the thumbnail editor screen, where the user builds an image on a StickerLayout canvas
 * inside a frame whose corners can be rounded. A ViewFlipper switches between four tool panels:
 * backgrounds, effects, text and stickers. Five ComponentsFragment helpers fill each panel's list
 * for the current category. The last sticker added or clicked is kept in selectedView, and the
 * color, shadow, text-effect and edit actions all work on that sticker. Gallery picks go through
 * the crop screen, and galleryChecker decides whether the cropped image becomes the background or
 * a new sticker.
 */
package torroria.thumbnailmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import torroria.thumbnailmaker.AppInterface.OnItemAddedListener;
import torroria.thumbnailmaker.AppInterface.OnItemChangeListener;
import torroria.thumbnailmaker.Dialogs.AppColorDialog;
import torroria.thumbnailmaker.Dialogs.Dialogs;
import torroria.thumbnailmaker.OwnFragments.ComponentsFragment;
import torroria.thumbnailmaker.Utility.AppPermissions;
import torroria.thumbnailmaker.Utility.Constants;
import torroria.thumbnailmaker.Utility.SaveImage;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.gcssloop.widget.RCRelativeLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * The activity serves as its own listener for sticker events, seek bar changes, text dialog
 * results and list item changes, so every edit reaches the canvas through the methods of this
 * class.
 */
public class Editor extends AppCompatActivity implements StickerView.OnStickerOperationListener, SeekBar.OnSeekBarChangeListener, OnItemAddedListener, OnItemChangeListener {

    ViewFlipper Container;
    RCRelativeLayout cornerLayout;
    RecyclerView plainBacksRV, fontRv, stickerRv, textEffectRv, effectsRV;
    ImageView effectView;
    Animation fadeIn;
    /**
     * These shadow settings are stored together because each shadow change calls setShadow again
     * with all four values, even though only one of them changed.
     */
    int radius, x, y, shadowColor;
    SeekBar shadowRadius, shadowX, shadowY, roundBar, strokeBar, opacityBar;
    ComponentsFragment backgroundFragment, effectFragment, fontFragment, stickerFragment, textEffectFragment;
    /**
     * These hold the button last highlighted in each category row, so the switch methods can reset
     * its look when another button is chosen.
     */
    View mBackView, mFontView, mStickView;
    /**
     * Stays null until a sticker is added or clicked, so every action on it first checks its type.
     */
    Sticker selectedView;
    /**
     * These are indexes into Constants.BACKGROUNDS, Constants.LOGOS and Constants.FONTS, so
     * reopening a panel shows the category chosen last rather than the first one.
     */
    int stickCat, backCat, fontCat;
    StickerLayout stickerLayout;
    /**
     * True sends the next crop result to the canvas background, and false adds it as an image
     * sticker. It must be set before each crop launch because onActivityResult reads it.
     */
    Boolean galleryChecker = true;
    AppPermissions appPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appPermissions = new AppPermissions(this);
        // The read and write permission checks run once here, when the activity is created.
        appPermissions.checkForReadPermission();
        appPermissions.checkForWritePermission();
        Container = findViewById(R.id.include_layout);
        stickerLayout = findViewById(R.id.drawing_space);
        cornerLayout = findViewById(R.id.cornerLayout);
        cornerLayout.setStrokeColor(Color.GRAY);
        plainBacksRV = findViewById(R.id.plainBacksRV);
        fontRv = findViewById(R.id.fontsRV);
        stickerRv = findViewById(R.id.stickerRV);
        textEffectRv = findViewById(R.id.textEffectRv);
        effectsRV = findViewById(R.id.effectsBacksRV);
        effectView = findViewById(R.id.effect_view);
        shadowRadius = findViewById(R.id.shadowRadius);
        shadowX = findViewById(R.id.shadowX);
        shadowY = findViewById(R.id.shadowY);
        roundBar = findViewById(R.id.roundBar);
        strokeBar = findViewById(R.id.strokeBar);
        opacityBar = findViewById(R.id.opacityBar);
        // These are the starting shadow values, used until the user moves a shadow seek bar.
        radius = 2;
        x = 2;
        y = 2;
        shadowColor = Color.BLUE;
        stickCat = backCat = fontCat = 0;

        // call Fragments

        stickerLayout.setOnStickerOperationListener(this);
        // Four helpers draw into the sticker canvas. The effects helper targets the separate
        // effectView overlay, which the opacity bar fades.
        backgroundFragment = new ComponentsFragment(this, plainBacksRV, stickerLayout);
        fontFragment = new ComponentsFragment(this, fontRv, stickerLayout);
        stickerFragment = new ComponentsFragment(this, stickerRv, stickerLayout);
        textEffectFragment = new ComponentsFragment(this, textEffectRv, stickerLayout);
        effectFragment = new ComponentsFragment(this, effectsRV, effectView);
        // The backgrounds list is filled here, and transitionFunc(0) below shows its panel, so the
        // screen opens on backgrounds.
        backgroundFragment.setBacksRecycleView(Constants.BACKGROUNDS[backCat], backCat);
        // All six bars share one listener, and onProgressChanged tells them apart by view id.
        shadowRadius.setOnSeekBarChangeListener(this);
        shadowX.setOnSeekBarChangeListener(this);
        shadowY.setOnSeekBarChangeListener(this);
        roundBar.setOnSeekBarChangeListener(this);
        strokeBar.setOnSeekBarChangeListener(this);
        opacityBar.setOnSeekBarChangeListener(this);
        transitionFunc(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The canvas is locked while the activity is paused, and onResume unlocks it again.
        stickerLayout.setLocked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stickerLayout.setLocked(false);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity straight away. It goes through the same confirmation
        // as exit.
        exit();
    }

    /**
     * Asks before leaving. "Yes" finishes the activity and drops the current design, while "No"
     * only closes the dialog.
     */
    public void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Unsaved Data Will Be Lost");
        // add the buttons
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    // show the backgrounds panel
    public void backFunc(View view) {
        // Reuses the remembered backCat, so the panel comes back on the category last shown.
        backgroundFragment.setBacksRecycleView(Constants.BACKGROUNDS[backCat], backCat);
        transitionFunc(0);
    }

    /**
     * Highlights the tapped category button and resets the background list to category 0.
     */
    public void ptrBackFunc(View vw) {
        viewBackSwitch(vw);
        backCat = 0;
        backgroundFragment.setBacksRecycleView(Constants.BACKGROUNDS[backCat], backCat);
    }

    public void galleryFunc(View vw) {
        // The flag is set before the crop screen starts because the result comes back later in
        // onActivityResult. The 16:9 ratio makes the crop fit a thumbnail background.
        galleryChecker = true;
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(16, 9)
                .start(this);
    }

    public void galleryItemFunc(View vw) {
        // No aspect ratio is set here, so image stickers can be cropped to any shape.
        galleryChecker = false;
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    public void backColorFunc(View vw) {
        // Each color dialog gets the view it recolors: the canvas for the background color, and
        // the rounded frame for the stroke color.
        AppColorDialog.ColorDialog colorDialog = new AppColorDialog.ColorDialog(this, stickerLayout);
        colorDialog.showBackColorDialog();
    }

    public void backStrokeColorFunc(View vw) {
        AppColorDialog.ColorDialog colorDialog = new AppColorDialog.ColorDialog(this, cornerLayout);
        colorDialog.showStrokeColorDialog();
    }

    public void effectFunc(View view) {
        // Shows panel 1 and registers this activity for item changes, so an effect pick reaches
        // onEffectOpacityChanged.
        transitionFunc(1);
        effectFragment.setEffectsRecycleView(Constants.EFFECTS);
        effectFragment.setOnItemChangeListener(this);
    }

    public void textFunc(View view) {
        // A null initial text opens the dialog empty for a new sticker. onStickerDoubleTapped
        // passes the existing text instead.
        Dialogs.AddTextDialog addTextDialog = new Dialogs.AddTextDialog(this, null);
        addTextDialog.setOnTextAddedListener(this);
        addTextDialog.show();
        transitionFunc(2);
        // we set by default effect fragment
        textEffectFragment.setTextEffectRecycleView(Constants.TEXTPATTERN);
        textEffectFragment.setOnItemChangeListener(this);
        // Fills the font list for the current fontCat, so the text panel shows fonts next to the
        // text-effect patterns.
        fontFunc(view); //---------------------------------------- this will let the view shows fonts category
    }

    public void setFunc(View vw) {
        transitionFunc(3);
        // Opens panel 3 on the remembered sticker category.
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    /**
     * Each sticker category handler follows the same pattern. It highlights the tapped image
     * button, stores its fixed index from 0 to 17 in stickCat, and refills the list from
     * Constants.LOGOS at that index.
     */
    public void artFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 0;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void aniFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 1;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void banFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 2;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void btuFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 3;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void busiFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 4;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void camFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 5;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void decFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 6;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);
    }

    public void eduFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 7;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void fodFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 8;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void musFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 9;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void natFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 10;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void ribFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 11;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void shpFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 12;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void spcFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 13;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void sptFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 14;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void txtFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 15;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void techFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 16;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    /**
     * This is the highest index, so Constants.LOGOS needs at least eighteen entries, or this tap
     * throws ArrayIndexOutOfBoundsException.
     */
    public void trsFunc(View vw) {
        viewStickSwitch(vw);
        stickCat = 17;
        stickerFragment.setStickerRecycleView(Constants.LOGOS[stickCat], stickCat);

    }

    public void saveFunc(View view) {
        // Both the rounded frame and the canvas are passed to SaveImage.
        SaveImage saveImage = new SaveImage(this, cornerLayout, stickerLayout);
        saveImage.SaveNow();
    }

    public void colorFunc(View view) {
        // selectedView is passed as it is, so it is still null if no sticker has been added or
        // clicked yet.
        AppColorDialog.ColorDialog colorDialog = new AppColorDialog.ColorDialog(this, selectedView, stickerLayout);
        colorDialog.showColorDialog();
    }

    //Fonts functionality
    public void fontFunc(View view) {
        // Refills the font list for the remembered category without changing which button is
        // highlighted.
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    /**
     * The font category handlers follow the sticker pattern with indexes 0 to 13 into
     * Constants.FONTS, and they use viewFontSwitch for highlighting.
     */
    public void arabicFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 0;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void brushFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 1;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void calliFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 2;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void cartoonFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 3;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void comicFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 4;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void curlyFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 5;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void fireiceFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 6;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void groovyFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 7;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void japchenFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 8;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void modernFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 9;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void oldFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 10;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void pixelFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 11;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    public void sansFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 12;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    /**
     * Index 13 is the highest font category, so Constants.FONTS needs at least fourteen entries.
     */
    public void serifFontFunc(View vw) {
        viewFontSwitch(vw);
        fontCat = 13;
        fontFragment.setFontsRecycleView(Constants.FONTS[fontCat], fontCat);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle result of CropImageActivity
        if (galleryChecker) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // set background here
                    Drawable d = Drawable.createFromPath(result.getUri().getPath());
                    stickerLayout.setBackground(d);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // On a crop error the message is shown in a short toast, and the canvas stays
                    // as it was.
                    Exception error = result.getError();
                    Toast.makeText(this, "Crop Failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // add the image as a sticker
                    Bitmap b = BitmapFactory.decodeFile(result.getUri().getPath());
                    stickerLayout.addImageSticker(b);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Toast.makeText(this, "Crop Failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * switch TextViews when clicked
     **/
    public void viewFontSwitch(View view) {
        // On the first call no button is highlighted yet, so only the new one is styled. Each
        // later call first resets the previous button to black at size 15. The cast means every
        // font category view must be a Button.
        if (mFontView != null) {
            ((Button) mFontView).setTextColor(Color.BLACK);
            ((Button) mFontView).setTextSize(15);

        }
        ((Button) view).setTextColor(Color.BLUE);
        ((Button) view).setTextSize(18);
        mFontView = view;
    }

    public void viewBackSwitch(View view) {
        if (mBackView != null) {
            ((Button) mBackView).setTextColor(Color.BLACK);
            ((Button) mBackView).setTextSize(15);

        }
        ((Button) view).setTextColor(Color.BLUE);
        ((Button) view).setTextSize(17);
        mBackView = view;
    }

    public void viewStickSwitch(View view) {
        // Sticker categories are image buttons, so they are marked by tint and background instead
        // of text color. The previous one goes back to a black tint on grey, and the chosen one
        // turns blue on white.
        if (mStickView != null) {
            ((ImageView) mStickView).setColorFilter(Color.BLACK);
            ((ImageView) mStickView).setBackgroundColor(Color.parseColor("#cccccc"));


        }
        ((ImageView) view).setColorFilter(Color.BLUE);
        ((ImageView) view).setBackgroundColor(Color.WHITE);
        mStickView = view;
    }

    public void transitionFunc(int position) {
        /* here we define transitions every time user clicks on the activities desired transition will appear
          Transitions are as the following :
         0 Backgrounds
         1 Effects
         2 text
         3 stickers
          */
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        Container.setFlipInterval(1000);
        // Jumps straight to the given child. The order of children in the layout must match 0
        // backgrounds, 1 effects, 2 text and 3 stickers.
        Container.setDisplayedChild(position);
        Container.setAnimation(fadeIn);

    }

    /**
     * @param view-----sticker
     *               Method to track selected Sticker on sticker layout
     */
    @Override
    public void onStickerAdded(Sticker view) {
        // New stickers are selected as soon as they are added, so the shadow, color and effect
        // actions apply to them without a tap.
        selectedView = view;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        selectedView = sticker;
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }

    /**
     * @param sticker
     *                Method to edit the text of an existing sticker
     */
    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        // Only text stickers can be edited. The dialog is filled with the sticker's current text
        // and reports back through onTextSelected.
        if (selectedView != null) {
            if (selectedView instanceof TextSticker) {
                String str = ((TextSticker) sticker).getText();
                Dialogs.AddTextDialog addTextDialog = new Dialogs.AddTextDialog(this, str);
                addTextDialog.setOnTextAddedListener(this);
                addTextDialog.show();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Dispatches on the id of the bar that moved. Bars with other ids fall through the switch
        // and are ignored.
        switch (seekBar.getId()) {
            case R.id.roundBar:
                // Rounding and stroke width are applied straight to the frame from the bar's
                // value.
                cornerLayout.setRadius(i);
                break;
            case R.id.strokeBar:
                cornerLayout.setStrokeWidth(i);
                break;
            case R.id.shadowRadius:
                // The value is stored even when no text is selected, so a later shadow change uses
                // it. For example, if shadowX is set to 8 with nothing selected, x stays 8, and
                // the next radius change on a selected text sticker draws the shadow with x 8.
                radius = i;
                if (selectedView != null && selectedView instanceof TextSticker) {
                    ((TextSticker) selectedView).setShadow(radius, x, y, shadowColor);
                    // After the shadow changes, replace puts the changed sticker back into the
                    // canvas.
                    stickerLayout.replace(selectedView);
                } else {
                    // The hint toast appears only when the value is exactly 2, not on every step,
                    // so one drag raises at most a few toasts. The X and Y bars use 5 in the same
                    // way.
                    if (i == 2) {
                        Toast.makeText(this, "Select Text First !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.shadowX:
                x = i;
                if (selectedView != null && selectedView instanceof TextSticker) {
                    ((TextSticker) selectedView).setShadow(radius, x, y, shadowColor);
                    stickerLayout.replace(selectedView);
                } else {
                    if (i == 5) {
                        Toast.makeText(this, "Select Text First !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.shadowY:
                y = i;
                if (selectedView != null && selectedView instanceof TextSticker) {
                    ((TextSticker) selectedView).setShadow(radius, x, y, shadowColor);
                    stickerLayout.replace(selectedView);
                } else {
                    if (i == 5) {
                        Toast.makeText(this, "Select Text First !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.opacityBar:
                // The bar's progress is passed straight to setImageAlpha, which takes values from
                // 0 (transparent) to 255 (opaque) on the effect overlay.
                effectView.setImageAlpha(i);
                break;

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void shadowColorFunc(View view) {
        // Only the OK button acts. Picking colors in the wheel or pressing cancel leaves the
        // shadow unchanged.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(Color.rgb(100, 100, 10))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] selectedColors) {
                        Toast.makeText(getApplicationContext(), "color", Toast.LENGTH_SHORT).show();
                        // The new color is stored only when a text sticker is selected. Otherwise
                        // shadowColor keeps its earlier value.
                        if (selectedView instanceof TextSticker) {
                            shadowColor = selectedColor;
                            ((TextSticker) selectedView).setShadow(radius, x, y, shadowColor);
                            stickerLayout.replace(selectedView);
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    @Override
    public void onTextSelected(String text, Boolean isEdit) {
        // Edit mode rewrites the selected text sticker and does nothing if the selection is not
        // text. Otherwise a new text sticker is added, and onStickerAdded then selects it.
        if (isEdit) {
            if (selectedView instanceof TextSticker) {
                ((TextSticker) selectedView).replaceTextSticker(selectedView, stickerLayout, text);
            }
        } else {
            stickerLayout.addTextSticker(text);
            Toast.makeText(this, "Double Tap To Edit", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTextEffectChanged(Bitmap textEffect) {
        // The chosen pattern bitmap is set as the text image of the selected text sticker. Without
        // a selected text sticker, only a hint toast appears.
        if (selectedView != null && selectedView instanceof TextSticker) {
            ((TextSticker) selectedView).setTextImage(textEffect);
            stickerLayout.replace(selectedView);
        } else {
            Toast.makeText(getApplicationContext(), "Select Text First !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTextColorChanged(int i) {

    }

    @Override
    public void onEffectOpacityChanged() {
        // Setting the bar to 30 runs onProgressChanged, which sets the effect overlay's alpha to
        // 30 out of 255. If the bar already reads 30, there may be no callback, and the alpha
        // stays as it was.
        opacityBar.setProgress(30);
    }
}
