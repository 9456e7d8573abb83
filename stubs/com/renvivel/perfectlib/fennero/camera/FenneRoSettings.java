// Stand-in for the live engine's effect settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): what the engine hands the SDK about one applied effect (EffectSetting) and a look's layer (LookSetting).
package com.renvivel.perfectlib.fennero.camera;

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
