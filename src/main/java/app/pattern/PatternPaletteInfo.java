/*
 * Immutable record of one palette entry attached to a pattern, with helpers that parse its
 * string-encoded fields and write it out as a database row. Lists such as color indices and
 * intensities are stored as comma-separated strings and parsed on demand through the RadiusParser
 * and ColorCountParser functions. Free-form settings live in the nested ExtraSettings JSON
 * wrapper. The fields map one-to-one onto the columns named in toContentValues.
 */
package app.pattern;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import com.google.gson.JsonObject;

import json.JsonMapper;
import com.google.common.base.Preconditions;

public final class PatternPaletteInfo {

    /**
     * Wraps a settings JsonObject. Each getter passes JsonMapper a default: -1 for most keys, 0
     * for transparency, -1000 for brow position, curvature, thickness, head and tail and for both
     * ombre values, and "" for coloring_section.
     */
    public static final class ExtraSettings {
        public final JsonObject settings;

        /**
         * With deepCopy true, this wrapper is isolated from later changes to the caller's object;
         * with false it shares that object, as defaultExtra and parseExtra do. A null settings
         * object throws here.
         */
        public ExtraSettings(final JsonObject settings, boolean deepCopy) {
            Preconditions.checkNotNull(settings);
            this.settings = deepCopy ? settings.deepCopy() : settings;
        }

        /**
         * Returns a new copy on each call, so the caller's edits never reach the stored settings.
         */
        public JsonObject getSettings() {
            return settings.deepCopy();
        }

        public int getShimmerColor() {
            try {
                // Any throwable raised while reading or parsing the color is caught and yields -1.
                return TemplateUtil.parseColor(JsonMapper.getString(settings, "shimmer_color", ""));
            } catch (Throwable t) {
                return -1;
            }
        }

        public int getGloss() {
            return JsonMapper.getInt(settings, "gloss", -1);
        }

        public int getTransparency() {
            return JsonMapper.getInt(settings, "transparency", 0);
        }

        public int getShimmerIntensity() {
            return JsonMapper.getInt(settings, "shimmer_intensity", -1);
        }

        public int getShimmerDensity() {
            return JsonMapper.getInt(settings, "shimmer_density", -1);
        }

        public int getShimmerGranularity() {
            return JsonMapper.getInt(settings, "shimmer_granularity", -1);
        }

        public int getBrowCurvature() {
            return JsonMapper.getInt(settings, "browcurvature", -1000);
        }

        public int getBrowThickness() {
            return JsonMapper.getInt(settings, "browthickness", -1000);
        }

        public int getBrowPositionX() {
            return JsonMapper.getInt(settings, "browpositionx", -1000);
        }

        public int getBrowPositionY() {
            return JsonMapper.getInt(settings, "browpositiony", -1000);
        }
        public int getBrowDefinition(){
            return JsonMapper.getInt(settings, "browdefinition", -1);
        }

        public int getBrowHeadLocation(){return JsonMapper.getInt(settings, "browheadlocation", -1000);}

        public int getBrowTailLocation(){return JsonMapper.getInt(settings, "browtaillocation", -1000);}

        public int getThickness() {
            return JsonMapper.getInt(settings, "thickness", -1);
        }

        public int getSmoothness() {
            return JsonMapper.getInt(settings, "smoothness", -1);
        }

        public float getOmbreRange() {
            return JsonMapper.getFloat(settings, "ombre_range", (float) -1000);
        }

        public float getOmbreLineOffset() {
            return JsonMapper.getFloat(settings, "ombre_line_offset", (float) -1000);
        }

        public String getColoringSection() {
            return JsonMapper.getString(settings, "coloring_section", "");
        }
    }

    /**
     * Shared empty settings that parseExtra returns for empty input. It is built without a copy,
     * so changing its public settings object would change it for every holder.
     */
    public static final ExtraSettings defaultExtra = new ExtraSettings(new JsonObject(), false);

    public enum Edge {
        TOP("top"),
        BOTTOM("bottom");
        public final String value;

