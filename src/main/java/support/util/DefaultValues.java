/*
 * Returns value unless it is null, in which case it returns fallback, which may itself be null.
 */
package support.util;

public abstract class DefaultValues {
    public static java.lang.Object firstNonNull(java.lang.Object value, java.lang.Object fallback) {
        return value == null ? fallback : value;
    }
}
