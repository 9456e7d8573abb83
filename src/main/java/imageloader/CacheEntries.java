/*
 * Factory methods for cache entries. The two source variants wrap a source in a SourceEntry whose
 * provider resolves the cache directory from the given context, one with metadata and one without.
 * createFileEntry wraps a file path in a FileEntry that has no metadata.
 */
package imageloader;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pc0.q0_2;

public abstract class CacheEntries {

    public static final CacheEntry createSourceEntry(pc0.e_2 source, Context context) {
        // The local class captures context and calls getCacheDirectory only when invoke runs, not
        // when the entry is created.
        final class CacheDirProvider extends Lambda implements Function0 {
            CacheDirProvider() {
                super(0);
            }

            @Override
            public final File invoke() {
                return imageutil.ConfigurationUtils.getCacheDirectory(context);
            }
        }
        return new SourceEntry(source, new CacheDirProvider(), null);
    }

    public static final CacheEntry createSourceEntryWithMetadata(pc0.e_2 source, Context context, CacheEntry.Metadata metadata) {
        final class MetadataCacheDirProvider extends Lambda implements Function0 {
            MetadataCacheDirProvider() {
                super(0);
            }

            @Override
            public final File invoke() {
                return imageutil.ConfigurationUtils.getCacheDirectory(context);
            }
        }
        return new SourceEntry(source, new MetadataCacheDirProvider(), metadata);
    }

    public static final CacheEntry createFileEntry(q0_2 path, pc0.i_2 fileSystem, String key, Closeable closeable) {
        return new FileEntry(path, fileSystem, key, closeable, null);
    }
}
