/*
 * Joins strings with bare commas for the guids and ids request parameters, and rejects a
 * collection that CollectionUtils.isNullOrEmpty reports with IllegalArgumentException.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.CollectionUtils;

import java.util.Collection;
import java.util.Iterator;

public abstract class CommaJoiner
{
    @NonNull
    public static String join(@NonNull final Collection<String> strCollection)
    {
        if (CollectionUtils.isNullOrEmpty(strCollection))
            throw new IllegalArgumentException("collection is empty!");

        final Iterator<String> iterator = strCollection.iterator();

        final StringBuilder commaJoined = new StringBuilder();

        // The first item goes in alone so commas fall only between items: [a, b, c] gives a,b,c
        // and [a] gives a; commas inside an item are not escaped.
        commaJoined.append(iterator.next());

        while (iterator.hasNext())
            commaJoined.append(',').append(iterator.next());

        return commaJoined.toString();
    }
}
