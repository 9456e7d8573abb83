/*
 * ListIterator over a BackingList that stores index as the position of the last element passed,
 * one less than the cursor, so nextIndex is index + 1 and previousIndex is index. Each operation
 * first compares the list's modification count with the recorded one. add, remove and set refresh
 * the recorded count after changing the list, so the iterator's own changes do not trip the check.
 */
package cyvalia;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class StateListIterator implements ListIterator, KMappedMarker {

   public final BackingList list;

   public int index;

   public int expectedModCount;

   public StateListIterator(BackingList list, int index) {
      super();
      this.list = list;
      // Starting at position 0 stores -1, so hasPrevious is false and the first next reads element
      // 0.
      this.index = index - 1;
      this.expectedModCount = this.list.getModCount();
   }

   public void add(Object element) {
      this.checkForComodification();
      // Inserts at the cursor and steps past the new element, so the following next returns the
      // element that was next before.
      this.list.add(this.index + 1, element);
      ++this.index;
      this.expectedModCount = this.list.getModCount();
   }

   public final void checkForComodification() {
      if (this.list.getModCount() != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }

   public boolean hasNext() {
      // True while a slot exists after index: in a list of 4, index 2 gives true and index 3 gives
      // false.
      return this.index < this.list.size() - 1;
   }

   public boolean hasPrevious() {
      return this.index >= 0;
   }

   public Object next() {
      this.checkForComodification();
      int nextIndex = this.index + 1;
      StateListUtils.rangeCheck(nextIndex, this.list.size());
      Object element = this.list.get(nextIndex);
      this.index = nextIndex;
      return element;
   }

   public int nextIndex() {
      return this.index + 1;
   }

   public Object previous() {
      this.checkForComodification();
      // Returns the element at index and then steps back, so next followed by previous returns the
      // same element.
      StateListUtils.rangeCheck(this.index, this.list.size());
      Object element = this.list.get(this.index);
      --this.index;
      return element;
   }

   public int previousIndex() {
      return this.index;
   }

   public void remove() {
      this.checkForComodification();
      // Removes the element at index, which after next is the one just returned and after previous
      // is the one before it.
      this.list.remove(this.index);
      --this.index;
      this.expectedModCount = this.list.getModCount();
   }

   public void set(Object element) {
      this.checkForComodification();
      // Replaces the element at index, which after next is the one just returned.
      this.list.set(this.index, element);
      this.expectedModCount = this.list.getModCount();
   }
}
