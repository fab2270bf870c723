/*
 * Asks the hosting activity for storage read or write permission, but only when that permission is
 * not already granted.
 */
package torroria.thumbnailmaker.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class AppPermissions {
    Activity mActivity;

    public AppPermissions(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void checkForReadPermission() {
        askFor(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void checkForWritePermission() {
        askFor(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    void askFor(String permission) {
        if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous: the answer arrives later in the activity's
            // onRequestPermissionsResult under request code 1, and nothing here waits for it.
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, 1);
        }
    }
}
