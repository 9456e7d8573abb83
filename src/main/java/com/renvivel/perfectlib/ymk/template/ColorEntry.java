package com.renvivel.perfectlib.ymk.template;

import android.content.ContentValues;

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
