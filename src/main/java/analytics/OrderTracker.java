/*
 * Builds a transaction-tracking JSON payload from order line items. parseRecords turns a list of
 * row lists into OrderRecord objects in the shared records list, and toJson writes those records
 * as positional arrays under dataInfo's orderDetail, next to header values read through
 * getFieldValue. Call parseRecords before toJson, because toJson serializes whatever records holds
 * at that moment. If any JSON put throws, toJson returns the superclass result instead.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTracker extends AbstractJsonEvent {
    public List<OrderRecord> records = new ArrayList<>();

    public OrderTracker(TrackerConfig config) {
        super(config);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONArray items = new JSONArray();
            // Each row is a positional array whose element order matches the indexes parseRecords
            // reads (0 to 11), so the two must change together.
            for (OrderRecord record:records) {
                JSONArray row = new JSONArray();
                row.put(record.orderNo)
                        .put(record.custNo)
                        .put(record.orderTime)
                        .put(record.deviceId)
                        .put(record.itemCode)
                        .put(record.itemName)
                        .put(record.itemCategory)
                        .put(record.itemBrand)
                        .put(record.quantity)
                        .put(record.price)
                        .put(record.discount)
                        .put(record.total);

                items.put(row);
            }

            JSONObject dataInfo = new JSONObject();
            // Header values come from the inherited getFieldValue rather than from records, so
            // they are set independently of the row contents.
            dataInfo.put(TrackField.ORDER_NO.toString(), getFieldValue(TrackField.ORDER_NO));
            dataInfo.put(TrackField.CUST_NO.toString(), getFieldValue(TrackField.CUST_NO));
            dataInfo.put(TrackField.ORDER_TIME.toString(), getFieldValue(TrackField.ORDER_TIME));
            dataInfo.put("device", "mbe");
            dataInfo.put(TrackField.DEVICE_ID.toString(), getFieldValue(TrackField.DEVICE_ID));
            dataInfo.put("device_model", "Android");
            dataInfo.put("app_version", getFieldValue(TrackField.APP_VERSION));
            dataInfo.put("orderDetail", items);

            JSONObject json = new JSONObject();
            json.put("trackType", "trackTransaction");
            json.put(TrackField.SESSION_ID.toString(), getFieldValue(TrackField.SESSION_ID));
            json.put(TrackField.VISITOR_ID.toString(), getFieldValue(TrackField.VISITOR_ID));
            json.put("dataInfo", dataInfo);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.toJson();
    }

    public void parseRecords(List shoppingCart) {
        // Clearing first makes each call replace the earlier rows instead of appending to them.
        records.clear();

        for (Object object:shoppingCart) {
            // This cast sits outside the try, so an element that is not a List throws
            // ClassCastException out of the method and stops parsing.
            List item = (List)object;

            // A row that is too short or holds a non-String throws inside this block, and that row
            // is skipped while the remaining rows are still parsed.
            try {
                OrderRecord record = new OrderRecord();

                record.orderNo = (String) item.get(0);
                record.custNo = (String) item.get(1);
                record.orderTime = (String) item.get(2);
                record.deviceId = (String) item.get(3);
                record.itemCode = (String) item.get(4);
                record.itemName = (String) item.get(5);
                record.itemCategory = (String) item.get(6);
                record.itemBrand = (String) item.get(7);
                // For example, "3" parses to 3, but "2.5" or "" throws NumberFormatException, so
                // the whole row is dropped.
                record.quantity = Integer.parseInt((String) item.get(8));
                record.price = Integer.parseInt((String) item.get(9));
                record.discount = Integer.parseInt((String) item.get(10));
                record.total = Integer.parseInt((String) item.get(11));

                records.add(record);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields default to empty strings and zeros until parseRecords fills them from a row.
     */
    public static class OrderRecord {
        public String orderNo = "";
        public String custNo = "";
        public String orderTime = "";
        public String deviceId = "";
        public String itemCode = "";
        public String itemName = "";
        public String itemCategory = "";
        public String itemBrand = "";
        public int quantity = 0;
        public int price = 0;
        public int discount = 0;
        public int total = 0;
    }
}
