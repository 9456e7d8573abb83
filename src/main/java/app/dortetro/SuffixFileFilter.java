/*
 * A filename filter that answers by passing its suffix with each directory and name to
 * ItemLoader.matchesNameIgnoreCase.
 */
package app.dortetro;

import java.io.File;
import java.io.FilenameFilter;

public final class SuffixFileFilter implements FilenameFilter {

    public final String suffix;

    public SuffixFileFilter(final String suffix) {
        this.suffix = suffix;
    }

    public static FilenameFilter create(final String suffix) {
        return new SuffixFileFilter(suffix);
    }

    @Override
    public boolean accept(final File dir, final String name) {
        // The result is whatever ItemLoader returns for this suffix, directory and name.
        return ItemLoader.matchesNameIgnoreCase(suffix, dir, name);
    }
}
