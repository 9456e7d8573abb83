package app.database;

import java.io.File;
import java.io.FileFilter;

/**
 * To filter files start with a particular prefix.
 */
public final class FileNameFilter implements FileFilter {
    /**
     * Compared with String.startsWith against the bare file name, not the full path.
     */
    public final String prefix;

    /**
     * Creates a new FileFilter with a prefix
     *
     * @param prefix the prefix of the file name
     */
    public FileNameFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(final File pathname) {
        return pathname.getName().startsWith(prefix);
    }
}
