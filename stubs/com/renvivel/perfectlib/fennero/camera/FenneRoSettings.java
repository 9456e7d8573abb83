// Stand-in for the live engine's effect settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): what the engine hands the SDK about one applied effect (EffectSetting), the values the SDK fills in for an effect (EffectSetting.Builder) and a look's layer (LookSetting).
package com.renvivel.perfectlib.fennero.camera;

import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FenneRoSettings {
    private FenneRoSettings() {
    }

    /** The kinds of effect the engine applies with settings of their own. */
    public enum Category {
        EYE_BROW, FACE_CONTOUR, HAIR_DYE, LIP_LINER, LIP_STICK, EYE_SHADOW, SKIN_TONER, CUBE_EYEWEAR, REAL_3D_EYEWEAR, BLUSH, BACKGROUND,
        /** An effect the engine takes with no settings of its own. */
        OTHER;

        /** The kind of a product category's effect; OTHER for a category with no settings of its own. */
        public static Category of(ProductCategory category) {
            for (Category kind : values()) {
                if (kind.name().equals(category.name())) return kind;
            }
            return OTHER;
        }
    }

    /** One applied effect's settings, as the engine keeps them. */
    public interface EffectSetting {
        Category getCategory();

        String getPaletteGuid();

        String getPatternGuid();

        String getItemGuid();

        String getSkuGuid();

        String getBackgroundGuid();

        int getEyebrowIntensity();

        int getEyebrowThickness();

        int getEyebrowCurvature();

        int getEyebrowDefinition();

        int getEyebrowHeadPosition();

        int getEyebrowTailPosition();

        String getEyebrowShape();

        FaceContourSettings.Layer getContourHighlight();

        FaceContourSettings.Layer getContourShade();

        int getContourIntensity();

        List<Integer> getHairDyeColors();

        String getHairDyeStyle();

        List<Integer> getHairDyeIntensities();

        int getHairDyeBlendStrength();

        int getHairDyeShine();

        int getHairDyeRange();

        String getHairDyeOmbrePosition();

        int getLipLinerIntensity();

        int getLipLinerThickness();

        int getLipLinerSmoothness();

        int getLipLinerUpperOffset();

        int getLipLinerLowerOffset();

        int getLipLinerColor();

        String getLipLinerTexture();

        String getLipstickProfile();

        int getLipstickGloss();

        int getLipstickGlossIntensity();

        List<Integer> getEyeShadowColors();

        int getSkinTonerColor();

        int getSkinTonerIntensity();

        /** The blush's tint colour. */
        int getBlushColors();

        int getBlushIntensity();

        /** The blush's texture name ("blush_texture_shimmer", "blush_texture_satin" …). */
        String getBlushShimmer();

        int getBlushGlow();

        /** The palette layers the SDK put on (a lip liner's, an eye shadow's slots). */
        List getLayers();

        /**
         * The values the SDK fills in for one effect before the engine takes it (ApplyEffectUtility's
         * fill*Parameters): the lip liner's, the palette colours', the brow's, the contour's, the
         * foundation's and the hair dye's. It keeps them and hands nothing on (no engine).
         */
        final class Builder {
            public int lipLinerColor;
            public int lipLinerThickness;
            public int lipLinerSmoothness;
            public int lipLinerStrength;
            public int lipLinerSharpness;
            public int lipLinerBlur;
            public List lipLiners = Collections.emptyList();
            public final List<Integer> colors = new ArrayList<>();
            public final List<Integer> glowIntensities = new ArrayList<>();
            public final List<Integer> shimmerIntensities = new ArrayList<>();
            public final List<Integer> shineIntensities = new ArrayList<>();
            public int browPositionX;
            public int browPositionY;
            public int browThickness;
            public int browCurvature;
            public int browDefinition;
            public int browHeadLocation;
            public int browTailLocation;
            public FaceContourSettings.Layer contourHighlight;
            public FaceContourSettings.Layer contourShade;
            public int coverageIntensity;
            public int skinSmoothIntensity;
            public List hairDyePaletteGuids = Collections.emptyList();
            public List hairDyeIntensities = Collections.emptyList();
            public List hairDyeLevels = Collections.emptyList();
            public float ombreRange;
            public float ombreLineOffset;
            public MakeupStyleCatalog.HairDyePattern hairDyePattern = MakeupStyleCatalog.HairDyePattern.NONE;
            public String coloringSection;
            public ProductCategory category = ProductCategory.UNDEFINED;
            public String mode;
            public String itemGuid;
            public String skuGuid;
            public String paletteGuid;
            public String patternGuid;
            public String backgroundGuid;

            public Builder() {
            }

            /** A builder that starts from the given setting's values. */
            public Builder(EffectSetting setting) {
                category = setting.getCategory() == Category.OTHER ? ProductCategory.UNDEFINED : ProductCategory.valueOf(setting.getCategory().name());
                itemGuid = setting.getItemGuid();
                skuGuid = setting.getSkuGuid();
                paletteGuid = setting.getPaletteGuid();
                patternGuid = setting.getPatternGuid();
                backgroundGuid = setting.getBackgroundGuid();
                browThickness = setting.getEyebrowThickness();
                browCurvature = setting.getEyebrowCurvature();
                browDefinition = setting.getEyebrowDefinition();
                browHeadLocation = setting.getEyebrowHeadPosition();
                browTailLocation = setting.getEyebrowTailPosition();
                contourHighlight = setting.getContourHighlight();
                contourShade = setting.getContourShade();
                coverageIntensity = setting.getContourIntensity();
                hairDyeIntensities = setting.getHairDyeIntensities();
                coloringSection = setting.getHairDyeStyle();
                lipLinerStrength = setting.getLipLinerIntensity();
                lipLinerThickness = setting.getLipLinerThickness();
                lipLinerSmoothness = setting.getLipLinerSmoothness();
                lipLinerColor = setting.getLipLinerColor();
                lipLiners = setting.getLayers();
                colors.addAll(setting.getEyeShadowColors());
            }

            public Builder setCategory(ProductCategory category) {
                this.category = category;
                return this;
            }

            public Builder setMode(String mode) {
                this.mode = mode;
                return this;
            }

            public Builder setItemGuid(String itemGuid) {
                this.itemGuid = itemGuid;
                return this;
            }

            public Builder setSkuGuid(String skuGuid) {
                this.skuGuid = skuGuid;
                return this;
            }

            public Builder setPaletteGuid(String paletteGuid) {
                this.paletteGuid = paletteGuid;
                return this;
            }

            public Builder setPatternGuid(String patternGuid) {
                this.patternGuid = patternGuid;
                return this;
            }

            public Builder setBackgroundGuid(String backgroundGuid) {
                this.backgroundGuid = backgroundGuid;
                return this;
            }

            /** The setting the engine takes, read from the values filled in. */
            public EffectSetting build() {
                return new Built(this);
            }

            public Builder setLipLinerColor(int color) {
                lipLinerColor = color;
                return this;
            }

            public Builder setLipLinerThickness(int thickness) {
                lipLinerThickness = thickness;
                return this;
            }

            public Builder setLipLinerSmoothness(int smoothness) {
                lipLinerSmoothness = smoothness;
                return this;
            }

            public Builder setLipLinerStrength(int strength) {
                lipLinerStrength = strength;
                return this;
            }

            public Builder setLipLinerSharpness(int sharpness) {
                lipLinerSharpness = sharpness;
                return this;
            }

            public Builder setLipLinerBlur(int blur) {
                lipLinerBlur = blur;
                return this;
            }

            public Builder setLipLiners(List lipLiners) {
                this.lipLiners = lipLiners;
                return this;
            }

            /** Adds one palette colour; the three intensities below are added along with it. */
            public Builder addColor(int color) {
                colors.add(color);
                return this;
            }

            public Builder addGlowIntensity(int intensity) {
                glowIntensities.add(intensity);
                return this;
            }

            public Builder addShimmerIntensity(int intensity) {
                shimmerIntensities.add(intensity);
                return this;
            }

            public Builder addShineIntensity(int intensity) {
                shineIntensities.add(intensity);
                return this;
            }

            public Builder setBrowPositionX(int value) {
                browPositionX = value;
                return this;
            }

            public Builder setBrowPositionY(int value) {
                browPositionY = value;
                return this;
            }

            public Builder setBrowThickness(int value) {
                browThickness = value;
                return this;
            }

            public Builder setBrowCurvature(int value) {
                browCurvature = value;
                return this;
            }

            public Builder setBrowDefinition(int value) {
                browDefinition = value;
                return this;
            }

            public Builder setBrowHeadLocation(int value) {
                browHeadLocation = value;
                return this;
            }

            public Builder setBrowTailLocation(int value) {
                browTailLocation = value;
                return this;
            }

            public Builder setContourHighlight(FaceContourSettings.Layer highlight) {
                contourHighlight = highlight;
                return this;
            }

            public Builder setContourShade(FaceContourSettings.Layer shade) {
                contourShade = shade;
                return this;
            }

            public Builder setCoverageIntensity(int intensity) {
                coverageIntensity = intensity;
                return this;
            }

            public Builder setSkinSmoothIntensity(int intensity) {
                skinSmoothIntensity = intensity;
                return this;
            }

            public Builder setHairDyePaletteGuids(List paletteGuids) {
                hairDyePaletteGuids = paletteGuids;
                return this;
            }

            public Builder setHairDyeIntensities(List intensities) {
                hairDyeIntensities = intensities;
                return this;
            }

            public Builder setHairDyeLevels(List levels) {
                hairDyeLevels = levels;
                return this;
            }

            public Builder setOmbreRange(float range) {
                ombreRange = range;
                return this;
            }

            public Builder setOmbreLineOffset(float offset) {
                ombreLineOffset = offset;
                return this;
            }

            public Builder setHairDyePattern(MakeupStyleCatalog.HairDyePattern pattern) {
                hairDyePattern = pattern;
                return this;
            }

            public Builder setColoringSection(String section) {
                coloringSection = section;
                return this;
            }
        }
    }

    /** An effect's settings as its builder filled them in (what the engine would take). */
    static final class Built implements EffectSetting {
        private final EffectSetting.Builder b;

        Built(EffectSetting.Builder builder) {
            b = builder;
        }

        private static int first(List<Integer> values) {
            return values.isEmpty() ? 0 : values.get(0);
        }

        public Category getCategory() { return Category.of(b.category); }
        public String getPaletteGuid() { return b.paletteGuid; }
        public String getPatternGuid() { return b.patternGuid; }
        public String getItemGuid() { return b.itemGuid; }
        public String getSkuGuid() { return b.skuGuid; }
        public String getBackgroundGuid() { return b.backgroundGuid; }
        public int getEyebrowIntensity() { return 0; }
        public int getEyebrowThickness() { return b.browThickness; }
        public int getEyebrowCurvature() { return b.browCurvature; }
        public int getEyebrowDefinition() { return b.browDefinition; }
        public int getEyebrowHeadPosition() { return b.browHeadLocation; }
        public int getEyebrowTailPosition() { return b.browTailLocation; }
        public String getEyebrowShape() { return ""; }
        public FaceContourSettings.Layer getContourHighlight() { return b.contourHighlight; }
        public FaceContourSettings.Layer getContourShade() { return b.contourShade; }
        public int getContourIntensity() { return b.coverageIntensity; }
        public List<Integer> getHairDyeColors() { return b.colors; }
        public String getHairDyeStyle() { return b.coloringSection; }
        public List<Integer> getHairDyeIntensities() { return b.hairDyeIntensities; }
        public int getHairDyeBlendStrength() { return 0; }
        public int getHairDyeShine() { return first(b.shineIntensities); }
        public int getHairDyeRange() { return Math.round(b.ombreRange); }
        public String getHairDyeOmbrePosition() { return ""; }
        public int getLipLinerIntensity() { return b.lipLinerStrength; }
        public int getLipLinerThickness() { return b.lipLinerThickness; }
        public int getLipLinerSmoothness() { return b.lipLinerSmoothness; }
        public int getLipLinerUpperOffset() { return 0; }
        public int getLipLinerLowerOffset() { return 0; }
        public int getLipLinerColor() { return b.lipLinerColor; }
        public String getLipLinerTexture() { return ""; }
        public String getLipstickProfile() { return ""; }
        public int getLipstickGloss() { return 0; }
        public int getLipstickGlossIntensity() { return 0; }
        public List<Integer> getEyeShadowColors() { return b.colors; }
        public int getSkinTonerColor() { return first(b.colors); }
        public int getSkinTonerIntensity() { return b.coverageIntensity; }
        public int getBlushColors() { return first(b.colors); }
        public int getBlushIntensity() { return first(b.glowIntensities); }
        public String getBlushShimmer() { return ""; }
        public int getBlushGlow() { return first(b.glowIntensities); }
        public List getLayers() { return b.lipLiners; }
    }

    /** A look's layer: its pattern, its palette and, for accessories, the accessory's palette. */
    public static final class LookSetting {
        public final String patternGuid;
        public final String paletteGuid;
        public final String accessoryPaletteGuid;

        public LookSetting(String patternGuid, String paletteGuid, String accessoryPaletteGuid) {
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.accessoryPaletteGuid = accessoryPaletteGuid;
        }
    }
}
