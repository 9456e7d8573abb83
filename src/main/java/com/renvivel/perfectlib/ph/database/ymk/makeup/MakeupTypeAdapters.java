package com.renvivel.perfectlib.ph.database.ymk.makeup;

import com.renvivel.perfectlib.ph.database.ymk.makeup.Makeup.Look.Effect.Palette.Colors.ColorEntry;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Registers the shared deserializer for ColorEntry, so both fields below use the same instance.
 */
public abstract class MakeupTypeAdapters {

    public static final GuidTextDeserializer deserializer = new GuidTextDeserializer();

    public static final Gson typeAdapters = new GsonBuilder()
            .registerTypeAdapter(Makeup.Look.Effect.Palette.Colors.ColorEntry.class, deserializer)
            .create();

    public static class GuidTextDeserializer implements JsonDeserializer<ColorEntry> {

        @Override
        public ColorEntry deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
            // When root.isJsonPrimitive() holds, the whole value becomes the inner text and the guid is empty.
            if (root.isJsonPrimitive()) {
                return new ColorEntry("", root.getAsString());
            }

            // A key that obj.has does not report falls back to an empty string instead of failing.
            final JsonObject obj = root.getAsJsonObject();
            return new ColorEntry(
                    obj.has("attr_guid") ? obj.get("attr_guid").getAsString() : "",
                    obj.has("inner_text") ? obj.get("inner_text").getAsString() : ""
            );
        }
    }
}
