/*
 * Ignores its argument and always returns the same fixed mask string, for any value including
 * null.
 */
package support.util;

public abstract class Masker {
    public static java.lang.Object mask(java.lang.Object value) {
        return "#####";
    }
}
