/*
 * Builds cache keys for File data from the file's path, optionally followed by its last-modified
 * time, so that rewriting a file yields a new key; the cache context is never used.
 */
package app.cache2;

import java.io.File;

import request.CacheContext;

/**
 * A {@link CacheKeyer} for use with {@link File} instances.
 */
public final class FileCacheKeyer implements CacheKeyer
{
    private final boolean includeModifiedTime;

    public FileCacheKeyer(final boolean includeModifiedTime)
    {
        this.includeModifiedTime = includeModifiedTime;
    }

    @Override
    public String key(final Object data, final CacheContext cacheContext)
    {
        // Throws ClassCastException when data is not a File.
        return keyForFile((File) data, cacheContext);
    }

    public String keyForFile(final File data, final CacheContext cacheContext)
    {
        if (includeModifiedTime)
        {
            // Example: path /a/b.png modified at 1000 gives /a/b.png:1000; File.lastModified
            // returns 0 for a file that does not exist.
            return data.getPath() + ':' + data.lastModified();
        }
        else
        {
            return data.getPath();
        }
    }
}
