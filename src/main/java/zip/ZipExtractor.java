package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import app.cache.ExceptionUtils;
import com.google.common.io.ByteStreams;

/** Unpacks a ZIP archive (a file or a stream) into a folder, keeping its entries' paths. */
public final class ZipExtractor {
    /** Checks a downloaded archive before it is unpacked. */
    public interface Validator {
        void validate(File couldBeInvalid) throws ZipException;
    }

    private ZipExtractor() {
    }

    public static void extract(File zipFile, File targetFolder) {
        try {
            extractStream(new FileInputStream(zipFile), targetFolder);
        } catch (IOException e) {
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    /** The stream is read to its end and closed; a failure is thrown unchecked. */
    public static void extractStream(InputStream input, File targetFolder) {
        try (ZipInputStream zip = new ZipInputStream(input)) {
            targetFolder.mkdirs();
            String root = targetFolder.getCanonicalPath();
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File target = new File(targetFolder, entry.getName());
                String path = target.getCanonicalPath();
                if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                    throw new ZipException("Entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream output = new FileOutputStream(target)) {
                        ByteStreams.copy(zip, output);
                    }
                }
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw ExceptionUtils.asRuntimeException(e);
        }
    }
}
