/*
 * Hooks for filtering by order id, refreshing, and acting on an item.
 */
package app.recycling2;

public interface RecyclingListCallback {
   void onFilter(String orderId);
   void onRefresh();
   void onItemAction(String reportUrl, int targetPageIndex);
}
