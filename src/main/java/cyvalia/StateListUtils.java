/*
 * Shared helpers for state-list code: a marker object, bounds checking, and the error thrown when
 * a list is modified through an iterator.
 */
package cyvalia;

public abstract class StateListUtils {

   public static final Object sentinel = new Object();

   public static final Object getSentinel() {
      return sentinel;
   }

   /**
    * Declared to return Void but always throws, through the same IllegalStateException path.
    */
   public static final Void throwIteratorModification() {
      return throwStateListModification();
   }

   /**
    * Accepts 0 to size - 1; for size 3, index 3 throws IndexOutOfBoundsException with the message
    * "index (3) is out of bound of [0, 3)".
    */
   public static final void rangeCheck(int index, int size) {
      checkIndex(index, size);
   }

   public static final Void throwStateListModification() {
      throw new IllegalStateException("Cannot modify a state list through an iterator".toString());
   }

   public static final void checkIndex(int index, int size) {
      if (index < 0 || index >= size) {
         String message = "index (" + index + ") is out of bound of [" + "0, " + size + ')';
         throw new IndexOutOfBoundsException(message.toString());
      }
   }
}
