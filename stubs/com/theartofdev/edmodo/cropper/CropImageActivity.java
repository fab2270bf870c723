// Stand-in for the Android-Image-Cropper library (not served here): the user picks an image; it keeps
// the largest middle part of the aspect ratio asked (all when none) and returns the PNG written, or the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int width = image.getWidth(), height = image.getHeight();
            int aspectX = getIntent().getIntExtra(CropImage.ASPECT_X, 0), aspectY = getIntent().getIntExtra(CropImage.ASPECT_Y, 0);
            // No crop window is shown. The largest centred region of the asked ratio is taken,
            // where the library lets the user adjust it; for example, 320×320 at 16:9 gives
            // 320×180.
            if (aspectX > 0 && aspectY > 0) {
                width = Math.min(width, height * aspectX / aspectY);
                height = width * aspectY / aspectX;
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, result.putExtra(CropImage.URI, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.ERROR, e));
        }
        finish();
    }
}
