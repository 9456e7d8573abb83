package com.renvivel.perfectlib.ymk.template;

import android.content.ContentValues;

import app.makeup.effect.MakeupStyleCatalog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A row of the makeup SDK's ColorInfo table: one colour of a colour set (a palette's, a look's or
 * a coloured mask's), with its category, its intensity, the source it came from and the engine's
 * parameters for it as JSON.
 */
public final class ColorEntry {
    public final String colorSetGuid;
    public final String type;
    public final String color;
    public final String intensity;
    public final String source;
    public final String extraData;
    public final String ext1;
    public final String ext2;

    public ColorEntry(String colorSetGuid, String type, String color, String intensity, String source, String extraData, String ext1, String ext2) {
        this.colorSetGuid = colorSetGuid;
        this.type = type;
        this.color = color;
        this.intensity = intensity;
        this.source = source;
        this.extraData = extraData;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }

    public String getId() {
        return colorSetGuid;
    }

    public String getColorSetGuid() {
        return colorSetGuid;
    }

    public String getColor() {
        return color;
    }

    /** The engine's parameters for the colour (ExtraData), as JSON text. */
    public String getExtraJson() {
        return extraData;
    }

    /**
     * The engine's values of the colour read from its ExtraData (the keys that
     * HairDyeColor.EngineParams.buildJsonObject writes: shimmer_intensity, shine_intensity and the
     * snapped level glow_intensity, kept as hue); each stays unset where the text lacks it or is no JSON.
     */
    public MakeupStyleCatalog.HairDyeColor.EngineParams getEngineParams() {
        MakeupStyleCatalog.HairDyeColor.EngineParams params = new MakeupStyleCatalog.HairDyeColor.EngineParams();
        try {
            JSONObject json = new JSONObject(extraData == null ? "{}" : extraData);
            params.shimmerIntensity = ValueConverter.parseInt(json.optString("shimmer_intensity"), params.shimmerIntensity);
            params.shineIntensity = ValueConverter.parseInt(json.optString("shine_intensity"), params.shineIntensity);
            params.hue = ValueConverter.parseInt(json.optString("glow_intensity"), params.hue);
        } catch (JSONException e) {
            // Not JSON: the values stay unset.
        }
        return params;
    }

    /** The colour's own guid as its template gives it (Ext1); empty where it has none. */
    public String getGuid() {
        return ext1 == null ? "" : ext1;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("ColorSetGUID", colorSetGuid);
        values.put("Type", type);
        values.put("Color", color);
        values.put("Intensity", intensity);
        values.put("Source", source);
        values.put("ExtraData", extraData);
        values.put("Ext1", ext1);
        values.put("Ext2", ext2);
        return values;
    }
}
