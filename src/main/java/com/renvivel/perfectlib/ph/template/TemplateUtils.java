package com.renvivel.perfectlib.ph.template;

import android.text.TextUtils;

import com.renvivel.perfectlib.ph.YMKDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.pattern.PatternInfoDao;
import app.pattern.PatternPaletteInfoDao;
import palette.dao.PaletteInfoDao;

/**
 * Readers of the values a pattern's template gives its engine (numbers, number lists, colours and
 * flags, as attribute text or in its JSON), each giving the caller's default for a missing or
 * unreadable value, and the look-ups of patterns, their palettes and lipstick profiles.
 */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    public static float parseFloat(String text, float defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A list of count numbers ("1.5, 2, 0" or "[1.5,2,0]"); the default where the text gives another number of them or one isn't a number. */
    public static float[] parseFloatArray(String text, int count, float[] defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        String[] parts = text.replace("[", "").replace("]", "").trim().split("\\s*,\\s*|\\s+");
        if (parts.length != count) {
            return defaultValue;
        }
        float[] values = new float[count];
        try {
            for (int i = 0; i < count; i++) {
                values[i] = Float.parseFloat(parts[i]);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return values;
    }

    /** A colour's hex text ("#RRGGBB", "AARRGGBB" …), as TemplateUtil.parseColor reads it. */
    public static int parseColor(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return TemplateUtil.parseColor(text);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /** "true"/"false" (any case) or "1"/"0". */
    public static boolean parseBoolean(String text, boolean defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        String value = text.trim();
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    public static float getFloat(String key, JSONObject object, float defaultValue) {
        return parseFloat(object.optString(key), defaultValue);
    }

    public static float[] getFloatArray(String key, JSONObject object, int count, float[] defaultValue) {
        return parseFloatArray(object.optString(key), count, defaultValue);
    }

    public static int getColor(String key, JSONObject object, int defaultValue) {
        return parseColor(object.optString(key), defaultValue);
    }

    public static boolean getBoolean(String key, JSONObject object, boolean defaultValue) {
        return parseBoolean(object.optString(key), defaultValue);
    }

    /**
     * A lipstick profile as JSON text ({"type": "gloss", "option": …, "level": …}); null for a text
     * that is no such object.
     */
    public static MakeupStyleCatalog.LipstickProfile parseLipstickProfile(String text) {
        try {
            JSONObject object = new JSONObject(text);
            return new MakeupStyleCatalog.LipstickProfile(MakeupStyleCatalog.LipstickType.fromName(object.optString("type")),
                    object.optString("option"), object.optInt("level", -1));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The lipstick profile of a pattern: the lipstick type its template gives (its extra settings'
     * lips_type); null where the database holds no such pattern or it gives no type.
     */
    public static MakeupStyleCatalog.LipstickProfile getLipstickProfile(String patternGuid) {
        LabeledGroup pattern = PatternInfoDao.queryById(YMKDatabase.getReadableDatabase(), patternGuid);
        if (pattern == null) {
            return null;
        }
        try {
            String type = new JSONObject(pattern.getJson()).optString("lips_type");
            return TextUtils.isEmpty(type) ? null : new MakeupStyleCatalog.LipstickProfile(MakeupStyleCatalog.LipstickType.fromName(type), "", -1);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The guids of the patterns of a category from this source (visible ones only), in the order they were written. */
    public static List<String> getPatternGuids(ProductCategory category, MakeupStyleCatalog.SourceType source) {
        return new ArrayList<>(PatternInfoDao.queryGuidsByType(YMKDatabase.getReadableDatabase(),
                category.getFeatureType().name().toLowerCase(java.util.Locale.US), source.name(), true));
    }

    /** The masks of a pattern in the style catalogue's form (TemplateUtil.getPatternMasks), as the makeup state stores them. */
    public static List<MakeupStyleCatalog.MakeupMask> getPatternMasks(String patternGuid) {
        return TemplateUtil.getPatternMasks(patternGuid);
    }

    /** The palettes a pattern takes that the database holds, in the order its rows were written. */
    public static List<PaletteInfo> queryPalettes(String patternGuid) {
        List<PaletteInfo> palettes = new ArrayList<>();
        for (String paletteGuid : PatternPaletteInfoDao.queryByPatternGuid(YMKDatabase.getReadableDatabase(), patternGuid)) {
            PaletteInfo palette = PaletteInfoDao.getById(YMKDatabase.getReadableDatabase(), paletteGuid);
            if (palette != null) {
                palettes.add(palette);
            }
        }
        return palettes;
    }

    /** A holder of a pattern's palettes, loaded on first use. */
    public static MakeupStyleCatalog.PaletteHolder getPaletteHolder(String patternGuid) {
        return new MakeupStyleCatalog.PaletteHolder(patternGuid);
    }

    /** A pattern row as the style catalogue describes patterns (see TemplateUtil.toPatternSpec). */
    public static MakeupStyleCatalog.PatternSpec toPatternItem(LabeledGroup pattern) {
        return TemplateUtil.toPatternSpec(pattern);
    }
}
