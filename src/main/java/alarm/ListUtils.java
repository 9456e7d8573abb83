package alarm;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ListUtils {
    // Shifts the index back by the list size when the item at that index in fromList is not in list.
    public static final int findIndexOffset(List<String> list, List<String> fromList, int index) {
        if (fromList == null || fromList.isEmpty() || list == null || list.isEmpty()) {
            return index;
        }
        String str = CollectionsKt.getOrNull(fromList, index);
        // An index past the end of fromList returns 0.
        if (str == null) {
            return 0;
        }
        // For example, with list size 3 and the item at index 1 missing from list, this returns
        // -2.
        return list.indexOf(str) == -1 ? index - list.size() : index;
    }
}
