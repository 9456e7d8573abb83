package app.util2;

/** Utils for general usage. */
public abstract class ObjectUtils {
  /** Delegates to {@link java.util.Objects}. */
  public static abstract class ObjectUtilsJdk {

    /**
     * Returns {@code true} if the arguments are equal to each other and {@code false} otherwise.
     *
     * @see java.util.Objects#equals(Object, Object)
     */
    public static boolean equal(Object a, Object b) {
      // Null-safe: two nulls are equal, and a null never equals a non-null.
      return (java.util.Objects.equals(a, b));
    }

    /**
     * Generates a hash code for a sequence of input values.
     *
     * @see java.util.Objects#hash(Object...)
     */
    public static int hash(Object... values) {
      // Passing the array as the varargs argument gives the same hash as Arrays.hashCode of the
      // values.
      return java.util.Objects.hash(values);
    }
  }

  /** @see ObjectUtilsJdk#equal(Object, Object) */
  public static boolean equal(final Object a, final Object b) {
    return ObjectUtilsJdk.equal(a, b);
  }

  /** @see ObjectUtilsJdk#hash(Object...) */
  public static int hash(final Object... values) {
    // The array is passed straight through, so the values are not wrapped in a second array.
    return ObjectUtilsJdk.hash(values);
  }

  public static Object requireNonNull(final Object obj) {
    if (obj == null)
      throw new NullPointerException();
    return obj;
  }

  public static Object checkNotNull(final Object obj, final String message) {
    if (obj == null)
      throw new NullPointerException(message);
    return obj;
  }

  public static String toStringOrDefault(final Object object, final String defaultValue) {
    // The default is used only for a null object, not for a toString that returns null.
    return object != null ? object.toString() : defaultValue;
  }
}
