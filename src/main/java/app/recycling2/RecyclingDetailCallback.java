/*
 * Four event hooks for a detail screen's listener, passing order or device ids, a submit result or
 * a selected record.
 */
package app.recycling2;

public interface RecyclingDetailCallback {
   void onOrderIdChanged(String orderId);
   void onDeviceChanged(String deviceId);
   void onSubmitResult(String deviceId, String brand, int fee);
   void onRecordSelected(String orderId);
}
