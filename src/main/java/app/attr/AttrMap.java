package app.attr;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The attributes of one mask in a makeup template's JSON ({"attr_src": "…", "attr_width": 12, …}):
 * each kept as its text, in the order the template gives them.
 */
@JsonAdapter(AttrMap.Adapter.class)
public final class AttrMap {
    private final Map<String, AttrValue> values = new LinkedHashMap<>();

    public Set<Map.Entry<String, AttrValue>> entries() {
        return values.entrySet();
    }

    public AttrValue get(String name) {
        return values.get(name);
    }

    public void put(String name, String value) {
        values.put(name, new AttrValue(value));
    }

    public void set(String name, String value) {
        put(name, value);
    }

    /** The attributes as a JSON object of their texts. */
    public JsonObject toJsonObject() {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, AttrValue> entry : values.entrySet()) {
            object.addProperty(entry.getKey(), entry.getValue().getValue());
        }
        return object;
    }

    /** Reads a JSON object (a null value is kept as empty text, a nested one as its JSON) and writes it back as strings. */
    public static final class Adapter extends TypeAdapter<AttrMap> {
        @Override
        public void write(JsonWriter out, AttrMap map) throws IOException {
            out.beginObject();
            for (Map.Entry<String, AttrValue> entry : map.entries()) {
                out.name(entry.getKey()).value(entry.getValue().getValue());
            }
            out.endObject();
        }

        @Override
        public AttrMap read(JsonReader in) throws IOException {
            AttrMap map = new AttrMap();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                JsonElement value = JsonParser.parseReader(in);
                map.put(name, value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            in.endObject();
            return map;
        }
    }
}
