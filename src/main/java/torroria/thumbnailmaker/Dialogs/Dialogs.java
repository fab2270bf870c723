/*
 * Asks for a line of text in an AlertDialog and hands any non-empty entry to an
 * OnItemAddedListener, with a flag saying whether an existing text was being edited. The listener
 * is called with no null check, so set it before the user can press OK.
 */
package torroria.thumbnailmaker.Dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import torroria.thumbnailmaker.AppInterface.OnItemAddedListener;

public class Dialogs {

    public static class AddTextDialog {
        Context mContext;
        String text;
        OnItemAddedListener onItemAddedListener;

        public AddTextDialog(Context mContext, String text) {
            this.mContext = mContext;
            this.text = text;
        }

        public void setOnTextAddedListener(OnItemAddedListener onItemAddedListener) {
            this.onItemAddedListener = onItemAddedListener;
        }

        public void show() {
            final EditText editText = new EditText(mContext);
            editText.setText(text);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // A null text means a new item, giving the title "Add Text" and false as the edit
            // flag. Any non-null text, even an empty one, counts as an edit.
            builder.setTitle(text == null ? "Add Text" : "Edit Text");
            builder.setView(editText);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String newText = editText.getText().toString();
                    // An empty entry just closes the dialog, with no callback.
                    if (!newText.isEmpty()) {
                        onItemAddedListener.onTextSelected(newText, text != null);
                    }
                }
            });
            builder.setNegativeButton("Cancel", null);
            builder.show();
        }
    }
}
