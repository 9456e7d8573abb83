// Stand-in for the live engine's effect settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): what the engine hands the SDK about one applied effect (EffectSetting), the values the SDK fills in for an effect (EffectSetting.Builder) and a look's layer (LookSetting).
package com.renvivel.perfectlib.fennero.camera;

import app.makeup.effect.MakeupStyleCatalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FenneRoSettings {
    private FenneRoSettings() {
    }

    /** The kinds of effect the engine applies with settings of their own. */
    public enum Category {
        EYE_BROW, FACE_CONTOUR, HAIR_DYE, LIP_LINER, LIP_STICK, EYE_SHADOW, SKIN_TONER, CUBE_EYEWEAR, REAL_3D_EYEWEAR, BLUSH, BACKGROUND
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
