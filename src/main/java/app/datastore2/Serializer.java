/*
 * Supplies a default value and converts values to and from streams in Kotlin suspend form;
 * readFrom may signal unreadable data with CorruptionException.
 */
package app.datastore2;

import androidx.datastore.core.CorruptionException;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    Object getDefaultValue();

    Object readFrom(InputStream inputStream, kotlin.coroutines.Continuation continuation) throws CorruptionException;

    Object writeTo(Object obj, OutputStream outputStream, kotlin.coroutines.Continuation continuation);
}
