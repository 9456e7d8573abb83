/*
 * Extracts zip content to disk. extractEntry copies one entry through a ValidatedFileOutputStream
 * and adds a CRC check when the entry supplies a CRC. unzip defers extraction of a whole archive
 * until subscription.
 */
package app.zip;

import app.io.Closeables;
import app.io.ValidatedFileOutputStream;

import com.renvivel.common.zip.UnzipEntryStream;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

import io.reactivex.Single;
import zip.ZipExtractor;

public abstract class ZipUtils {

    public static void extractEntry(final ZipFile zipFile, final String entry, final File file) throws IOException {
        UnzipEntryStream is = null;
        ValidatedFileOutputStream os = null;
        try {
            is = UnzipEntryStream.openEntry(zipFile, entry);
            os = new ValidatedFileOutputStream(file);

            final long expectedCrc = is.getExpectedCrc();
            // The check is added only when the expected CRC is not -1; with -1 the file is written
            // without CRC verification.
            if (expectedCrc != -1) {
                os.addValidator(new CrcVerifier(expectedCrc));
            }

            Closeables.copy(is, os, false);
            // finish is reached only after the whole entry has been copied and is skipped if the
            // copy throws. The finally block closes the input quietly, but it closes the output
            // with close, so errors from closing the output propagate.
            os.finish();
        } finally {
            Closeables.closeQuietly(is);
            if (os != null) {
                os.close();
            }
        }
    }

    /** Unpacks every entry of zip into dir (as ZipExtractor.extract) when subscribed and emits dir. */
    public static Single<File> unzip(final File zip, final File dir) {
        // Each subscription extracts again, and an exception from extract becomes the Single's
        // error rather than being thrown to the caller of unzip.
        return Single.fromCallable(() -> {
            ZipExtractor.extract(zip, dir);
            return dir;
        });
    }
}
