/*
 * Displays the image whose URI string comes in the SAVED_FILE extra of the starting intent.
 * Uri.parse needs that extra to be present.
 */
package torroria.thumbnailmaker;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SavedShow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_show);
        ImageView savedImage = findViewById(R.id.savedImage);
        savedImage.setImageURI(Uri.parse(getIntent().getStringExtra("SAVED_FILE")));
    }
}
