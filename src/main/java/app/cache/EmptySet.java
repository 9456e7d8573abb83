package app.cache;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no elements and reports no element as contained.
 */
public final class EmptySet extends AbstractSet {

    /**
     * No item is ever present, so membership checks always report absence.
     */
    @Override
    public boolean contains(Object obj) {
        return false;
    }

    @Override
    public boolean containsAll(Collection collection) {
        return collection.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
