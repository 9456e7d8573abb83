/*
 * Constant tables of tracking key names: three string arrays and a map that marks keys as enabled.
 * Everything is static and is filled once, when the class loads.
 */
package app.tracking2;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract and holding only static members, so callers read the fields directly.
 */
public abstract class TrackingKeys {
    public static final String[] googleKeys = new String[]{"googleKw", "googleAdW", "Google-RT", "", ""};
    public static final String[] otherKeys = new String[]{"", "", "", ""};
    public static final String[] keys = new String[]{"", "", "", "", "", "", "", "", "", ""};
    /**
     * An anonymous HashMap subclass whose instance initializer does the puts; each stores
     * Boolean.TRUE, so get returns true for a listed key and null for any other.
     */
    public static final Map enabledKeys = new HashMap<String, Boolean>() {
        {
            Boolean bool = Boolean.TRUE;
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
            put("", bool);
        }
    };
}
