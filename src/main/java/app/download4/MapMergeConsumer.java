/*
 * Stateless BiConsumer that copies every entry of the second map into the first, which must be a
 * ConcurrentHashMap. Matching keys take the source's value, and a null key or value makes putAll
 * throw NullPointerException.
 */
package app.download4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MapMergeConsumer implements io.reactivex.functions.BiConsumer
{

    public static final MapMergeConsumer INSTANCE = new MapMergeConsumer();


    public static io.reactivex.functions.BiConsumer getInstance()
    {
        return INSTANCE;
    }


    @Override
    public void accept(final Object target, final Object source)
    {
        ((ConcurrentHashMap) target).putAll((Map) source);
    }

}
