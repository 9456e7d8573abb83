/*
 * Reads one named entry of a ZipFile and verifies its CRC-32 once reading hits end of stream. The
 * constructor looks up the entry and wraps its stream in a CheckedInputStream unless the entry's
 * CRC is unknown (-1). Every read passes its result through checkCrc. openEntryOwningFile picks
 * either the plain stream, which leaves the ZipFile open, or UnzipFileEntryStream, which also
 * closes the ZipFile when the stream is closed.
 */
package com.renvivel.common.zip;

import static com.google.common.base.Preconditions.checkNotNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import com.google.common.io.Closeables;

/**
 * Get the entry input stream that will check CRC32 while reading.
 */
public class UnzipEntryStream extends InputStream {

    public static UnzipEntryStream openEntry(ZipFile zip, String entryName) throws IOException {
        return openEntryOwningFile(zip, entryName, /* ownFile = */ false);
    }


    public final String entryName;
    public final long expectedCrc;
    public InputStream stream; // backed by / wrapped by zip

    /**
     * A missing entry throws EntryNotFoundException, a ZipException, so callers can tell it apart
     * from other I/O errors.
     */
    public UnzipEntryStream(ZipFile zip, String entryName) throws IOException {
        ZipEntry entry = zip.getEntry(entryName);
        if (entry == null) {
            throw new EntryNotFoundException(entryName + " entry does not exist.");
        }

        InputStream is = checkNotNull(zip.getInputStream(entry), "FATAL: zip.getInputStream(entry) == null.");

        this.entryName = entryName;
        this.expectedCrc = entry.getCrc();
        // ZipEntry.getCrc returns -1 when the CRC is unknown; such entries are read without any
        // check.
        this.stream = (this.expectedCrc != -1) ? new CheckedInputStream(is, new CRC32()) : is;
    }

    public static UnzipEntryStream openEntryOwningFile(ZipFile zip, String entryName, boolean ownFile) throws IOException {
        return ownFile ?
                new UnzipEntryStream.UnzipFileEntryStream(zip, entryName) :
                new UnzipEntryStream(zip, entryName);
    }


    @Override public int available() throws IOException {
        return stream.available();
    }

    /**
     * Compares checksums only when a read returns a negative value (end of stream), so a stream
     * closed before its end is never verified; a read that returns 0 bytes passes straight
     * through.
     */
    public final int checkCrc(int ch) throws ZipException {
        if (ch < 0 && this.expectedCrc != -1) {
            final long actualCrc = ((CheckedInputStream) stream).getChecksum().getValue();

            if (this.expectedCrc != actualCrc) {
                throw new ZipException("CRC mismatch. " + this);
            }
        }
        return ch;
    }

    public long getExpectedCrc() {
        return expectedCrc;
    }

    /**
     * Closing twice does nothing the second time because stream is set to null; closeQuietly
     * swallows errors from the underlying close.
     */
    @Override public void close() throws IOException {
        if (stream != null) {
            Closeables.closeQuietly(stream);
            stream = null;
        }
    }


    @Override public int read() throws IOException {
        final int ch = stream.read();
        return checkCrc(ch);
    }

    @Override public int read(byte[] buffer) throws IOException {
        final int numBytesRead = stream.read(buffer);
        return checkCrc(numBytesRead);

    }

    @Override public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        final int numBytesRead = stream.read(buffer, byteOffset, byteCount);
        return checkCrc(numBytesRead);
    }


    @Override public String toString() {
        // The int cast prints the low 32 bits as eight hex digits; for example, an unknown CRC of
        // -1 prints as FFFFFFFF.
        return "UnzipEntryStream [entryName='" + entryName + "'" +
                ", crc32=" + String.format(Locale.US, "%08X", (int)expectedCrc) + "]";
    }


    public static final class EntryNotFoundException extends ZipException {

        public EntryNotFoundException(String name) {
            super(name);
        }
    }

    /**
     * Difference between UnzipEntryStream and "UnzipFileEntryStream":
     * "UnzipFileEntryStream" clean up file and stream once closed.
     */
    public static class UnzipFileEntryStream extends UnzipEntryStream {

        public final ZipFile zipFile;

        public UnzipFileEntryStream(ZipFile zipFile, String entryName) throws IOException {
            super(zipFile, entryName);
            this.zipFile = zipFile;
        }

        /**
         * The stream != null guard means the ZipFile is closed only on the first close; an
         * IOException from ZipFile.close reaches the caller.
         */
        @Override public void close() throws IOException {
            if (this.stream != null) {
                Closeables.closeQuietly(this.stream);
                this.stream = null;

                this.zipFile.close();
            }
        }
    }
}
