/*
 * Captures the rounded-corner layout's current drawing as a bitmap and writes it to a PNG file on
 * external storage on a background thread. SaveNow locks the sticker layout, builds the drawing
 * cache and hands the cached bitmap to a task that shows a progress dialog while it writes. When
 * the task ends, it reports the outcome in a toast, releases the cache, unlocks the stickers and,
 * only on success, opens SavedShow with the file's URI.
 */
package torroria.thumbnailmaker.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import torroria.thumbnailmaker.SavedShow;

import com.gcssloop.widget.RCRelativeLayout;
import com.xiaopo.flying.sticker.StickerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {
    Context mContext; StickerLayout stickerLayout; RCRelativeLayout cornerLayout;
    public SaveImage(Context mContext, RCRelativeLayout cornerLayout, StickerLayout stickerLayout){
        this.mContext = mContext;
        this.stickerLayout = stickerLayout;
        this.cornerLayout = cornerLayout;
    }
    public void SaveNow(){
        // Stays locked until onPostExecute unlocks it, so the stickers stay locked for the whole
        // save.
        stickerLayout.setLocked(true);
        cornerLayout.setDrawingCacheEnabled(true);
        cornerLayout.buildDrawingCache(true);
        // This is the view's own cache bitmap, which the background write still reads, so the
        // cache is released only after the task finishes.
        Bitmap bitmap = cornerLayout.getDrawingCache();
        try {
            saveImageInSdCard(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // saves the captured thumbnail bitmap as a PNG file on external storage

    private void saveImageInSdCard(final Bitmap saveWebImg) throws IOException {
        class Save extends AsyncTask<Void, Void, File>{
            ProgressDialog dialog;
            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setMessage("Saving In Progress");
                dialog.show();
            }
            @Override
            protected File doInBackground(Void... voids) {
                // The result of mkdirs is not checked; if the folder cannot be made, opening the
                // stream throws FileNotFoundException.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TORRORIA_THUMBNAILMAKER_SAVED");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file is named by the current time in milliseconds.
                File myFile = new File(file, System.currentTimeMillis() + ".png");
                FileOutputStream fOut;
                try {
                    fOut = new FileOutputStream(myFile);
                    // PNG ignores the quality argument; a false return is turned into an
                    // IOException so it takes the same null-return path.
                    if (!saveWebImg.compress(Bitmap.CompressFormat.PNG, 100, fOut)) throw new IOException();
                    fOut.flush();
                    fOut.close();
                } catch (FileNotFoundException e) {
                    Log.e("ERROR: ", " FIle Not Found");
                    // A null result tells onPostExecute the save failed.
                    return null;
                } catch (IOException e) {
                    Log.e("ERROR: ", "FIle UNKNOWN ERROR");
                    e.printStackTrace();
                    return null;
                }
                return myFile;
            }
            @Override
            protected void onPostExecute(File myFile) {
                dialog.dismiss();
                Toast.makeText(mContext, myFile == null ? "Picture Not Saved" : "Picture Saved Successfully", Toast.LENGTH_SHORT).show();
                // Cleanup runs before the null check, so a failed save still frees the cache and
                // unlocks the stickers.
                cornerLayout.setDrawingCacheEnabled(false);
                cornerLayout.destroyDrawingCache();
                stickerLayout.setLocked(false);
                if (myFile == null) {
                    return;
                }
                Intent i = new Intent(mContext,SavedShow.class);
                i.putExtra("SAVED_FILE",Uri.fromFile(myFile).toString());
                mContext.startActivity(i);
            }
        }
        // An AsyncTask instance runs only once, so each call builds a new task.
        new Save().execute();
    }
}
