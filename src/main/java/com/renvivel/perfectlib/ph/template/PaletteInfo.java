package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

/**
 * A row of the makeup SDK's PaletteInfo table: one palette of its templates, whose colours are the
 * ColorInfo rows of its colour set. ext1 holds the palette's category, ext2 its colour number and
 * ext3 its subtype; extraData its finish settings as JSON.
 */
public final class PaletteInfo {
    public final String guid;
    public final String colorSetGuid;
    public final int colorCount;
    public final String name;
    public final String thumbnail;
    public final String source;
    public final float version;
    public final boolean isNew;
    public final String skuGuid;
    public final String ext1;
    public final String ext2;
    public final String ext3;
    public final String extraData;

    public PaletteInfo(String guid, String colorSetGuid, int colorCount, String name, String thumbnail, String source, float version,
                       boolean isNew, String skuGuid, String ext1, String ext2, String ext3, String extraData) {
        this.guid = guid;
        this.colorSetGuid = colorSetGuid;
        this.colorCount = colorCount;
        this.name = name;
        this.thumbnail = thumbnail;
        this.source = source;
        this.version = version;
        this.isNew = isNew;
        this.skuGuid = skuGuid;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.extraData = extraData;
    }

    public String getGuid() {
        return guid;
    }

    public String getPaletteGuid() {
        return guid;
    }

    /** The palette's makeup category as its template names it (Ext1). */
    public String getType() {
        return ext1;
    }

    public String getColorSetGuid() {
        return colorSetGuid;
    }

    public String getSource() {
        return source;
    }

    /** Keys are the PaletteInfo columns that PaletteInfoDao.fromCursor reads back. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("ColorSetGUID", colorSetGuid);
        values.put("ColorCount", colorCount);
        values.put("Name", name);
        values.put("Thumbnail", thumbnail);
        values.put("Source", source);
        values.put("Version", version);
        values.put("isNew", isNew ? 1 : 0);
        values.put("SkuGUID", skuGuid);
        values.put("Ext1", ext1);
        values.put("Ext2", ext2);
        values.put("Ext3", ext3);
        values.put("ExtraData", extraData);
        return values;
    }
}
