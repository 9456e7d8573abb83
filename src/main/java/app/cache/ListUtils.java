/*
 * Presents several lists as one read-only list view without copying. Index lookups and size walk
 * the underlying lists in order on each call, so later changes to those lists show through.
 */
package app.cache;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ListUtils {
    public static class ConcatList<T> extends AbstractList<T>
    {
        public final Iterable<List<T>> lists;

        public ConcatList(Iterable<List<T>> iter)
        {
            lists = iter;
        }

        @Override
        public T get(int position)
        {
            // Example with list sizes 2 and 3: get(3) passes the first list, which sets offset to
            // 2, and returns element 1 of the second. The cost grows with the number of lists.
            if (position >= 0)
            {
                int offset = 0;
                for (List<T> element : lists)
                {
                    int newOffset = element.size() + offset;
                    if (position < newOffset)
                        return element.get(position - offset);
                    offset = newOffset;
                }
                throw new IndexOutOfBoundsException("Invalid index "+ position +", size is "+ offset);
            }
            else throw new IndexOutOfBoundsException("Invalid index "+ position);
        }

        @Override
        public Iterator<T> iterator()
        {
            return new ChainedIterator<>(lists);
        }

        @Override
        public int size()
        {
            int sum = 0;
            for (List<T> list : lists)
                sum = sum + list.size();
            return sum;
        }
    }

    public static <T> List<T> concat(Iterable<List<T>> lists)
    {
        return new ConcatList<>(lists);
    }

    /**
     * Arrays.asList wraps the varargs array itself, so the view reads the lists that were passed.
     */
    public static <T> List<T> concatAll(List<T>... lists)
    {
        List<List<T>> list
                = Arrays.asList(lists);

        return concat(list);
    }

}
