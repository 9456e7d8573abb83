package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import json.JsonMapper;

/**
 * A row of the makeup SDK's PatternInfo table: one pattern of its templates (its type, name,
 * thumbnail, the source it came from and its extra settings as JSON).
 */
public final class LabeledGroup {
    public final String guid;
    public final String patternType;
    public final String name;
    public final String thumbnail;
    public final String source;
    public final String supportMode;
    public final float version;
    public final boolean isNew;
    public final String skuGuid;
    public final ExtraData extraData;
    public final String extStr1;
    public final String extStr2;
    public final String textureSupportedMode;
    public final String hiddenInRoom;
    public final int positions;

    public LabeledGroup(String guid, String patternType, String name, String thumbnail, String source, String supportMode, float version,
                        boolean isNew, String skuGuid, ExtraData extraData, String extStr1, String extStr2, String textureSupportedMode,
                        String hiddenInRoom, int positions) {
        this.guid = guid;
        this.patternType = patternType;
        this.name = name;
        this.thumbnail = thumbnail;
        this.source = source;
        this.supportMode = supportMode;
        this.version = version;
        this.isNew = isNew;
        this.skuGuid = skuGuid;
        this.extraData = extraData;
        this.extStr1 = extStr1;
        this.extStr2 = extStr2;
        this.textureSupportedMode = textureSupportedMode;
        this.hiddenInRoom = hiddenInRoom;
        this.positions = positions;
    }

    public String getGuid() {
        return guid;
    }

    /** The pattern's type (its PatternType: the template section it came from). */
    public String getType() {
        return patternType;
    }

    /** The pattern's thumbnail path ("" for none). */
    public String getThumbnail() {
        return thumbnail;
    }

    /** The pattern's guid, as the cache cleaner names it. */
    public String getId() {
        return guid;
    }

    /** The pattern's thumbnail path as a list (the PatternInfo table keeps one ThumbPath): none when it is empty. */
    public List<String> getThumbPaths() {
        return TextUtils.isEmpty(thumbnail) ? Collections.<String>emptyList() : Collections.singletonList(thumbnail);
    }

    public String toLogString() {
        return "PatternInfo{guid=" + guid + ", type=" + patternType + ", thumbnail=" + thumbnail + ", skuGuid=" + skuGuid + "}";
    }

    /** A copy of a pattern with other thumbnail paths (the first one kept, "" for none). */
    public static final class Builder {
        private final LabeledGroup old;
        private String thumbnail;

        public Builder(LabeledGroup old) {
            this.old = old;
            this.thumbnail = old.thumbnail;
        }

        public Builder setThumbPaths(List<String> thumbPaths) {
            thumbnail = thumbPaths.isEmpty() ? "" : thumbPaths.get(0);
            return this;
        }

        public LabeledGroup build() {
            return new LabeledGroup(old.guid, old.patternType, old.name, thumbnail, old.source, old.supportMode, old.version, old.isNew,
                    old.skuGuid, old.extraData, old.extStr1, old.extStr2, old.textureSupportedMode, old.hiddenInRoom, old.positions);
        }
    }

    /** The pattern's extra settings (its attributes) as JSON text. */
    public String getJson() {
        return extraData == null ? "{}" : extraData.settings.toString();
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    /** The pattern's own file; the PatternInfo table keeps none, so "" (its masks carry the files). */
    public String getFilePath() {
        return "";
    }

    /** The pattern's extra settings of its ExtraData column; none for an empty column. */
    public static ExtraData parseExtra(String json) {
        return new ExtraData(TextUtils.isEmpty(json) ? new JsonObject() : JsonMapper.mapper.fromJson(json, JsonObject.class));
    }

    /** Keys are the PatternInfo columns that PatternInfoDao.readPattern reads back. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("PatternType", patternType);
        values.put("Name", name);
        values.put("ThumbPath", thumbnail);
        values.put("Source", source);
        values.put("SupportMode", supportMode);
        values.put("Version", version);
        values.put("ExtraData", extraData == null ? "" : JsonMapper.mapper.toJson(extraData.settings));
        values.put("IsNew", isNew ? 1 : 0);
        values.put("SkuGUID", skuGuid);
        values.put("ExtStr1", extStr1);
        values.put("ExtStr2", extStr2);
        values.put("TextureSupportedMode", textureSupportedMode);
        values.put("HiddenInRoom", hiddenInRoom);
        values.put("Positions", positions);
        return values;
    }

    /** The pattern's extra settings (its lipstick and eyebrow types, finish, ombre …) as the template gives them. */
    public static final class ExtraData {
        public final JsonObject settings;

        public ExtraData(JsonObject settings) {
            this.settings = settings;
        }

        /** Builds the settings of a template's pattern attributes, each under its attribute's name. */
        public static final class Builder {
            private final JsonObject settings = new JsonObject();

            public Builder lipstickType(String value) {
                settings.addProperty("lips_type", value);
                return this;
            }

            public Builder eyebrowType(String value) {
                settings.addProperty("eyebrow_type", value);
                return this;
            }

            public Builder eyebrow3dType(String value) {
                settings.addProperty("eyebrow3d_type", value);
                return this;
            }

            public Builder wigColoringMode(String value) {
                settings.addProperty("wig_coloring_mode", value);
                return this;
            }

            public Builder faceArtLayer2(String value) {
                settings.addProperty("face_art_layer2", value);
                return this;
            }

            public Builder type(String value) {
                settings.addProperty("type", value);
                return this;
            }

            public Builder ombreRange(String value) {
                settings.addProperty("ombre_range", value);
                return this;
            }

            public Builder ombreLineOffset(String value) {
                settings.addProperty("ombre_line_offset", value);
                return this;
            }

            public Builder wigModelMode(String value) {
                settings.addProperty("wig_model_mode", value);
                return this;
            }

            public Builder widthEnlarge(String value) {
                settings.addProperty("width_enlarge", value);
                return this;
            }

            public Builder upperEnlarge(String value) {
                settings.addProperty("upper_enlarge", value);
                return this;
            }

            public Builder lowerEnlarge(String value) {
                settings.addProperty("lower_enlarge", value);
                return this;
            }

            public Builder transparency(String value) {
                settings.addProperty("transparency", value);
                return this;
            }

            public Builder light(String value) {
                settings.addProperty("light", value);
                return this;
            }

            public Builder reflection(String value) {
                settings.addProperty("reflection", value);
                return this;
            }

            public Builder contrast(String value) {
                settings.addProperty("contrast", value);
                return this;
            }

            public Builder roughness(String value) {
                settings.addProperty("roughness", value);
                return this;
            }

            public Builder finishType(String value) {
                settings.addProperty("finish_type", value);
                return this;
            }

            public ExtraData build() {
                return new ExtraData(settings.deepCopy());
            }
        }
    }
}
