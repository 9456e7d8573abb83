/*
 * Callback that receives the adapter position of a clicked result item.
 */
package imagesearch;

public interface ItemClickListener {

    void onItemClick(int position);
}
