package com.renvivel.perfectlib.ymk.template;

import app.makeup.effect.ProductCategory;
import makeup.MakeupCategory;

/**
 * Reads the makeup SDK's numbers kept as text in its templates and metadata; a missing or
 * malformed value gives the caller's default.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    /** The number of the text, 0 for a missing or malformed one. */
    public static int parseInt(String value) {
        return parseInt(value, 0);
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

    /** The makeup category a template names, or null for a name the SDK doesn't know. */
    public static MakeupCategory parseCategory(String name) {
        for (MakeupCategory category : MakeupCategory.values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        return null;
    }

    /** The type name the server gives a product category: its feature type in lower case ("lipstick"). */
    public static String toTypeName(ProductCategory category) {
        return category.getFeatureType().name().toLowerCase(java.util.Locale.US);
    }

    /** Where a template's mask goes: each position a bit of the pattern's Positions column. */
    public enum Position {
        NONE(0), LEFT(1), RIGHT(2), BOTH(3);

        private final int flags;

        Position(int flags) {
            this.flags = flags;
        }

        public int getFlags() {
            return flags;
        }

        /** The position of a mask's label ("left", "right", "both", any case); NONE for any other. */
        public static Position of(String label) {
            for (Position position : values()) {
                if (position.name().equalsIgnoreCase(label)) {
                    return position;
                }
            }
            return NONE;
        }
    }
}
