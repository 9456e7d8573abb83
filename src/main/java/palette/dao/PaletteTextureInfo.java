/*
 * Holds one palette-to-texture pairing plus a JSON object of texture settings, and turns it into
 * the column values PaletteTextureInfoDao writes. ExtraData wraps that JSON object and reads named
 * settings from it, with fixed defaults for missing keys. Its getData hands out deep copies, so
 * callers cannot change the stored object through it. parseExtraData turns stored text back into
 * ExtraData.
 */
package palette.dao;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import com.google.common.base.Preconditions;
import json.JsonMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PaletteTextureInfo {

    public final String paletteId;
    public final String textureId;
    public final ExtraData extraData;

    /**
     * Shared by every row with no extra data; its JsonObject is held without copying.
     */
    public static final ExtraData EMPTY = new ExtraData(new JsonObject(), false);

    public PaletteTextureInfo(String paletteId, String textureId, ExtraData extraData) {
        this.paletteId = paletteId;
        this.textureId = textureId;
        this.extraData = extraData;
    }

    @NonNull
    public static ExtraData parseExtraData(String extraDataString) {
        // Null or empty text maps to the shared EMPTY. Otherwise the freshly parsed object is
        // wrapped without a copy, since no other reference to it exists.
        return TextUtils.isEmpty(extraDataString)
                ? EMPTY
                : new ExtraData((JsonObject)JsonMapper.mapper.fromJson(extraDataString, JsonObject.class), false);
    }

    public String getPaletteId() {
        return paletteId;
    }

    public String getTextureId() {
        return textureId;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public ContentValues toContentValues() {
        // Keys come from PaletteTextureInfoDao's package-private column names. A null extraData
        // stores a NULL ExtraData column; otherwise the deep copy returned by getData is
        // serialized to JSON.
        ContentValues values = new ContentValues();
        values.put(PaletteTextureInfoDao.COLUMN_PALETTE_ID, paletteId);
        values.put(PaletteTextureInfoDao.COLUMN_TEXTURE_ID, textureId);
        //noinspection ConstantConditions
        values.put(PaletteTextureInfoDao.COLUMN_EXTRA_DATA,
                extraData != null ? JsonMapper.mapper.toJson(extraData.getData(), JsonObject.class) : null);
        return values;
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static final class ExtraData {
        @NonNull
        public final JsonObject data;

        public ExtraData(@NonNull JsonObject data, boolean copy) {
            // A null data fails at once. copy true stores a deep copy, so later edits to the
            // caller's object do not reach this instance.
            Preconditions.checkNotNull(data);
            this.data = copy ? data.deepCopy() : data;
        }

        public JsonObject getData() {
            return data.deepCopy();
        }

        public int getGlowStrength() {
            // A missing key gives 0 here and in getShimmerDensity.
            return JsonMapper.getInt(data, "glow_strength", 0);
        }

        public int getShimmerColor() {
            // A missing shimmer_color passes an empty string to TemplateUtil.parseColor.
            final String shimmerColor = JsonMapper.getString(data, "shimmer_color", "");
            return TemplateUtil.parseColor(shimmerColor);
        }

        public int getShimmerDensity() {
            return JsonMapper.getInt(data, "shimmer_density", 0);
        }

        /** The texture's intensity, scale and offset as its template gives them; -1 where it gives none. */
        public int getIntensity() {
            return JsonMapper.getInt(data, "intensity", -1);
        }

        public int getScale() {
            return JsonMapper.getInt(data, "scale", -1);
        }

        public int getOffset() {
            return JsonMapper.getInt(data, "offset", -1);
        }

        @SuppressWarnings("unused")
        public String getGlowStrengthRaw() {
            // The raw getters return the stored element as text, or null when the key is absent,
            // and apply no defaults.
            JsonElement glowStrength = data.get("glow_strength");
            return glowStrength != null ? glowStrength.getAsString() : null;
        }

        @SuppressWarnings("unused")
        public String getShimmerColorRaw() {
            JsonElement shimmerColor = data.get("shimmer_color");
            return shimmerColor != null ? shimmerColor.getAsString() : null;
        }

        @SuppressWarnings("unused")
        public String getShimmerDensityRaw() {
            JsonElement shimmerDensity = data.get("shimmer_density");
            return shimmerDensity != null ? shimmerDensity.getAsString() : null;
        }
    }
}
