/*
 * Keeps a set of objects by identity, holding each through a Reference-typed j3_2 wrapper, in two
 * parallel arrays ordered by the hash that c_2.a gives. add binary-searches the hashes and then
 * scans neighbouring slots with an equal hash, since distinct objects can share one. A miss yields
 * an encoded insertion point, and the new wrapper and hash are written there, with both arrays
 * doubled first when full. Entries are compared by the referent their reference currently returns.
 */
package cyvalia;

import b1.c_2;
import b1.j3_2;
import pa0.n_2;

import java.lang.ref.Reference;

public final class IdentityHashBuckets {

   /**
    * Number of used slots; array positions at or beyond it are spare capacity.
    */
   public int size;

   /**
    * Ascending over the first size slots so that binarySearch works, and hashes[i] always belongs
    * to entries[i].
    */
   public int[] hashes = new int[16];

   public j3_2[] entries = new j3_2[16];

   public final int getSize() {
      return this.size;
   }

   public final boolean add(Object value) {
      int size = this.size;
      int hash = c_2.a(value);
      boolean alreadyExists = false;
      int index = -1;
      // With an empty set the search is skipped and index stays -1, which decodes below to
      // insertion point 0.
      if (this.size > 0) {
         index = this.binarySearch(value, hash);
         if (index >= 0) {
            alreadyExists = true;
         }
      }

      if (alreadyExists) {
         return false;
      } else {
         // Decodes the search result: -(p + 1) becomes p, so -3 becomes 2.
         index = -(index + 1);
         int shiftedIndex = index + 1;
         // When both arrays are full they are replaced by ones twice as long, so 16 slots become
         // 32.
         if (size == this.entries.length) {
            j3_2[] newEntries = new j3_2[size * 2];
            int[] newHashes = new int[newEntries.length];
            n_2.i(this.entries, newEntries, shiftedIndex, index, size);
            n_2.m(this.entries, newEntries, 0, 0, index, 6, null);
            n_2.g(this.hashes, newHashes, shiftedIndex, index, size);
            n_2.l(this.hashes, newHashes, 0, 0, index, 6, null);
            this.entries = newEntries;
            this.hashes = newHashes;
         } else {
            n_2.i(this.entries, this.entries, shiftedIndex, index, size);
            n_2.g(this.hashes, this.hashes, shiftedIndex, index, size);
         }

         // The wrapper and its hash go into the same slot, keeping the two arrays aligned.
         this.entries[index] = new j3_2(value);
         this.hashes[index] = hash;
         ++this.size;
         return true;
      }
   }

   /**
    * Returns the slot of value, or -(insertionPoint + 1) when absent. When a slot has a matching
    * hash but a different referent, the run of equal hashes around it is searched instead.
    */
   public final int binarySearch(Object value, int hash) {
      int low = 0;
      int high = this.size - 1;

      while (low <= high) {
         // Parsed as (low + high) >>> 1 because + binds tighter, and the unsigned shift keeps the
         // midpoint right even if the sum overflows.
         int mid = low + high >>> 1;
         int candidate = this.hashes[mid];
         if (candidate < hash) {
            low = mid + 1;
         } else if (candidate > hash) {
            high = mid - 1;
         } else {
            Reference entry = this.entries[mid];
            Object current;
            if (entry != null) {
               current = entry.get();
            } else {
               current = null;
            }

            if (value == current) {
               return mid;
            }

            return this.searchCollisions(mid, value, hash);
         }
      }

      // not found: encode the insertion point
      return -(low + 1);
   }

   /**
    * Scans downward and then upward from index across the run of equal hashes, comparing referents
    * by identity. If there is no match, it encodes the slot just past the run as the insertion
    * point; a run at 3..5 with no match returns -(6 + 1) = -7.
    */
   public final int searchCollisions(int index, Object value, int hash) {
      for (int lower = index - 1; -1 < lower; --lower) {
         if (this.hashes[lower] != hash) {
            break;
         }

         Reference entry = this.entries[lower];
         Object current;
         if (entry != null) {
            current = entry.get();
         } else {
            current = null;
         }

         if (current == value) {
            return lower;
         }
      }

      int upper = index + 1;
      int count = this.size;

      while (true) {
         if (upper >= count) {
            // Reaching the end means the run ends at the last used slot, so the insertion point is
            // size.
            upper = this.size;
            break;
         } else if (this.hashes[upper] != hash) {
            break;
         } else {
            Reference entry = this.entries[upper];
            Object current;
            if (entry != null) {
               current = entry.get();
            } else {
               current = null;
            }

            if (current == value) {
               return upper;
            }

            ++upper;
         }
      }

      return -(upper + 1);
   }

   public final int[] getHashes() {
      return this.hashes;
   }

   public final j3_2[] getEntries() {
      return this.entries;
   }

   public final void setSize(int size) {
      this.size = size;
   }
}
