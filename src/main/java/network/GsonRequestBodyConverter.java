/*
 * Serializes one value to JSON with a fixed Gson adapter into an in-memory buffer and wraps the
 * bytes as a UTF-8 JSON request body. The Gson instance supplies the writer settings, such as null
 * serialization, while the adapter decides the shape of the JSON.
 */
package network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

import com.google.gson.stream.JsonWriter;

public final class GsonRequestBodyConverter implements Converter {
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(typeAdapter, "adapter");
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter; without it, characters still held in the writer
        // would be missing from the buffer.
        jsonWriter.close();
        return RequestBody.Companion.create(MediaType.Companion.get("application/json; charset=UTF-8"), buffer.readByteString());
    }
}
