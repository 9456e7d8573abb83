/*
 * Turns raw response text into the body kept in RequestTask.Response: the Gson converter
 * deserialises JSON into a type fixed at construction, and the String converter passes the text
 * through unchanged.
 */
package app.download3;

import com.google.common.base.Preconditions;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface ResponseConverter {

    public static final class GsonResponseConverter implements ResponseConverter {
        public final Gson gson;
        public final Type type;

        public GsonResponseConverter(Gson jsonParser, TypeToken typeToken) {
            this.gson = Preconditions.checkNotNull(jsonParser);
            // The type is taken once from the TypeToken, so generic targets keep their type
            // parameters.
            this.type = Preconditions.checkNotNull(typeToken).getType();
        }

        @Override
        public Object parse(String text) {
            return this.gson.fromJson(text, this.type);
        }
    }

    public static final class StringResponseConverter implements ResponseConverter {
        @Override
        public String parse(String text) {
            return text;
        }
    }

    Object parse(String text);
}
