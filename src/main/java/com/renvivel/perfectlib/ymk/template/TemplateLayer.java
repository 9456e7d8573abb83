package com.renvivel.perfectlib.ymk.template;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One layer (effect) of a makeup template's look, as its EffectInfo row keeps it: its guid, look,
 * pattern and category, its colour set, how its colours are applied (LayerColorSpec, as JSON), its
 * order among the look's layers, where it goes (LayerGeometry, as JSON) and its style.
 */
public final class TemplateLayer {
    public final String guid;
    public final String presetGuid;
    public final String patternGuid;
    public final String type;
    public final String colorSetGuid;
    public final String colorCount;
    public final String colorSpec;
    public final String order;
    public final String geometry;
    public final String styleGuid;

    TemplateLayer(Builder builder) {
        this.guid = builder.guid;
        this.presetGuid = builder.presetGuid;
        this.patternGuid = builder.patternGuid;
        this.type = builder.type;
        this.colorSetGuid = builder.colorSetGuid;
        this.colorCount = builder.colorCount;
        this.colorSpec = builder.colorSpec;
        this.order = builder.order;
        this.geometry = builder.geometry;
        this.styleGuid = builder.styleGuid;
    }

    public static final class Builder {
        final String guid;
        final String presetGuid;
        final String patternGuid;
        final String type;
        String colorSetGuid;
        String colorCount;
        String colorSpec;
        String order;
        String geometry;
        String styleGuid;

        public Builder(String guid, String presetGuid, String patternGuid, String type) {
            this.guid = guid;
            this.presetGuid = presetGuid;
            this.patternGuid = patternGuid;
            this.type = type;
        }

        public Builder colors(String colorSetGuid, String colorCount) {
            this.colorSetGuid = colorSetGuid;
            this.colorCount = colorCount;
            return this;
        }

        public Builder colorSpec(String colorSpec) {
            this.colorSpec = colorSpec;
            return this;
        }

        public Builder order(String order) {
            this.order = order;
            return this;
        }

        public Builder geometry(String geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder styleGuid(String styleGuid) {
            this.styleGuid = styleGuid;
            return this;
        }

        public TemplateLayer build() {
            return new TemplateLayer(this);
        }
    }

    /** A layer's values as its template names them, kept as a JSON object. */
    abstract static class Values {
        final JSONObject values;

        Values(JSONObject values) {
            this.values = values;
        }

