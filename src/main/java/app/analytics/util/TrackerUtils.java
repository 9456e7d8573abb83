package app.analytics.util;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Helpers and messages shared by the e-commerce tracker.
 */
public final class TrackerUtils {

    public static final String EMPTY_ITEM_MESSAGE = "The item id, name and categories are all empty, report ignored.";

    public static final String EMPTY_LINE_ITEMS_MESSAGE = "The line item list is empty, report ignored.";

    public static final String EMPTY_CATEGORIES_MESSAGE = "The category list is empty, report ignored.";

    /** When set, debug lines are logged and a successful report shows a toast. */
    public static boolean debugMode = false;

    private TrackerUtils() {
    }

    /** Copies the list into a new array of the given element type; null for a null list. */
    public static Object[] toArray(List list, Class type) {
        if (list == null) {
            return null;
        }
        Object[] array = (Object[]) Array.newInstance(type, list.size());
        return list.toArray(array);
    }

    /** Whether the text parses as a JSON object or array. */
    public static boolean isValidJson(String json) {
        if (json == null) {
            return false;
        }
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException notObject) {
            try {
                new JSONArray(json);
                return true;
            } catch (JSONException notArray) {
                return false;
            }
        }
    }

    /** The advertising id info, or null when it can't be read (no Play services, or called on the main thread). */
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            TrackerLog.error("TrackerUtils", e.getMessage());
            return null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
