/*
 * Callback that receives the adapter position of a selected gallery image.
 */
package imagesearch;

public interface ItemSelectListener {

    void onItemSelected(int position);
}
