/*
 * Iterates a BackingMap's entries through MapIteratorBase and hands out a fresh entry on each next
 * call, with the current key and value copied into it. setValue on that entry first throws
 * ConcurrentModificationException when the map's modification count differs from the count the
 * iterator expects. Otherwise it writes through to the map with put and then updates its own copy.
 */
package cyvalia;

import kotlin.jvm.internal.Intrinsics;
import db0.a_2;
import db0.e_2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends MapIteratorBase implements Iterator, a_2 {

   public MapEntryIterator(BackingMap map, Iterator iterator) {
      super(map, iterator);
   }

   public Map.Entry next() {
      this.advance();
      // A null current entry after advance is reported as an IllegalStateException rather than
      // returned.
      if (this.getCurrent() == null) {
         throw new IllegalStateException();
      } else {
         // Entry whose value changes are written back to the map
         final class IteratorEntry implements Map.Entry, e_2.a_2 {
            public final Object key;
            public Object value;

            {
               // Key and value are captured once at creation, so getValue does not reflect later
               // map changes made other than through this entry.
               Map.Entry current = MapEntryIterator.this.getCurrent();
               Intrinsics.checkNotNull(current);
               this.key = current.getKey();
               current = MapEntryIterator.this.getCurrent();
               Intrinsics.checkNotNull(current);
               this.value = current.getValue();
            }

            public void setValueInternal(Object value) {
               this.value = value;
            }

            public Object getKey() {
               return this.key;
            }

            public Object getValue() {
               return this.value;
            }

            public Object setValue(Object newValue) {
               if (MapEntryIterator.this.getMap().getModCount() != MapIteratorBase.getExpectedModCount(MapEntryIterator.this)) {
                  throw new ConcurrentModificationException();
               } else {
                  // The returned old value comes from this entry's copy, not from a fresh read of
                  // the map.
                  Object oldValue = this.getValue();
                  MapEntryIterator.this.getMap().put(this.getKey(), newValue);
                  this.setValueInternal(newValue);
                  return oldValue;
               }
            }
         }
         return new IteratorEntry();
      }
   }
}
