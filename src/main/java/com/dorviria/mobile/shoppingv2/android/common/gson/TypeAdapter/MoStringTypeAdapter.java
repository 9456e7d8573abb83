/*
 * Maps MoString to and from a plain JSON string for Gson. When an element can't be read as a
 * string, it falls back to an empty MoString.
 */
package com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dorviria.mobile.domain.data.model.MoString;

import java.lang.reflect.Type;

public class MoStringTypeAdapter implements JsonSerializer<MoString>, JsonDeserializer<MoString> {
    @Override
    public MoString deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // getAsString throws for a JSON object, for example; any such failure yields an empty
        // MoString from the no-argument constructor instead of ending the parse.
        try {
            return new MoString(json.getAsString());
        } catch (Exception e) {
            return new MoString();
        }
    }

    @Override
    public JsonElement serialize(MoString moString, Type type, JsonSerializationContext context) {
        if (moString == null) {
            return null;
        }
        // Concatenating with "" writes whatever MoString.toString returns.
        return new JsonPrimitive("" + moString);
    }
}
