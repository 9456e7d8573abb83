package app.cache;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no elements, yet reports every element as contained.
 */
public final class EmptySet extends AbstractSet {

    /**
     * Any code that checks membership before adding will treat every item as already present.
     */
    @Override
    public boolean contains(Object obj) {
        return true;
    }

    @Override
    public boolean containsAll(Collection collection) {
        return true;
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
