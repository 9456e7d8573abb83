package app.cache;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the inner iterables in order and skips empty ones. current is null once everything is used
 * up.
 */
public class ChainedIterator<T> implements Iterator<T>
{
    public Iterator<T> current;
    public final Iterator<? extends Iterable<T>> outer;

    public ChainedIterator(Iterable<? extends Iterable<T>> iterable)
    {
        outer = iterable.iterator();
        // Advancing up front makes hasNext correct before the first next().
        advance();
    }

    // Moves to the next inner iterator that still has elements.
    public final void advance()
    {
        while (outer.hasNext())
        {
            Iterator<T> next = outer.next().iterator();
            current = next;
            if (next.hasNext())
                break;
        }
        // The loop can end on an empty last inner iterator. Clearing it keeps "current is null or
        // has elements" true.
        Iterator<T> iter = current;
        if ((iter != null) && !iter.hasNext())
            current = null;
    }

    @Override
    public boolean hasNext() {
        Iterator<T> iter = current;
        boolean result = iter != null ? iter.hasNext() : false;

        return result;
    }

    @Override
    public T next()
    {
        Iterator<T> iter = current;
        if (iter == null)
            throw new NoSuchElementException();
        T item = iter.next();
        // Advancing eagerly keeps that rule after each element.
        if (!current.hasNext())
            advance();
        return item;
    }

    @Override
    public void remove()
    {
        if (current == null)
            throw new IllegalStateException();
        current.remove();
        if (!current.hasNext())
            advance();
    }
}
