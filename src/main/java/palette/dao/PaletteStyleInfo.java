package palette.dao;

import android.content.ContentValues;

/** A row of the makeup SDK's PaletteStyleInfo table: one style of a palette, with its ratio, feather and highlight strengths. */
public final class PaletteStyleInfo {
    public final String paletteGuid;
    public final String styleGuid;
    public final int innerRatio;
    public final int featherStrength;
    public final int highlightStrength;

    public PaletteStyleInfo(String paletteGuid, String styleGuid, int innerRatio, int featherStrength, int highlightStrength) {
        this.paletteGuid = paletteGuid;
        this.styleGuid = styleGuid;
        this.innerRatio = innerRatio;
        this.featherStrength = featherStrength;
        this.highlightStrength = highlightStrength;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("PaletteGUID", paletteGuid);
        values.put("StyleGUID", styleGuid);
        values.put("InnerRatio", innerRatio);
        values.put("FeatherStrength", featherStrength);
        values.put("HighlightStrength", highlightStrength);
        return values;
    }
}
