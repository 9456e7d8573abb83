package com.renvivel.perfectlib;

/**
 * Converts each emitted PaletteSource with the converter given at creation. A non-PaletteSource
 * input throws ClassCastException.
 */
public final class VtoPaletteMapper implements io.reactivex.functions.Function {
    public final VtoPalette.Converter converter;

    public static io.reactivex.functions.Function create(final VtoPalette.Converter converter) {
        return new VtoPaletteMapper(converter);
    }

    public VtoPaletteMapper(final VtoPalette.Converter converter) {
        this.converter = converter;
    }

    @Override
    public Object apply(final Object o) {
        return VtoPalette.Converter.convert(this.converter, (PaletteSource)o);
    }
}
