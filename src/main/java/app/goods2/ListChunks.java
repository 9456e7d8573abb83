/*
 * Splits a list into SparseArrays of up to size entries, keyed 0 to size-1 in iteration order. The
 * last array may be short: 5 items with size 2 give arrays of 2, 2 and 1 entries.
 */
package app.goods2;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListChunks {
    public static final List<SparseArray> chunked(List<?> list, int size) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList result = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            SparseArray sparseArray = new SparseArray();
            for (int i = 0; i < size; i++) {
                // The hasNext check lets the final chunk stop early instead of throwing
                // NoSuchElementException.
                if (iterator.hasNext()) {
                    sparseArray.put(i, iterator.next());
                }
            }
            result.add(sparseArray);
        }
        return result;
    }
}
