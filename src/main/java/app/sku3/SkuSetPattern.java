/*
 * Immutable row of the SkuSetSupportedPattern table: a SKU set id, a pattern guid and parsed
 * metadata. The metadata holds a thumbnail, a list of color references and ombre settings kept as
 * strings. The getters turn those strings into numbers with fixed fallbacks, and the metadata is
 * serialized to JSON when written and parsed from JSON when built from a row.
 */
package app.sku3;

import android.content.ContentValues;

import app.annotation.AlternateNames;
import app.cache.Ranges;
import com.renvivel.perfectlib.ymk.template.ValueConverter;
import json.JsonMapper;
import init.SdkConfig;

import java.util.Collections;
import java.util.List;

public class SkuSetPattern {

    /**
     * Unset builder fields stay null, including metadata, which toContentValues then serializes as
     * given.
     */
    public static class SkuSetPatternBuilder {

        public final String skuSetId;
        public String patternGuid;
        public PatternMetadata metadata;

        public SkuSetPatternBuilder(String skuSetId) {
            this.skuSetId = skuSetId;
        }

        public SkuSetPatternBuilder setPatternGuid(String patternGuid) {
            this.patternGuid = patternGuid;
            return this;
        }

        public SkuSetPatternBuilder setMetadata(PatternMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Replaces any metadata set earlier with the object parsed from the JSON string.
         */
        public SkuSetPatternBuilder setMetadataJson(String metadata) {
            this.metadata = SdkConfig.defaultConfig.fromJson(metadata, PatternMetadata.class);
            return this;
        }


        public SkuSetPattern build() {
            return new SkuSetPattern(this);
        }
    }

    public SkuSetPattern(SkuSetPatternBuilder builder) {
        this.skuSetId = builder.skuSetId;
        this.patternGuid = builder.patternGuid;
        this.metadata = builder.metadata;
    }

    public final String skuSetId;
    public final String patternGuid;
    public final PatternMetadata metadata;

    public PatternMetadata getMetadata() {
        return metadata;
    }

    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put(SkuSetPatternDao.COLUMN_SKU_SET_ID, skuSetId);
        cv.put(SkuSetPatternDao.COLUMN_PATTERN_GUID, patternGuid);
        cv.put(SkuSetPatternDao.COLUMN_METADATA, JsonMapper.mapper.toJson(metadata));
        return cv;
    }

    public static final class ColorReference {
        @AlternateNames("palette_guid")
        public final String paletteGuid;
        @AlternateNames("palette_color_index")
        public final String paletteColorIndex;

        /**
         * Every field starts as an empty string, so the numeric getters fall back to -1 until
         * parsing fills real values.
         */
        public ColorReference() {
            paletteGuid = "";
            paletteColorIndex = "";
            colorIntensity = "";
            shineIntensity = "";
        }

        public String getPaletteGuid() {
            return paletteGuid;
        }

        public int getPaletteColorIndexValue() {
            // Returns -1 when the string cannot be parsed, for example when it is empty.
            return ValueConverter.parseInt(paletteColorIndex, -1);
        }

        @AlternateNames("color_intensity")
        public final String colorIntensity;

        public int getColorIntensityIndex() {
            return ValueConverter.parseInt(colorIntensity, -1);
        }

        /**
         * Parses the same field as getColorIntensityIndex, so the two always return the same
         * value.
         */
        public int getColorIntensityLevel() {
            return ValueConverter.parseInt(colorIntensity, -1);
        }

        @AlternateNames("shine_intensity")
        public final String shineIntensity;

    }

    public static final class PatternMetadata {
        public String thumbnail = "";
        /**
         * The default is an immutable empty list, so a caller must replace the list rather than
         * add to it.
         */
        public List<ColorReference> colorReferences = Collections.emptyList();
        public String ombreRange = "";

        // -1000 is passed in as the fallback for an unparsable value
        public float getOmbreRangeValue() {
            // The parsed value, or -1000 when parsing fails, then goes through Ranges.clampUnit.
            return Ranges.clampUnit(ValueConverter.parseFloat(ombreRange, -1000f));
        }


        public String ombreLineOffset = "";

        public float getOmbreLineOffsetValue() {
            // Same fallback as the ombre range, but the value goes through Ranges.clampSignedUnit
            // instead.
            return Ranges.clampSignedUnit(ValueConverter.parseFloat(ombreLineOffset, -1000f));
        }


    }


}
