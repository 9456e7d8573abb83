/*
 * Callback that receives the index of a box picked for editing.
 */
package app.cropper;

public interface SelectionListener {
    void onBoxSelected(int index);
}
