/*
 * Callback that receives a chosen text string and a Boolean marking whether it is an edit.
 */
package torroria.thumbnailmaker.AppInterface;

public interface OnItemAddedListener {
    void onTextSelected(String text, Boolean isEdit);
}
