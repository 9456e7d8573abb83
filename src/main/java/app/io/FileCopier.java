package app.io;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Copies a downloaded file to where the SDK keeps it, making the target's folders first. A failed
 * copy fails the download step that asked for it.
 */
public final class FileCopier {
    private FileCopier() {
    }

    public static void copy(File from, File to) {
        try {
            File parent = to.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("can't create " + parent);
            }
            Files.copy(from, to);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
