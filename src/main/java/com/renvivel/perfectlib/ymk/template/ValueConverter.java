package com.renvivel.perfectlib.ymk.template;

/**
 * Reads the makeup SDK's numbers kept as text in its templates and metadata; a missing or
 * malformed value gives the caller's default.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return value == null ? defaultValue : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
