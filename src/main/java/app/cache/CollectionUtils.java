/*
 * Null-tolerant helpers for collections, maps and arrays. The emptiness tests treat null as empty,
 * the substitutes swap null for an immutable empty collection, and sizeOf counts null as 0.
 */
package app.cache;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CollectionUtils
{
    public static final Set EMPTY_SET = new EmptySet();
    
    public static Set emptySet() {
        return EMPTY_SET;
    }

    public static boolean isNullOrEmpty(Collection collection) {

        if (collection == null || collection.isEmpty())
            return true;

        return false;
    }

    public static boolean isMapNullOrEmpty(Map map) {

        if (map == null || map.isEmpty())
            return true;

        return false;
    }

    public static boolean isArrayNullOrEmpty(Object[] arr) {
        if (arr == null || arr.length <= 0)
            return true;

        return false;
    }

    /**
     * Null becomes Collections.emptySet(), which is immutable, so callers must not add to the
     * result when the input was null.
     */
    public static <T> Collection<T> nullToEmpty(Collection<T> collection) {
        if (collection == null)
            return Collections.emptySet();
        else
            return collection;
    }

    public static <T> List<T> nullToEmptyList(List<T> list) {
        if (list == null)
            return Collections.emptyList();
        else
            return list;
    }

    public static Map nullToEmptyMap(Map map) {
        if (map == null)
            return Collections.emptyMap();
        else
            return map;
    }

    public static int sizeOf(Collection collection) {
        if (collection != null)
            return collection.size();

        return 0;
    }

    /**
     * Gives the same result as isNullOrEmpty: true for null or for a collection with no elements.
     */
    public static boolean isEmpty(Collection collection) {
        return isNullOrEmpty(collection);
    }
}
