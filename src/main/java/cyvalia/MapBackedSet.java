/*
 * Set view whose size, emptiness and clear go straight to a BackingMap, so clearing the set clears
 * the map. Array conversion is handed to g_2 helpers, and subclasses supply iteration and
 * membership.
 */
package cyvalia;

import cb0.g_2;
import db0.f_2;

import java.util.Set;

public abstract class MapBackedSet implements Set, f_2 {

   public final BackingMap map;

   public MapBackedSet(BackingMap map) {
      super();
      this.map = map;
   }

   public final BackingMap getMap() {
      return this.map;
   }

   public void clear() {
      this.map.clear();
   }

   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   public int getSize() {
      return this.map.size();
   }

   public final int size() {
      return this.getSize();
   }

   public Object[] toArray() {
      return g_2.a(this);
   }

   public Object[] toArray(Object[] array) {
      return g_2.b(this, array);
   }
}
