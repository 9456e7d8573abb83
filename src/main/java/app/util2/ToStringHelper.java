package app.util2;

/** Utils for formatting toString for common usage. */
public abstract class ToStringHelper {
  /** Appends an identity to {@code builder} in the following pattern: "Simple class name{identity hash in hex" */
  public static void appendIdentity(final Object object, final StringBuilder builder) {
    if (object == null) {
      builder.append("null");
    } else {
      String typeName = object.getClass().getSimpleName();
      // The simple name is empty for anonymous classes. Fall back to the binary name after its
      // last dot, e.g. "Outer$1".
      if (typeName.length() <= 0) {
        typeName = object.getClass().getName();
        int index = typeName.lastIndexOf('.');
        if (index > 0) {
          typeName = typeName.substring(index + 1);
        }
      }
      builder.append(typeName).append('{').append(Integer.toHexString(System.identityHashCode(object)));
    }
  }
}