        Edge(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public final String patternGuid;

    public final String paletteGuid;

    /**
     * Comma-separated color indices such as "0,2", parsed by getPaletteColorIndices.
     */
    public final String paletteColorIndex;

    public final String source;

    public final int colorCount;

    /**
     * Comma-separated intensity values, parsed by getColorIntensityList.
     */
    public final String colorIntensities;

    public final String radius;

    public final String hiddenIntensity;

    public final PatternPaletteInfo.ExtraSettings extra;


    public PatternPaletteInfo(String patternGuid,
                       String paletteGuid,
                       String source,
                       int colorCount,
                       String colorIntensities,
                       String radius,
                       String hiddenIntensity,
                       PatternPaletteInfo.ExtraSettings extra) {
        // Form for palettes without color indices. paletteColorIndex becomes an empty string,
        // which parseIndices cannot parse, so getPaletteColorIndices yields an empty list.
        this(patternGuid, paletteGuid, /* paletteColorIndex = */"", source, colorCount, colorIntensities, radius, hiddenIntensity, extra);
    }

    public PatternPaletteInfo(String patternGuid,
                       String paletteGuid,
                       String paletteColorIndex,
                       String source,
                       int colorCount,
                       String colorIntensities,
                       String radius,
                       String hiddenIntensity,
                       PatternPaletteInfo.ExtraSettings extra) {
        this.patternGuid = patternGuid;
        this.paletteGuid = paletteGuid;
        this.paletteColorIndex = paletteColorIndex;
        this.source = source;
        this.colorCount = colorCount;
        this.colorIntensities = colorIntensities;
        this.radius = radius;
        this.hiddenIntensity = hiddenIntensity;
        this.extra = extra;
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    public String getPaletteGuid() {
        return paletteGuid;
    }

    public String getPaletteColorIndex() {
        return paletteColorIndex;
    }

    public List<Integer> getPaletteColorIndices() {
        return parseIndices(paletteColorIndex);
    }

    /**
     * @see SkuCatalog.SourceType
     */
    public String getSource() {
        return source;
    }

    public static List<Integer> parseIndices(String paletteColorIndices) {
        try {
            // Each split part passes through RadiusParser, which trims and parses it. transform is
            // lazy, but toList forces it inside the try, so any bad part, or null input, returns
            // an empty list rather than a partial one. For example, "1, 3" gives [1, 3] and "1,x"
            // gives [].
            return FluentIterable.from(Arrays.asList(paletteColorIndices.split(",")))
                    .transform(RadiusParser.getInstance())
                    .toList();
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    public int getColorCount() {
        return colorCount;
    }

    public String getColorIntensities() {
        return colorIntensities;
    }

    public final List<Integer> parseIntensities(String colorIntensities) {
        try {
            // Uses the same scheme as parseIndices but with ColorCountParser: "80,50" gives [80,
            // 50], while a single bad part gives an empty list.
            return FluentIterable.from(Arrays.asList(colorIntensities.split(",")))
                    .transform(ColorCountParser.getInstance())
                    .toList();
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    public List<Integer> getColorIntensityList() {
        return parseIntensities(getColorIntensities());
    }

    public String getRadius() {
        return radius;
    }

    public static Integer parseRadius(String radius) {
        // Null input throws NullPointerException and non-numeric text throws
        // NumberFormatException. Surrounding spaces are allowed, so " 12 " gives 12.
        return Integer.parseInt(Preconditions.checkNotNull(radius).trim());
    }

    public static Integer parseColorCount(String colorCountString) {
        // Follows the same rules as parseRadius.
        return Integer.parseInt(Preconditions.checkNotNull(colorCountString).trim());
    }

    public String getHiddenIntensity() {
        return hiddenIntensity;
    }

    public static PatternPaletteInfo.ExtraSettings parseExtra(String extraDataString) {
        // Null or empty input returns the shared defaultExtra instead of allocating a new one.
        // Other input is parsed as a JSON object with no catch, so a parse failure reaches the
        // caller.
        if (TextUtils.isEmpty(extraDataString)) {
            return defaultExtra;
        } else {
            return new PatternPaletteInfo.ExtraSettings((JsonObject) JsonMapper.mapper.fromJson(extraDataString, JsonObject.class), false);
        }
    }

    public PatternPaletteInfo.ExtraSettings getExtra() {
        return extra;
    }

    public ContentValues toContentValues() {
        ContentValues value = new ContentValues();
        value.put("PatternGUID", patternGuid);
        value.put("PaletteGUID", paletteGuid);
        value.put("PaletteColorIndex", paletteColorIndex);
        value.put("Source", source);
        value.put("ColorCount", colorCount);
        value.put("ColorIntensities", colorIntensities);
        value.put("Radius", radius);
        value.put("HiddenIntensity", hiddenIntensity);
        // Serializes a deep copy of the settings to a JSON string. A null extra leaves the column
        // null.
        value.put("extra", extra == null ? null : JsonMapper.mapper.toJson(extra.getSettings(), JsonObject.class));
        return value;
    }

}
