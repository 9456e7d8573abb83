/*
 * A filename filter that answers by passing its prefix with each directory and name to
 * ItemLoader.isObbNotMatching.
 */
package app.dortetro;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFileFilter(final String prefix) {
        this.prefix = prefix;
    }

    public static FilenameFilter create(final String prefix) {
        return new PrefixFileFilter(prefix);
    }

    @Override
    public boolean accept(final File dir, final String name) {
        // The result is whatever ItemLoader returns for this prefix, directory and name.
        return ItemLoader.isObbNotMatching(prefix, dir, name);
    }

}
