package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class PaletteFunction implements Function {

    public final VtoPalette.PaletteMajorPalette palette;

    public PaletteFunction(VtoPalette.PaletteMajorPalette palette) {
        this.palette = palette;
    }

    public static Function create(VtoPalette.PaletteMajorPalette palette) {
        return new PaletteFunction(palette);
    }

    @Override
    public Object apply(Object item) {
        // Each PatternInfo is mapped in the context of the palette bound at construction.
        return VtoPalette.PaletteMajorPalette.createPattern(this.palette, (PatternInfo)item);
    }
}
