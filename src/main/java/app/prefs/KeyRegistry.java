/*
 * Holds one shared, insertion-ordered set that starts empty and can be reached directly or through
 * the getter.
 */
package app.prefs;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class KeyRegistry {
    public static final Set entries = new LinkedHashSet();

    public static final Set getEntries() {
        return entries;
    }
}
