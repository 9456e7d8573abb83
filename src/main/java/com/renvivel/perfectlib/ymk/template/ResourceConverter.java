package com.renvivel.perfectlib.ymk.template;

/** A downloaded resource's path as the engine's JSON takes it: the path itself, or "" for none. */
public final class ResourceConverter {
    private ResourceConverter() {
    }

    public static String toResourceValue(String path) {
        return path == null ? "" : path;
    }
}
