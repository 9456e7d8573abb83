package com.renvivel.perfectlib.ph.template;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * The makeup SDK's template model: the palettes, patterns and colours its templates put into its
 * database (PaletteInfo, PatternInfo, PatternPaletteInfo, ColorInfo) and the readers and value
 * helpers its parsers and appliers share.
 */
public final class TemplateUtil {
    private TemplateUtil() {
    }

    /** A new id for a template row (a palette's colour set, a colour …). */
    public static String newGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The colour of a template's hex text, "RRGGBB" or "AARRGGBB" with or without "#" (an opaque
     * colour when no alpha is given). Text that is no such colour throws IllegalArgumentException.
     */
    public static int parseColor(String hex) {
        String digits = normalizeColor(hex);
        if (digits.length() != 6 && digits.length() != 8) {
            throw new IllegalArgumentException("not a colour: " + hex);
        }
        return Color.parseColor("#" + digits);
    }

    /** A template's colour text as the database keeps it: trimmed, upper case, without "#". */
    public static String normalizeColor(String hex) {
        String digits = hex == null ? "" : hex.trim();
        if (digits.startsWith("#")) {
            digits = digits.substring(1);
        }
        return digits.toUpperCase(Locale.US);
    }

    /** A template's flag text: "true" (any case) or "1". */
    public static boolean toBoolean(String text) {
        return !TextUtils.isEmpty(text) && ("1".equals(text.trim()) || Boolean.parseBoolean(text.trim()));
    }
}
