package com.renvivel.perfectlib.ymk.template;

import app.makeup.effect.MakeupStyleCatalog;

import java.util.List;

/** Puts intensities on a palette's colours, one a colour by position. */
public final class ColorIntensities {
    private ColorIntensities() {
    }

    /** Each colour takes its intensity by position; one with none given (or -1) takes the default. */
    public static void fill(List colors, List intensities, int defaultIntensity) {
        for (int i = 0; i < colors.size(); i++) {
            int intensity = i < intensities.size() ? (Integer) intensities.get(i) : -1;
            ((MakeupStyleCatalog.HairDyeColor) colors.get(i)).setIntensity(intensity != -1 ? intensity : defaultIntensity);
        }
    }

    /** The colours that an intensity is given for (not -1) take it; the others keep theirs. */
    public static void override(List colors, List intensities) {
        for (int i = 0; i < colors.size() && i < intensities.size(); i++) {
            int intensity = (Integer) intensities.get(i);
            if (intensity != -1) {
                ((MakeupStyleCatalog.HairDyeColor) colors.get(i)).setIntensity(intensity);
            }
        }
    }
}
