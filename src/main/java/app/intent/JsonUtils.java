/*
 * Shares one lazily created Gson, with a Date type adapter registered, for writing and parsing
 * JSON. Each accessor creates that Gson on first use under the class lock, and later calls reuse
 * it.
 */
package app.intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.DateTypeAdapter;

import java.util.Date;

public abstract class JsonUtils {
    /**
     * Public and mutable. It stays null until first use, and after that the accessors use whatever
     * instance it holds.
     */
    public static Gson gson;

    public static synchronized Gson createGson() {

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        return builder.create();
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            // A null object gives the empty string, not the text "null".
            return "";
        }
        if (gson == null) {
            synchronized (JsonUtils.class) {
                if (gson == null) {
                    gson = createGson();
                }
            }
        }
        return gson.toJson(obj);
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            synchronized (JsonUtils.class) {
                if (gson == null) {
                    gson = createGson();
                }
            }
        }
        return gson;
    }

    public static synchronized <T> T fromJson(String json, Class<T> clazz) {
        if (gson == null) {
            synchronized (JsonUtils.class) {
                if (gson == null) {
                    gson = createGson();
                }
            }
        }

        // Parses json, writes the result back to JSON, and parses that again. If the first parse
        // gives null, toJson writes "null" and the second parse also returns null.
        return gson.fromJson(gson.toJson(gson.fromJson(json, clazz)), clazz);
    }
}
