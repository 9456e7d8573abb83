package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The makeup SDK's shared Gson, which reads and writes its JSON configs and payloads, and the
 * readers of one value of a JSON object that give the caller's default for a missing, null or
 * unreadable value.
 */
public final class JsonMapper {
    public static final Gson mapper = new Gson();

    private JsonMapper() {
    }

    /** Writes a value (a settings object, an attribute map) as the JSON text the SDK's tables keep. */
    public static final class Writer {
        private Writer() {
        }

        public static String writeValue(Object value) {
            return mapper.toJson(value);
        }
    }

    public static String getString(JsonObject object, String key, String defaultValue) {
        JsonElement value = object.get(key);
        try {
            return value == null || value.isJsonNull() ? defaultValue : value.getAsString();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int getInt(JsonObject object, String key, int defaultValue) {
        JsonElement value = object.get(key);
        try {
            return value == null || value.isJsonNull() ? defaultValue : value.getAsInt();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static float getFloat(JsonObject object, String key, float defaultValue) {
        JsonElement value = object.get(key);
        try {
            return value == null || value.isJsonNull() ? defaultValue : value.getAsFloat();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
