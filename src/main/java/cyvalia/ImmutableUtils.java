/*
 * Shared marker object plus a helper that always throws UnsupportedOperationException, declared to
 * return Void so it can be used in expressions.
 */
package cyvalia;

public abstract class ImmutableUtils {

   public static final Object sentinel = new Object();

   public static final Object getSentinel() {
      return sentinel;
   }

   public static final Void throwUnsupported() {
      throw new UnsupportedOperationException();
   }
}
