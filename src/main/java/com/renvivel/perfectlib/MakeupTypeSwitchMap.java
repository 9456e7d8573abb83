package com.renvivel.perfectlib;

import makeup.BeautyType;
import makeup.ContourType;

public abstract class MakeupTypeSwitchMap {
    /**
     * Indexed by ContourType ordinal: HIGHLIGHT maps to 1, CONTOUR to 2 and HIGHLIGHT_CONTOUR to
     * 3. Any other constant stays 0.
     */
    public static final int[] $SwitchMap$makeup$ContourType = new int[ContourType.values().length];
    public static final int[] $SwitchMap$makeup$BeautyType;

    static {
        // Each entry sits in its own try, so one absent enum constant skips only its own slot.
        try {
            $SwitchMap$makeup$ContourType[ContourType.HIGHLIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$ContourType[ContourType.CONTOUR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$ContourType[ContourType.HIGHLIGHT_CONTOUR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Sized from BeautyType when the class loads. SKIN_SMOOTHER maps to 1, FACE_RESHAPE to 2
        // and EYE_SIZE to 3, and all others stay 0.
        $SwitchMap$makeup$BeautyType = new int[BeautyType.values().length];
        try {
            $SwitchMap$makeup$BeautyType[BeautyType.SKIN_SMOOTHER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$BeautyType[BeautyType.FACE_RESHAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$BeautyType[BeautyType.EYE_SIZE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
