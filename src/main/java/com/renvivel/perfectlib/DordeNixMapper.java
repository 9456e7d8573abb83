package com.renvivel.perfectlib;

import java.util.List;

import io.reactivex.functions.Function;

public final class DordeNixMapper implements Function {
    public static final DordeNixMapper INSTANCE = new DordeNixMapper();

    public static Function instance() {
        return INSTANCE;
    }

    /**
     * Holds no state and converts one received list through DordeNixHandler.mapLooks.
     */
    @Override
    public Object apply(Object o) {
        return DordeNixHandler.mapLooks((List) o);
    }
}
