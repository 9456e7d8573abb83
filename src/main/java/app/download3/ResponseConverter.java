package app.download3;

import com.google.common.base.Preconditions;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Turns raw response text into the body. A null result makes Builder.getBody fail.
 */
public interface ResponseConverter {

    public static final class GsonResponseConverter implements ResponseConverter {
        public final Gson gson;
        public final Type type;

        public GsonResponseConverter(Gson jsonParser, TypeToken typeToken) {
            this.gson = (Gson) Preconditions.checkNotNull(jsonParser);
            // The target type is read from the token once, at construction.
            this.type = ((TypeToken) Preconditions.checkNotNull(typeToken)).getType();
        }

        @Override
        public Object parse(String str) {
            return this.gson.fromJson(str, this.type);
        }
    }

    public static final class StringResponseConverter implements ResponseConverter {
        @Override
        public String parse(String str) {
            // Returns the text unchanged. A GET error response yields an empty string.
            return str;
        }
    }

    Object parse(String str);
}
