package com.renvivel.perfectlib.ymk.template;

import app.makeup.effect.ProductCategory;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import effect.FeatureType;
import makeup.MakeupCategory;

/**
 * Reads the makeup SDK's numbers kept as text in its templates and metadata; a missing or
 * malformed value gives the caller's default.
 */
public final class ValueConverter {
    /**
     * The sections of a makeup template, in the order they are read: one per feature type, named
     * as the server writes SKUs' feature types ("lipstick", "eye_shadow" …).
     */
    public static final List<String> SECTION_NAMES = sectionNames();

    private ValueConverter() {
    }

    private static List<String> sectionNames() {
        List<String> names = new ArrayList<>();
        for (FeatureType type : FeatureType.values()) {
            if (type != FeatureType.UNDEFINED) {
                names.add(type.name().toLowerCase(Locale.US));
            }
        }
        return Collections.unmodifiableList(names);
    }

    /** A template's version text; the template model's own version where it gives none or no number. */
    public static float parseVersion(String value) {
        return parseFloat(value, TemplateUtil.TEMPLATE_VERSION);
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
