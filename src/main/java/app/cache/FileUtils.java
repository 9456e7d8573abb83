/*
 * Static file helpers that read a stream or path as UTF-8 text, get an extension, and delete,
 * copy, size or move folder trees. Tree walks go depth-first, with copyDirectory and
 * copyRecursively calling each other. Reading and deleting log failures and return empty text or
 * false, while copying and moving throw.
 */
package app.cache;

import com.google.common.base.Preconditions;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import lombok.SneakyThrows;

public abstract class FileUtils {

    /**
     * readLine drops line breaks and nothing adds them back, so lines "a" and "b" come back as
     * "ab". After an IOException the text read so far is logged and returned, and the stream is
     * closed either way.
     */
    @SneakyThrows
    public static String readText(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try (InputStream stream = inputStream;
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException e) {
            Logger.error("FileUtils", "[readText] failed.", e);
        }
        return sb.toString();
    }

    /** The folder path with one trailing separator, for a name to follow it. */
    public static String appendSeparator(String path) {
        // With "/" as separator, "data/cache" becomes "data/cache/", while "data/cache/" is
        // returned unchanged.
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /**
     * Gives the lower-cased text after the last dot, or nothing. "Photo.JPG" gives "jpg" and
     * "a.tar.gz" gives "gz", while ".nomedia" (dot at 0) and "name." (dot last) give empty text.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        StringBuilder sb = new StringBuilder();
        int lastIndexOf = name.lastIndexOf('.');
        if (lastIndexOf > 0 && lastIndexOf < name.length() - 1) {
            sb.append(name.substring(lastIndexOf + 1).toLowerCase(Locale.US));
        }
        return sb.toString();
    }

    /**
     * Children go first because File.delete fails on a non-empty folder. A failing child does not
     * stop the rest, but it makes the result false. A null argument or any thrown error is logged
     * and returns false.
     */
    public static boolean deleteRecursive(File file) {
        try {
            boolean allDeleted = true;
            Preconditions.checkNotNull(file, "fileOrDirectory == null");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File child : listFiles) {
                        allDeleted &= deleteRecursive(child);
                    }
                }
            }
            if (!file.delete() || !allDeleted) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            Logger.error("FileUtils", "[deleteRecursive] failed.", th);
            return false;
        }
    }

    /**
     * Uses a 4096-byte buffer and stops on a read of 0 or less. The input is always closed; the
     * output only when closeOutput is true, failure included.
     */
    @SneakyThrows
    public static void copyStream(InputStream inputStream, OutputStream outputStream, boolean closeOutput) {
        try {
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
        } finally {
            inputStream.close();
            if (closeOutput) {
                outputStream.close();
            }
        }
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) {
        copyStream(inputStream, outputStream, true);
    }

    public static void copyDirectory(File file, File file2) throws FileNotFoundException {
        if (!file2.exists()) {
            file2.mkdir();
        }
        // list() is null when the source is not a listable folder, and that case becomes a
        // FileNotFoundException.
        String[] childNames = file.list();
        if (childNames == null) {
            throw new FileNotFoundException("Can't list '" + file + "'");
        }
        for (String childName : childNames) {
            copyRecursively(new File(file, childName), new File(file2, childName));
        }
    }

    public static void copyRecursively(File file, File file2) throws FileNotFoundException {
        if (file.isDirectory()) {
            copyDirectory(file, file2);
        } else {
            FileInputStream in = new FileInputStream(file);
            FileOutputStream out;
            try {
                out = new FileOutputStream(file2);
            } catch (FileNotFoundException e) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            // Read, write and close IOExceptions leave undeclared through @SneakyThrows on
            // copyStream.
            copyStream(in, out, true);
        }
    }

    /**
     * Sums regular-file lengths below a folder: a 10-byte file plus a subfolder holding 5 bytes
     * gives 15. Null gives 0, and a plain file or an unlistable folder also gives 0, since
     * listFiles returns null for them.
     */
    public static long sizeOf(File file) {
        long j = 0;
        if (file == null) {
            return 0;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                long childSize = 0;
                if (child != null) {
                    if (child.isDirectory()) {
                        childSize = sizeOf(child);
                    } else if (child.isFile()) {
                        childSize = child.length();
                    }
                }
                j += childSize;
            }
        }
        return j;
    }

    /**
     * A missing or unreadable path is logged and gives empty text, the same result as an empty
     * file.
     */
    public static String readTextFromPath(String str) {
        try {
            return readText(new FileInputStream(str));
        } catch (Throwable th) {
            Logger.error("FileUtils", "[readText] failed.", th);
            return "";
        }
    }

    public static boolean delete(File file) {
        return deleteRecursive(file);
    }

    /** Moves each file and folder in src into dst, replacing what dst holds under the same name. */
    public static void moveContents(File src, File dst) throws IOException {
        // If src is not a listable folder, nothing is moved.
        File[] children = src.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(dst, child.getName());
            // The target is cleared first so the rename can take its name. A failed rename throws,
            // leaving earlier children already in dst and later ones still in src.
            deleteRecursive(target);
            if (!child.renameTo(target)) {
                throw new IOException("Can't move '" + child + "' to '" + target + "'");
            }
        }
    }
}
