package com.renvivel.perfectlib.internal;

import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import com.renvivel.perfectlib.fennero.camera.FaceContourSettings;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;
import makeup.SubType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the face contour a photo's effect state holds (its FACE_CONTOUR extra) by part: the layer of
 * a sub type (the highlight's first, then the contour's), its shade colours and the GUIDs it came
 * from, and builds the contour again with new intensities for some parts.
 */
public final class FaceContourLayers {
    private FaceContourLayers() {
    }

    /** The layer of the given sub type; null when the state's contour has none. */
    public static FaceContourSettings.Layer layerOf(MakeupStateStore state, SubType subType) {
        FaceContourSettings.Layer highlight = state.getContourHighlight();
        if (highlight != null && highlight.subType == subType) return highlight;
        FaceContourSettings.Layer shade = state.getContourShade();
        return shade != null && shade.subType == subType ? shade : null;
    }

    /** The layer's shade colours (HairDyeColor entries); empty for no layer. */
    public static List colorsOf(FaceContourSettings.Layer layer) {
        return layer != null && layer.colors != null ? layer.colors : Collections.emptyList();
    }

    public static List colorsOf(MakeupStateStore state, SubType subType) {
        return colorsOf(layerOf(state, subType));
    }

    /** The layer's place in the contour (0 for the first part); parts the state lacks sort last. */
    public static int slotOf(MakeupStateStore state, SubType subType) {
        FaceContourSettings.Layer layer = layerOf(state, subType);
        return layer != null ? layer.slot : Integer.MAX_VALUE / 2;
    }

    /** The product (item) the layer came from; null for no layer. */
    public static String productGuidOf(MakeupStateStore state, SubType subType) {
        FaceContourSettings.Layer layer = layerOf(state, subType);
        return layer != null ? layer.skuGuid : null;
    }

    /** The SKU (palette) the layer came from; null for no layer. */
    public static String skuGuidOf(MakeupStateStore state, SubType subType) {
        FaceContourSettings.Layer layer = layerOf(state, subType);
        return layer != null ? layer.getPaletteGuid() : null;
    }

    public static String subPaletteGuidOf(MakeupStateStore state, SubType subType) {
        FaceContourSettings.Layer layer = layerOf(state, subType);
        return layer != null ? layer.subPaletteGuid : null;
    }

    public static String patternGuidOf(MakeupStateStore state, SubType subType) {
        FaceContourSettings.Layer layer = layerOf(state, subType);
        return layer != null ? layer.getPatternGuid() : null;
    }

    /** The intensity of the state's contour; 0 for none. */
    public static int intensityOf(MakeupStateStore state) {
        Object contour = state.getExtra(ProductCategory.FACE_CONTOUR);
        return contour instanceof FaceContourSettings ? ((FaceContourSettings) contour).intensity : 0;
    }

    /**
     * The state's contour with the given intensities (by part sub type) put on its parts' colours, in
     * order; null when no intensity is given or the state holds no contour.
     */
    public static FaceContourSettings.Builder withIntensities(MakeupStateStore state, Map intensities) {
        FaceContourSettings.Layer highlight = state.getContourHighlight();
        FaceContourSettings.Layer shade = state.getContourShade();
        if (intensities.isEmpty() || (highlight == null && shade == null)) return null;
        return new FaceContourSettings.Builder().setHighlight(withIntensities(highlight, intensities))
                .setShade(withIntensities(shade, intensities)).setIntensity(intensityOf(state));
    }

    private static FaceContourSettings.Layer withIntensities(FaceContourSettings.Layer layer, Map intensities) {
        if (layer == null || !intensities.containsKey(layer.subType)) return layer;
        int[] values = (int[]) intensities.get(layer.subType);
        List colors = new ArrayList();
        List current = colorsOf(layer);
        for (int i = 0; i < current.size(); i++) {
            MakeupStyleCatalog.HairDyeColor color = new MakeupStyleCatalog.HairDyeColor((MakeupStyleCatalog.HairDyeColor) current.get(i));
            if (values != null && i < values.length) color.setIntensity(values[i]);
            colors.add(color);
        }
        return new FaceContourSettings.Layer(layer.productGuid, layer.skuGuid, layer.getPatternGuid(), layer.getPaletteGuid(),
                layer.subPaletteGuid, colors, layer.subType, layer.slot, layer.colorIndex);
    }
}