        public JSONObject toJson() {
            try {
                return new JSONObject(values.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    abstract static class ValuesBuilder<B> {
        final JSONObject values = new JSONObject();

        @SuppressWarnings("unchecked")
        B put(String key, Object value) {
            try {
                values.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
            return (B) this;
        }
    }

    static JSONObject parse(String json) {
        try {
            return json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** How a layer's colours are applied: intensity, shine, radius and the eyebrow's settings. */
    public static final class LayerColorSpec extends Values {
        LayerColorSpec(JSONObject values) {
            super(values);
        }

        /** The spec an EffectInfo row keeps as JSON text; an empty one for none or unreadable text. */
        public static LayerColorSpec fromJson(String json) {
            return new LayerColorSpec(parse(json));
        }

        /** The layer's intensity. */
        public int getLevel() {
            return values.optInt("intensity");
        }

        /** The layer's radius. */
        public int getOrder() {
            return values.optInt("radius");
        }

        public static final class Builder extends ValuesBuilder<Builder> {
            public Builder intensity(int intensity) {
                return put("intensity", intensity);
            }

            public Builder shineIntensity(int shineIntensity) {
                return put("shine_intensity", shineIntensity);
            }

            public Builder hiddenIntensity(int hiddenIntensity) {
                return put("hidden_intensity", hiddenIntensity);
            }

            public Builder radius(int radius) {
                return put("radius", radius);
            }

            public Builder eyebrow(int definition, int curvature, int thickness, int positionX, int positionY, int headLocation, int tailLocation) {
                return put("browdefinition", definition).put("browcurvature", curvature).put("browthickness", thickness)
                        .put("browpositionx", positionX).put("browpositiony", positionY)
                        .put("browheadlocation", headLocation).put("browtaillocation", tailLocation);
            }

            public LayerColorSpec build() {
                return new LayerColorSpec(values);
            }
        }
    }

    /** Where a layer goes: its palette, masks, position, finish and texture. */
    public static final class LayerGeometry extends Values {
        LayerGeometry(JSONObject values) {
            super(values);
        }

        /** The geometry an EffectInfo row keeps as JSON text; an empty one for none or unreadable text. */
        public static LayerGeometry fromJson(String json) {
            return new LayerGeometry(parse(json));
        }

        public String getPatternName() {
            return values.optString("position");
        }

        /** The palette the layer's colours come from. */
        public String getPatternSource() {
            return values.optString("palette_guid");
        }

        public int getPatternOrder() {
            return values.optInt("pattern_mask_index");
        }

        public int getBlendLevel() {
            return values.optInt("global_intensity");
        }

        public int getLayerOrder() {
            return values.optInt("palette_color_index");
        }

        // A nail layer's finger and finish, as the template gives them (text; "" where it gives none).

        /** The finger (nail_position), as NailPosition.value names it. */
        public String getBrowTailLocation() {
            return values.optString("nail_position");
        }

        public String getOccluderPath() {
            return values.optString("transparency");
        }

        public String getBrowTailPoint() {
            return values.optString("light");
        }

        public String getBrowHeadPoint() {
            return values.optString("diffuse");
        }

        public String getLowerHead3d() {
            return values.optString("reflection");
        }

        public String getBrowDefinition() {
            return values.optString("contrast");
        }

        public String getLowerMiddle3d() {
            return values.optString("roughness");
        }

        /** The finish type ("Metallic", "Matte" …). */
        public String getBrowHeadLocation() {
            return values.optString("finish_type");
        }

        public static final class Builder extends ValuesBuilder<Builder> {
            public Builder paletteGuid(String paletteGuid) {
                return put("palette_guid", paletteGuid);
            }

            public Builder itemGuid(String itemGuid) {
                return put("item_guid", itemGuid);
            }

            public Builder coloringSection(String coloringSection) {
                return put("coloring_section", coloringSection);
            }

            public Builder version(float version) {
                return put("version", (double) version);
            }

            public Builder globalIntensity(int globalIntensity) {
                return put("global_intensity", globalIntensity);
            }

            public Builder coloredMaskIndex(int coloredMaskIndex) {
                return put("colored_mask_index", coloredMaskIndex);
            }

            public Builder position(String position) {
                return put("position", position);
            }

            public Builder foundationIntensityMode(String mode) {
                return put("foundation_intensity_mode", mode);
            }

            public Builder patternMaskIndex(int patternMaskIndex) {
                return put("pattern_mask_index", patternMaskIndex);
            }

            public Builder paletteColorIndex(int paletteColorIndex) {
                return put("palette_color_index", paletteColorIndex);
            }

            public Builder skuSet(String skuSet) {
                return put("sku_set", skuSet);
            }

            public Builder ombreRange(String ombreRange) {
                return put("ombre_range", ombreRange);
            }

            public Builder ombreLineOffset(String ombreLineOffset) {
                return put("ombre_line_offset", ombreLineOffset);
            }

            public Builder textures(List<String> textures) {
                return put("textures", new org.json.JSONArray(textures));
            }

            public Builder thickness(int thickness) {
                return put("thickness", thickness);
            }

            public Builder smoothness(int smoothness) {
                return put("smoothness", smoothness);
            }

            public Builder nailPosition(String nailPosition) {
                return put("nail_position", nailPosition);
            }

            public Builder transparency(String transparency) {
                return put("transparency", transparency);
            }

            public Builder light(String light) {
                return put("light", light);
            }

            public Builder diffuse(String diffuse) {
                return put("diffuse", diffuse);
            }

            public Builder reflection(String reflection) {
                return put("reflection", reflection);
            }

            public Builder contrast(String contrast) {
                return put("contrast", contrast);
            }

            public Builder roughness(String roughness) {
                return put("roughness", roughness);
            }

            public Builder finishType(String finishType) {
                return put("finish_type", finishType);
            }

            public Builder texture(String textureGuid) {
                return put("texture", textureGuid);
            }

            public Builder textureIntensity(int intensity) {
                return put("texture_intensity", intensity);
            }

            public Builder textureScale(int scale) {
                return put("texture_scale", scale);
            }

            public Builder textureOffset(int offset) {
                return put("texture_offset", offset);
            }

            public LayerGeometry build() {
                return new LayerGeometry(values);
            }
        }
    }
}
