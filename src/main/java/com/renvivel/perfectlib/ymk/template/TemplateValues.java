package com.renvivel.perfectlib.ymk.template;

/** How a template's values are kept in the JSON of the SDK's mask rows. */
public final class TemplateValues {
    private TemplateValues() {
    }

    /** A resource path as a mask's JSON keeps it: the path itself, an empty text for none. */
    public static String encodePath(String path) {
        return path == null ? "" : path;
    }
}
