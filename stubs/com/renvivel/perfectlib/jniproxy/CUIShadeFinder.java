// Stand-in for the makeup SDK's native shade finder (com.renvivel.perfectlib.jniproxy; its library libvenus_shadefinder.so is not rebuilt, so the path is only kept): the plain colour work it is asked for, done in Java with the CIE76 colour difference. getMatchingResult ranks the shades by their distance to the skin tone and writes each SkuData's order and distance (as the native side writes those fields); getNeighborShadeResult finds the nearest shade on each side of the best one: lighter/darker by L*, warmer/cooler by b* (towards yellow / towards blue).
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.perfectlib.NeighborResult;
import com.renvivel.perfectlib.ShadeFinderRecommendationHandler;
import com.renvivel.perfectlib.fennero.camera.LabColor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

public final class CUIShadeFinder {
    public final String libraryPath;

    public CUIShadeFinder(String libraryPath) {
        this.libraryPath = libraryPath;
    }

    public boolean getMatchingResult(LabColor skinTone, LabColor[] colors, ShadeFinderRecommendationHandler.SkuData[] data) {
        if (skinTone == null || colors.length != data.length) return false;
        float[] distances = new float[colors.length];
        Integer[] ranked = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            distances[i] = skinTone.deltaE(colors[i]);
            ranked[i] = i;
        }
        Arrays.sort(ranked, Comparator.comparingDouble(i -> distances[i]));
        try {
            Field order = ShadeFinderRecommendationHandler.SkuData.class.getDeclaredField("order");
            Field distance = ShadeFinderRecommendationHandler.SkuData.class.getDeclaredField("distance");
            order.setAccessible(true);
            distance.setAccessible(true);
            for (int rank = 0; rank < ranked.length; rank++) {
                order.setInt(data[ranked[rank]], rank);
                distance.setFloat(data[ranked[rank]], distances[ranked[rank]]);
            }
        } catch (ReflectiveOperationException e) {
            return false;
        }
        return true;
    }

    public boolean getNeighborShadeResult(LabColor[] colors, int bestIndex, NeighborResult result) {
        if (bestIndex < 0 || bestIndex >= colors.length) return false;
        LabColor best = colors[bestIndex];
        for (int i = 0; i < colors.length; i++) {
            if (i == bestIndex) continue;
            LabColor c = colors[i];
            float d = best.deltaE(c);
            if (c.l > best.l && (result.lighter_item_index < 0 || d < result.lighter_item_delta_e)) {
                result.lighter_item_index = i;
                result.lighter_item_delta_e = d;
            }
            if (c.l < best.l && (result.darker_item_index < 0 || d < result.darker_item_delta_e)) {
                result.darker_item_index = i;
                result.darker_item_delta_e = d;
            }
            if (c.b > best.b && (result.warmer_item_index < 0 || d < result.warmer_item_delta_e)) {
                result.warmer_item_index = i;
                result.warmer_item_delta_e = d;
            }
            if (c.b < best.b && (result.cooler_item_index < 0 || d < result.cooler_item_delta_e)) {
                result.cooler_item_index = i;
                result.cooler_item_delta_e = d;
            }
        }
        return true;
    }
}
