package app.download;

/**
 * Part sizes of a multipart download and the timeouts of its connections. A part's timeout makes
 * that timeout longer for the next attempt (up to a limit) and tells the shrink policy that the
 * network is slow, so the next retry round runs fewer parts at once.
 */
public final class ChunkPolicy {
    /** Bytes of each part but the last. */
    public static final int partSize = 1024 * 1024;
    /** A range part starts at its index times this size. */
    public static final int chunkSize = partSize;
    /** A remainder shorter than this joins the last part instead of making its own. */
    public static final int minTailSize = 256 * 1024;

    public static final ChunkPolicy instance = new ChunkPolicy();
    public static final ShrinkPolicy shrinkPolicy = new ShrinkPolicy();

    static final int MAX_TIMEOUT_MS = 60_000;

    private volatile int connectTimeout = 10_000;
    private volatile int readTimeout = 15_000;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /** usedMs is the timeout the failed attempt ran with; parallel parts that failed alike lengthen it once. */
    public synchronized void onConnectTimeout(int usedMs) {
        if (usedMs == connectTimeout) {
            connectTimeout = Math.min(usedMs * 2, MAX_TIMEOUT_MS);
        }
        shrinkPolicy.timedOut = true;
    }

    public synchronized void onReadTimeout(int usedMs) {
        if (usedMs == readTimeout) {
            readTimeout = Math.min(usedMs * 2, MAX_TIMEOUT_MS);
        }
        shrinkPolicy.timedOut = true;
    }

    public static final class ShrinkPolicy {
        volatile boolean timedOut;

        /** True once a part has timed out: a retry round then halves the download pool. */
        public boolean shouldShrink() {
            return timedOut;
        }
    }
}
