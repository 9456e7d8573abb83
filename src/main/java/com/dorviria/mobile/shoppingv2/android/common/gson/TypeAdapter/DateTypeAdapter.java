/*
 * Converts Date to and from JSON for Gson, as epoch milliseconds held in a string.
 */
package com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;


public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Accepts any element whose string form is a whole number; text such as "1.5" throws
        // NumberFormatException, which is not caught here.
        return new Date(Long.parseLong(json.getAsString()));
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        if (date == null) {
            return null;
        }
        // Written as a JSON string, not a number; a Date at 1000 ms becomes "1000".
        return new JsonPrimitive("" + date.getTime());
    }
}
