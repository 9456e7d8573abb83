/*
 * Plugs Gson into Retrofit. Request bodies of any declared type are written by a
 * GsonRequestBodyConverter, and responses are parsed from the body's character stream with the
 * adapter for the declared type. Adapters are looked up once when Retrofit asks for a converter
 * and are then reused for every call. Companion.create builds the default Gson, and create(gson)
 * wraps one the caller supplies.
 */
package network;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.DateTypeAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

/**
 * Gson-based converter factory. It converts request and response bodies of any type; a String
 * response is the raw body text.
 */
public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;
    public static final int SIZE = 8;

    public static final GsonConverterFactory.Companion Companion = new Companion(null);

    public GsonConverterFactory(Gson gson, DefaultConstructorMarker marker) {
        this(gson);
    }

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static final String readString(ResponseBody responseBody) throws IOException {
        // OkHttp's string() reads the whole body into memory and closes it.
        return responseBody.string();
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // getAdapter throws if Gson cannot build an adapter for the type, which surfaces when
        // Retrofit creates the converter rather than on a call.
        TypeAdapter typeAdapter = this.gson.getAdapter(TypeToken.get(type));
        Gson gson = this.gson;
        Intrinsics.checkNotNullExpressionValue(typeAdapter, "adapter");
        return new GsonRequestBodyConverter(gson, typeAdapter);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // String responses are handed back as the raw body text; every other type is read from the
        // JSON body with the gson's adapters (Date, MoString).
        if (Intrinsics.areEqual(String.class, type)) return (Converter) value -> GsonConverterFactory.readString((ResponseBody) value);
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return (Converter) value -> {
            // try-with-resources closes the body even when parsing throws.
            try (ResponseBody body = (ResponseBody) value) {
                return adapter.read(this.gson.newJsonReader(body.charStream()));
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GsonConverterFactory create() {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .registerTypeAdapter(Date.class, new DateTypeAdapter())
                    .create();
            Intrinsics.checkNotNullExpressionValue(gson, "gson");
            return create(gson);
        }

        public final GsonConverterFactory create(Gson gson) {
            Intrinsics.checkNotNullParameter(gson, "gson");
            return new GsonConverterFactory(gson, null);
        }
    }
}
