package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import av.f_2;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import v0.i_2;
import v0.j_2;

/**
 * Represents a message that contains its raw data.
 */
public final class RawData implements Parcelable {

    public static final Parcelable.Creator<RawData> CREATOR = i_2.a(new j_2<RawData>() {
        @Override
        public RawData createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new RawData(parcel, classLoader);
        }

        @Override
        public RawData[] newArray(int i) {
            return new RawData[i];
        }
    });
    public final String json;

    public RawData(Parcel parcel, ClassLoader classLoader) {
        // The single string written by writeToParcel is read back, and it may be null.
        json = parcel.readString();
    }

    /**
     * Constructor
     *
     * @param jsonObject String in JSON format.
     */
    public RawData(String jsonObject) {
        json = jsonObject;
    }

    public String getJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null json values as equal.
        return o == this ||
                (o instanceof RawData &&
                        TextUtils.equals(((RawData) o).getJson(), json));

    }

    @Override
    public int hashCode() {
        return json == null ? 0 : json.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(json);
    }

    /**
     * Builds a raw data message
     */
    public static class RawDataBuilder {

        public String json;

        /**
         * Sets Raw data object
         *
         * @param object The data in String format.
         * @return The raw data builder.
         */
        public RawDataBuilder setObject(String object) {
            this.json = object;
            return this;
        }

        /**
         * Build the {@link RawData}.
         *
         * @return The {@link RawData}
         */
        public RawData build() {
            // Both null and "" are rejected. setObject does no JSON check, so any non-empty string
            // passes here.
            if (TextUtils.isEmpty(json)) {
                throw new IllegalStateException("Your JSON data is empty. " +
                        "Please use setObject or setJsonText first.");
            }

            return new RawData(json);
        }

        /**
         * Set the JSON from an available string.
         * Note that the valid JSON string is a map or an array with size limitation and
         * JSON serialization.
         *
         * @param data The available JSON string.
         * @return The raw data builder.
         */
        public RawDataBuilder setJsonText(String data) {
            // data must be non-null. The bounds are inclusive and counted in chars. Two is the
            // smallest accepted length, as with "{}" or "[]".
            if (data.length() < 2 || data.length() > 2048) {
                throw new IllegalArgumentException(
                        "Raw data must be between 2~2048 characters.");
            }
            try {
                f_2 source = new f_2().K(data);
                JsonReader reader = JsonReader.of(source);
                // The parsed value is only type-checked. The original string is stored unchanged.
                Object object = reader.readJsonValue();
                // Only a top-level object or array is accepted. A valid JSON string, number,
                // boolean or null is still rejected.
                if (object instanceof Map || object instanceof List) {
                    this.json = data;
                } else {
                    throw new IllegalArgumentException(new JSONException("Not a valid JSON format"));
                }
                return this;
            } catch (IOException e) {
                // Parse failures come out as IllegalArgumentException wrapping a JSONException
                // that carries the reader's message.
                throw new IllegalArgumentException(new JSONException(e.getMessage()));
            }
        }
    }

}
