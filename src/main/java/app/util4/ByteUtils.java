/*
 * Static byte and file-descriptor helpers: hex encoding, a close that swallows only checked
 * exceptions, a byte-array prefix match, widening an int or long array to long[], and thin
 * wrappers that pass straight to MediaMetadataRetriever and android.system.Os calls.
 */
package app.util4;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

public abstract class ByteUtils
{
    public static String toHex(final byte[] data)
    {
        // Each byte becomes two hex characters, so the capacity is exact; a null array throws
        // NullPointerException.
        final StringBuilder builder = new StringBuilder(2 * data.length);

        for (int i = 0; i < data.length; i++)
        {
            // %02x prints a negative byte as its unsigned value, so -1 becomes ff, and 10 becomes
            // 0a.
            builder.append(String.format("%02x", data[i]));
        }

        return builder.toString();
    }

    public static void closeQuietly(final Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (final RuntimeException ex)
            {
                // Unchecked exceptions are rethrown so programming errors still surface; only
                // checked ones such as IOException are dropped.
                throw ex;
            }
            catch (final Exception ex)
            {
                // checked close failures are ignored
            }
        }
    }

    public abstract static class MediaRetrieverHelper
    {
        public static void setDataSource(final MediaMetadataRetriever retriever, final MediaDataSource source)
        {
            // The retriever reads its media through the given MediaDataSource.
            retriever.setDataSource(source);
        }
    }

    public abstract static class OsFileDescriptor
    {
        public static void close(final FileDescriptor fd) throws ErrnoException
        {
            // Closes the descriptor at the OS level and reports any failure as ErrnoException.
            Os.close(fd);
        }

        public static FileDescriptor dup(final FileDescriptor oldFd) throws ErrnoException
        {
            // Returns a second descriptor for the same open file, and each must be closed on its
            // own.
            return Os.dup(oldFd);
        }

        public static long seek(final FileDescriptor fd, final long offset, final int whence)
            throws ErrnoException
        {
            // whence takes SEEK_SET, SEEK_CUR or SEEK_END, and the resulting file offset is
            // returned.
            return Os.lseek(fd, offset, whence);
        }
    }

    /**
     * @param value an int[] or a long[].
     */
    public static long[] toLongArray(final Object value)
    {
        // An int[] is widened element by element into a new array, a long[] is returned itself
        // rather than copied, and anything else, including null, gives null.
        if (value instanceof int[])
        {
            final int[] ints = (int[]) value;
            final long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++)
            {
                longs[i] = ints[i];
            }
            return longs;
        }
        else if (value instanceof long[])
        {
            return (long[]) value;
        }
        return null;
    }

    /**
     * Determines if the target byte array starts with the prefix pattern.
     *
     * @param target The source byte array to examine.
     * @param pattern The prefix pattern to be matched.
     * @return True if the target byte array starts with the prefix byte array.
     * False otherwise.
     */
    public static boolean startsWith(final byte[] target, final byte[] pattern)
    {
        // A null on either side counts as no match.
        if (target == null || pattern == null)
            return false;
        if (target.length < pattern.length)
            return false;
        // An empty pattern matches any non-null target, because the loop then never runs.
        for (int i = 0; i < pattern.length; ++i)
        {
            if (target[i] != pattern[i])
                return false;

        }

        return true;
    }
}
