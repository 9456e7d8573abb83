// Stand-in for the Privobex media SDK's shared HTTP client (the SDK can't be had): the one OkHttp client its REST
// calls go through, which the media service sets up once with a disk cache.
package network;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    private static volatile OkHttpClient client;

    private HttpClientHolder() {
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static void setClient(OkHttpClient newClient) {
        client = newClient;
    }

    /** The usable bytes of the directory's volume, 0 without a directory. */
    public static long getUsableSpace(File dir) {
        return dir == null ? 0 : dir.getUsableSpace();
    }

    public static OkHttpClient withCache(OkHttpClient.Builder builder, File dir, long maxSize) {
        return builder.cache(new Cache(dir, maxSize)).build();
    }
}
