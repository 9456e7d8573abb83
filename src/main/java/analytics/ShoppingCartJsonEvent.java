/*
 * Builds the shopping-cart tracking payload from configured field values. Goods codes become an
 * array under dataInfo.orderDetail, and order, customer, device and version values fill dataInfo.
 * Session and visitor ids sit at the top level beside the track type.
 */
package analytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartJsonEvent extends AbstractJsonEvent {

    public ShoppingCartJsonEvent(TrackerConfig config) {
        super(config);
    }

    @Override
    public JSONObject toJson() {
        try {
            String goodsCodeList = getValue(TrackField.GOODS_CODE_LIST);
            // The list is comma separated, so "A1,B2" becomes ["A1","B2"], and a value without
            // commas becomes a one-element array.
            String[] goodsCodeArray = goodsCodeList.split(",");
            JSONArray obj = new JSONArray();
            for (String goodsCodeArray1 : goodsCodeArray) {
                obj.put(goodsCodeArray1);
            }

            JSONObject jsonDataInfo = new JSONObject();
            jsonDataInfo.put(TrackField.ORDER_NO.toString(), getValue(TrackField.ORDER_NO));
            jsonDataInfo.put(TrackField.CUST_NO.toString(), getValue(TrackField.CUST_NO));
            // device and device_model are fixed strings here, not config values.
            jsonDataInfo.put("device", "mbe");
            jsonDataInfo.put(TrackField.DEVICE_ID.toString(), getValue(TrackField.DEVICE_ID));
            jsonDataInfo.put("device_model", "Android");
            jsonDataInfo.put("app_version", getValue(TrackField.APP_VERSION));
            jsonDataInfo.put("orderDetail", obj);

            JSONObject sdkData = new JSONObject();
            sdkData.put("trackType", "trackShoppingCart");
            sdkData.put(TrackField.SESSION_ID.toString(), getValue(TrackField.SESSION_ID));
            sdkData.put(TrackField.VISITOR_ID.toString(), getValue(TrackField.VISITOR_ID));
            sdkData.put("dataInfo", jsonDataInfo);

            return sdkData;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.toJson();
    }
}
