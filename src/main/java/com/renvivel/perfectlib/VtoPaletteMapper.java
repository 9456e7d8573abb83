package com.renvivel.perfectlib;

/**
 * Makes each emitted PatternInfo a sub-palette of the detail given at creation. A non-PatternInfo
 * input throws ClassCastException.
 */
public final class VtoPaletteMapper implements io.reactivex.functions.Function {
    public final VtoDetail.PaletteMajorDetail converter;

    public static io.reactivex.functions.Function create(final VtoDetail.PaletteMajorDetail converter) {
        return new VtoPaletteMapper(converter);
    }

    public VtoPaletteMapper(final VtoDetail.PaletteMajorDetail converter) {
        this.converter = converter;
    }

    @Override
    public Object apply(final Object o) {
        return VtoDetail.PaletteMajorDetail.createSubPalette(this.converter, (PatternInfo)o);
    }
}
