/*
 * Downloads one byte range, or a whole resource when no range is set, over HTTP into a file, with
 * retries and per-task statistics. download() makes up to maxRetries+1 attempts, and each calls
 * downloadPart. That method opens an instrumented HttpURLConnection, asks for bytes from
 * rangeStart+copiedBytes to the range end, validates the response, seeks the RandomAccessFile and
 * hands the stream to copyStream. copiedBytes persists across attempts, so a retry resumes where
 * the previous one stopped. setRange takes effect only while state is still 0, so the range must
 * be set before download() starts. Timings and errors go into a mutable DownloadStatsBuilder that
 * getStats snapshots.
 */
package app.download;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import com.google.common.base.Preconditions;
import app.download.RangeDownloadTask.DownloadStats.DownloadStatsBuilder;
import app.io.Closeables;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import lombok.SneakyThrows;

import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>Base class for byte-range download tasks.</p>
 *
 * <p>This class handles connection setup, HTTP Range request construction,
 * response validation, retries, stream transfer into the destination file,
 * progress reporting and per-download statistics.</p>
 *
 * <p>Connect and read timeouts are taken from the global
 * {@link app.download.ChunkPolicy}; a timeout failure is reported back to it
 * before the next attempt.</p>
 *
 * <p>A task that continues from another one can be created via
 * {@link #chain(DownloadTask, DownloadTask.Builder)}.</p>
 */
public abstract class RangeDownloadTask extends DownloadTask{

    /**
     * Holds a copy of the builder's scalar fields at build time; the two lists are unmodifiable
     * views of the builder's lists, so timeouts logged after the snapshot still appear in it.
     */
    public static final class DownloadStats {

        /**
         * Collects download metrics (timings, attempts, timeout retries and
         * the timeouts that failed) step by step. The build() method creates
         * an immutable DownloadStats snapshot of the gathered data.
         */
        public static final class DownloadStatsBuilder {
            public int attempts;
            public long openMillis;
            public long connectMillis;
            public long headerMillis;
            public long contentMillis;
            public long seekMillis;
            public long writeMillis;
            public int connectErrors;
            public int readErrors;
            public boolean ranged;
            public long copiedTotal;
            public int retries;
            /**
             * Starts as an empty string, but downloadPart overwrites it with null when the
             * "Setting" header is absent or its lookup throws.
             */
            public String setting = "";
            /**
             * Raw lists that download() fills with Integer timeouts in milliseconds: connectLog
             * for connect timeouts, errorLog for read timeouts.
             */
            public final List connectLog = new ArrayList();
            public final List errorLog = new ArrayList();

            public DownloadStatsBuilder() {}

            /**
             * The accessors are static and take the builder as an argument instead of being
             * instance methods; they read or write the public fields directly.
             */
            public static boolean isRanged(DownloadStatsBuilder builder) {
                return builder.ranged;
            }

            public static String getSetting(DownloadStatsBuilder builder) {
                return builder.setting;
            }

            public static long getCopiedTotal(DownloadStatsBuilder builder) {
                return builder.copiedTotal;
            }

            public static int getRetries(DownloadStatsBuilder builder) {
                return builder.retries;
            }

            /**
             * Post-increment, so it returns the count before the increment: with attempts at 2 it
             * returns 2 and leaves 3.
             */
            public static int incrementAttempts(DownloadStatsBuilder builder) {
                return builder.attempts++;
            }

            /**
             * Setters return the value they stored, not the builder.
             */
            public static int setAttempts(DownloadStatsBuilder builder, int attempts) {
                builder.attempts = attempts;
                return attempts;
            }

            public static long setOpenMillis(DownloadStatsBuilder builder, long openMillis) {
                builder.openMillis = openMillis;
                return openMillis;
            }

            public static String setSetting(DownloadStatsBuilder builder, String setting) {
                builder.setting = setting;
                return setting;
            }

            public static boolean setRanged(DownloadStatsBuilder builder, boolean ranged) {
                builder.ranged = ranged;
                return ranged;
            }

            /**
             * Like incrementAttempts, returns the old value: retries 0 returns 0 and becomes 1.
             */
            public static int incrementRetries(DownloadStatsBuilder builder) {
                return builder.retries++;
            }

            public static int setConnectErrors(DownloadStatsBuilder builder, int connectErrors) {
                builder.connectErrors = connectErrors;
                return connectErrors;
            }

            public static long setConnectMillis(DownloadStatsBuilder builder, long connectMillis) {
                builder.connectMillis = connectMillis;
                return connectMillis;
            }

            public static int setReadErrors(DownloadStatsBuilder builder, int readErrors) {
                builder.readErrors = readErrors;
                return readErrors;
            }

            public static long setHeaderMillis(DownloadStatsBuilder builder, long headerMillis) {
                builder.headerMillis = headerMillis;
                return headerMillis;
            }

            public static List getConnectLog(DownloadStatsBuilder builder) {
                return builder.connectLog;
            }

            public static long setContentMillis(DownloadStatsBuilder builder, long contentMillis) {
                builder.contentMillis = contentMillis;
                return contentMillis;
            }

            public static List getErrorLog(DownloadStatsBuilder builder) {
                return builder.errorLog;
            }

            public static int getAttempts(DownloadStatsBuilder builder) {
                return builder.attempts;
            }

            public static long setSeekMillis(DownloadStatsBuilder builder, long seekMillis) {
                builder.seekMillis = seekMillis;
                return seekMillis;
            }

            public static long getOpenMillis(DownloadStatsBuilder builder) {
                return builder.openMillis;
            }

            public static long setWriteMillis(DownloadStatsBuilder builder, long writeMillis) {
                builder.writeMillis = writeMillis;
                return writeMillis;
            }

            public static long getConnectMillis(DownloadStatsBuilder builder) {
                return builder.connectMillis;
            }

            public static long setCopiedTotal(DownloadStatsBuilder builder, long copiedTotal) {
                builder.copiedTotal = copiedTotal;
                return copiedTotal;
            }

            public static long getHeaderMillis(DownloadStatsBuilder builder) {
                return builder.headerMillis;
            }

            public static long getContentMillis(DownloadStatsBuilder builder) {
                return builder.contentMillis;
            }

            public static long getSeekMillis(DownloadStatsBuilder builder) {
                return builder.seekMillis;
            }

            public static long getWriteMillis(DownloadStatsBuilder builder) {
                return builder.writeMillis;
            }

            public static int getConnectErrors(DownloadStatsBuilder builder) {
                return builder.connectErrors;
            }

            public static int getReadErrors(DownloadStatsBuilder builder) {
                return builder.readErrors;
            }

            /**
             * Constructs and returns a DownloadStats object using the state of the
             * DownloadStatsBuilder.
             *
             * @return a DownloadStats object containing the information gathered during
             *         the download process
             */
            public DownloadStats build() {
                return new DownloadStats(this);
            }
        }

        public final int attempts;
        public final long openMillis;
        public final long connectMillis;
        public final long headerMillis;
        public final long contentMillis;
        public final long seekMillis;
        public final long writeMillis;
        public final int connectErrors;
        public final int readErrors;
        public final boolean ranged;
        public final String setting;
        public final long copiedTotal;
        public final int retries;
        public final List connectLog;
        public final List errorLog;

        /**
         * Constructor for creating an instance of DownloadStats using a builder.
         *
         * @param builder the DownloadStatsBuilder used to initialize download statistics
         */
        public DownloadStats(DownloadStatsBuilder builder){
            attempts=builder.attempts;
            openMillis=builder.openMillis;
            connectMillis=builder.connectMillis;
            headerMillis=builder.headerMillis;
            contentMillis=builder.contentMillis;
            seekMillis=builder.seekMillis;
            writeMillis=builder.writeMillis;
            connectErrors=builder.connectErrors;
            readErrors=builder.readErrors;
            ranged=builder.ranged;
            setting=builder.setting;
            copiedTotal=builder.copiedTotal;
            retries=builder.retries;
            connectLog = Collections.unmodifiableList(builder.connectLog);
            errorLog = Collections.unmodifiableList(builder.errorLog);
        }
    }

    /**
     * Chunk position used by computeStart and computeLength; copyRangeFrom re-derives the byte
     * range from these three numbers.
     */
    public static class ByteRange {
        public final int index;
        public final int totalLength;
        public final int chunkCount;

        public ByteRange(int index, int totalLength, int chunkCount) {
            this.index = index;
            this.totalLength = totalLength;
            this.chunkCount = chunkCount;
        }
    }

    /**
     * timeoutKind tells download() which counter, log and ChunkPolicy callback the failure belongs
     * to: CONNECT (1) or READ (2).
     */
    public static class TransferTimeoutException extends IOException {
        public static final int CONNECT = 1;
        public static final int READ = 2;
        public final int timeoutKind;

        public TransferTimeoutException(String message, IOException cause, int timeoutKind) {
            super(message, cause);
            this.timeoutKind = timeoutKind;
        }
    }

    /**
     * Only the first Accept-Ranges value is checked, ignoring case; a missing or empty list gives
     * false.
     */
    public static boolean acceptsRanges(Map header){
        List acceptRanges = (List)header.get("Accept-Ranges");
        return (acceptRanges != null && !acceptRanges.isEmpty())
                &&("bytes".equalsIgnoreCase((String) acceptRanges.get(0)));
    }

    /**
     * A 206 always counts as range support; a 200 counts only with "Accept-Ranges: bytes". Any
     * exception while reading the response gives false.
     */
    public static boolean supportsRange(HttpURLConnection conn) {
        try {
            int code = conn.getResponseCode();
            Map header = conn.getHeaderFields();
            if (code == HttpURLConnection.HTTP_PARTIAL) return true;
            if (code == HttpURLConnection.HTTP_OK && acceptsRanges(header)) return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the index and ChunkPolicy.chunkSize matter here; with a chunk size of 1000, index 3
     * starts at byte 3000.
     */
    public static int computeStart(int chunkIndex,int totalLength,int chunkCount){
        return chunkIndex * ChunkPolicy.chunkSize;
    }

    /**
     * Every chunk except the last is one full chunk size; the last takes the remainder. With size
     * 1000, totalLength 3500 and chunkCount 4, index 3 gets 3500-3000 = 500. A negative remainder
     * throws IllegalArgumentException.
     */
    public static int computeLength(int chunkIndex,int totalLength,int chunkCount){
        if (chunkIndex == chunkCount - 1) {
            int length =  totalLength - computeStart(chunkIndex,totalLength,chunkCount);
            Preconditions.checkArgument(length >= 0,"length can't be less than 0");
            return length;
        } else {
            return ChunkPolicy.chunkSize;
        }
    }

    /**
     * The new task's counter and attempt count start at from.getId(), so numbering continues from
     * the source. Its maxRetries is 0, giving a single attempt. Any other DownloadTask type throws
     * UnsupportedOperationException.
     */
    public static RangeDownloadTask chain(DownloadTask from, DownloadTask.Builder builder){
        if(from instanceof RangeDownloadTask){
            return new ChainedRangeTask(builder,from.getId(),0,(RangeDownloadTask) from);
        }
        throw new UnsupportedOperationException("from is not DownloadTask");
    }

    private static final String TAG = "DownloadTask";

    /**
     * Set once by setRange; ranged is true only when start >= 0 and length > 0, otherwise the
     * whole response is fetched.
     */
    public volatile int rangeStart;
    public volatile int rangeLength;
    public volatile boolean ranged;
    /**
     * Bytes this task has written across all attempts, updated under lock2 in copyStream.
     * downloadPart adds it to rangeStart to resume.
     */
    public volatile int copiedBytes;
    public volatile ByteRange byteRange;
    /**
     * One 8 KiB read buffer per task, reused by every copyStream call.
     */
    public final byte[] buffer = new byte[8192];
    /**
     * Once copiedBytes exceeds this, copyStream ends the transfer with the finished exception; the
     * default means no limit.
     */
    public volatile int byteLimit = Integer.MAX_VALUE;
    public volatile int pendingIndex = -1;
    /**
     * Guards the copiedBytes update, the byte-limit check and the progress report as one step.
     */
    public final Object lock2 = new Object();
    public final DownloadStats.DownloadStatsBuilder stats = new DownloadStats.DownloadStatsBuilder();
    // 0 = not set up, 1 = range set, 2 = started
    public final AtomicInteger state = new AtomicInteger();
    /**
     * download() makes maxRetries+1 attempts in total.
     */
    public final int maxRetries;
    /**
     * Seeded with chainCount and incremented before every attempt; getId returns it, so the id
     * changes per attempt.
     */
    public final AtomicInteger downloadCount;

    public RangeDownloadTask(DownloadTask.Builder builder,int maxRetries){
        this(builder,0,maxRetries);
    }

    /**
     * The stats attempt count is seeded with chainCount too, so a chained task's counts continue
     * from its source.
     */
    public RangeDownloadTask(DownloadTask.Builder builder,int chainCount,int maxRetries){
        super(builder);
        this.maxRetries = maxRetries;
        downloadCount = new AtomicInteger(chainCount);
        DownloadStats.DownloadStatsBuilder.setAttempts(stats,chainCount);
    }

    /**
     * Builds a new snapshot on each call.
     */
    public DownloadStats getStats(){
        return stats.build();
    }

    @Override
    public int getId(){
        return downloadCount.get();
    }

    @SneakyThrows
    public final void downloadPart(URI uri, File target, int connectTimeoutMs, int readTimeoutMs) throws TransferTimeoutException {
        // Resume offset: rangeStart 3000 with copiedBytes 200 requests from byte 3200.
        int realStartByte = rangeStart + copiedBytes;
        if(copiedBytes>0)Logger.debug(TAG,"[Retry] copiedBytes:" + copiedBytes + ", realStartByte:" + realStartByte);
        checkInterrupts();
        InputStream is = null;
        RandomAccessFile raf = null;
        HttpURLConnection conn = null;
        // Stays 0 until copying starts. A SocketTimeoutException before that point is reported as
        // CONNECT, one during copyStream as READ.
        int timeoutType = 0;
        long time = System.nanoTime();
        try {
            URL url;
            try {
                url = uri.toURL();
            } catch (Exception e) {
                Logger.error(TAG, "Convert URI to URL failed. URI=" + uri, e);
                throw e;
            }
            // Wraps the connection with Firebase Performance Monitoring instrumentation before it
            // is configured.
            conn = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            conn.setUseCaches(false);
            configureConnection(conn,connectTimeoutMs,readTimeoutMs,realStartByte);
            DownloadStatsBuilder.setOpenMillis(stats,TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-time));
            checkInterrupts();
            time = System.nanoTime();
            // getResponseCode inside checkResponse sends the request, so connectMillis covers the
            // request and the wait for a status.
            checkResponse(conn,ranged);
            DownloadStatsBuilder.setConnectMillis(stats,TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-time));
            // The header lookup is wrapped so a failure there only records null instead of
            // aborting the transfer.
            String setting=null;
            try {
                setting = conn.getHeaderField("Setting");
            }catch(Exception firebaseIssue){}
            DownloadStatsBuilder.setSetting(stats,setting);
            checkInterrupts();
            time = System.nanoTime();
            is = conn.getInputStream();
            DownloadStatsBuilder.setHeaderMillis(stats,TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-time));
            time = System.nanoTime();
            // -1 when the server sends no length; copyStream then gets no positive denominator for
            // an unranged transfer and reports no progress.
            int contentLength = conn.getContentLength();
            DownloadStatsBuilder.setContentMillis(stats,TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-time));
            time = System.nanoTime();
            // The file opens at position 0, so an unranged response is written from the start of
            // the file.
            raf = new RandomAccessFile(target, "rw");
            // Ranged responses are written at their absolute offset. An unranged one restarts the
            // whole body, so copiedBytes is reset and progress counts from zero.
            if (ranged) {
                raf.seek(realStartByte);
            } else {
                copiedBytes = 0; // start from scratch
            }
            DownloadStatsBuilder.setSeekMillis(stats,TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-time));
            checkInterrupts();
            time = System.nanoTime();
            // From here on, a socket timeout is treated as a read timeout.
            timeoutType = 1; // timeouts while copying are read timeouts
            try {
                copyStream(is, raf, contentLength);
            }finally{
                DownloadStatsBuilder.setWriteMillis(stats,TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-time));
            }
        } catch (SocketTimeoutException e) {
            throw new TransferTimeoutException((timeoutType == 0) ? "Connection timeout" : "Read timeout",e,
                    (timeoutType == 0) ? TransferTimeoutException.CONNECT : TransferTimeoutException.READ);
        } finally {
            // Runs on every path: streams are closed and the connection is dropped whether the
            // attempt succeeded or failed.
            Closeables.closeQuietly(is, raf);
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Codes below 400 or from 600 up pass, unless the request was ranged and supportsRange rejects
     * it. For example, a ranged request answered 200 without Accept-Ranges throws
     * UnsupportedOperationException. Codes 400 to 599 throw RuntimeException with the code and
     * message.
     */
    public static void checkResponse(HttpURLConnection conn,boolean ranged) throws IOException{
        int code = conn.getResponseCode();
        if (code < 400 || code >= 600) {
            if (ranged && !supportsRange(conn))
                throw new UnsupportedOperationException("Server doesn't support byte range access. Response code=" + code);
            else return;
        }
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("Response code=");
        msgBuilder.append(code);
        msgBuilder.append(", message=");
        msgBuilder.append(conn.getResponseMessage());
        throw new RuntimeException(msgBuilder.toString());
    }

    @Override
    public final void download(URI uri, File file) {
        // Marks the task started only if no range was set; a state of 1 stays 1.
        state.compareAndSet(0, 2);
        DownloadStats.DownloadStatsBuilder.setRanged(stats,ranged);
        DownloadStats.DownloadStatsBuilder.setConnectErrors(stats, 0);
        DownloadStats.DownloadStatsBuilder.setReadErrors(stats, 0);
        // With maxRetries 2 the loop runs i = 0, 1, 2. A success returns at once, and a failure at
        // i == 2 is rethrown.
        for(int i=0;i<maxRetries+1;i++) {
            downloadCount.incrementAndGet();
            DownloadStats.DownloadStatsBuilder.incrementAttempts(stats);
            // Timeouts are read fresh on each attempt, so adjustments ChunkPolicy makes in its
            // timeout callbacks apply to the retry.
            int currentConnectTimeout = ChunkPolicy.instance.getConnectTimeout();
            int currentReadTimeout = ChunkPolicy.instance.getReadTimeout();
            try {
                downloadPart(uri, file, currentConnectTimeout, currentReadTimeout);
                return;
            } catch (DownloadTask.TaskException e){
                throw e;
            } catch (TransferTimeoutException e) {
                // Both kinds bump retries, log the timeout in force and report it to ChunkPolicy.
                // Other kinds fall through without bookkeeping.
                switch (e.timeoutKind) {
                    case TransferTimeoutException.CONNECT:
                        DownloadStats.DownloadStatsBuilder.incrementRetries(stats);
                        DownloadStats.DownloadStatsBuilder.getConnectLog(stats).add(currentConnectTimeout);
                        ChunkPolicy.instance.onConnectTimeout(currentConnectTimeout);
                        break;
                    case TransferTimeoutException.READ:
                        DownloadStats.DownloadStatsBuilder.incrementRetries(stats);
                        DownloadStats.DownloadStatsBuilder.getErrorLog(stats).add(currentReadTimeout);
                        ChunkPolicy.instance.onReadTimeout(currentReadTimeout);
                        break;
                    default:
                }
                // On the last attempt, the underlying SocketTimeoutException is rethrown as a
                // runtime exception instead of the wrapper.
                if (i == maxRetries)
                    throw ExceptionUtils.asRuntimeException(e.getCause());
            } catch (Throwable errors) {
                Logger.warn(TAG,"onExecuteImpl downloadCount count="+
                        DownloadStatsBuilder.getAttempts(stats),errors);
                if (i == maxRetries)
                    throw errors;
            }
        }
    }

    /**
     * Only the first call while state is 0 takes effect; repeats and calls after download() starts
     * are ignored.
     */
    public final void setRange(int start,int length){
        if(state.compareAndSet(0, 1)){
            this.rangeStart = start;
            this.rangeLength = length;
            this.ranged = rangeStart >= 0 && rangeLength > 0;
        }
    }

    /**
     * Stores the chunk position, then derives the range; chunk 3 of 4 with size 1000 and total
     * 3500 yields setRange(3000, 500).
     */
    public final void setByteRange(int chunkIndex,int totalLength,int chunkCount){
        byteRange = new ByteRange(chunkIndex,totalLength,chunkCount);
        int start = computeStart(
                byteRange.index,
                byteRange.totalLength,
                byteRange.chunkCount);
        int length = computeLength(
                byteRange.index,
                byteRange.totalLength,
                byteRange.chunkCount);
        Logger.debug(TAG,"setByteRange. index="+chunkIndex+", start:"+start+", length:"+length);
        setRange(start,length);
    }

    /**
     * Copies the source's chunk position and, if positive, its copiedBytes, so a later download
     * resumes from the source's progress. The range is ignored if this task's state is no longer
     * 0.
     */
    public final void copyRangeFrom(RangeDownloadTask rangeDownloadTask) {
        if (rangeDownloadTask.byteRange != null) {
            setByteRange(
                rangeDownloadTask.byteRange.index,
                rangeDownloadTask.byteRange.totalLength,
                rangeDownloadTask.byteRange.chunkCount
            );
        }
        if (rangeDownloadTask.copiedBytes > 0) {
            copiedBytes = rangeDownloadTask.copiedBytes;
        }
    }

    /**
     * Reads until the stream returns -1, writing each read before counting it. total counts only
     * this call's bytes and is saved as copiedTotal, while copiedBytes accumulates across
     * attempts.
     */
    public final void copyStream(InputStream is, DataOutput out, int contentLength) throws IOException {
        long total = 0;
        long time = System.nanoTime();
        int count = is.read(buffer);
        if(count >= 0) total+=count;
        while (count >= 0) {
            checkInterrupts();
            out.write(buffer, 0, count);
            synchronized (lock2) {
                copiedBytes += count;
                // The check is strict and runs after the write. With byteLimit 10000, copiedBytes
                // reaching 16384 after two full reads sets progress to 1 and throws.
                if (copiedBytes > byteLimit) {
                    // reached byte limit, 100%
                    setProgress(1d);
                    throw DownloadTask.newFinishedException();
                }
                // Progress is measured against the range length when ranged, else the smaller of
                // content length and limit. For example, 500 of a 1000-byte range reports 0.5.
                int expected = ranged ? rangeLength : Math.min(contentLength, byteLimit);
                if (expected > 0) setProgress((float) copiedBytes / expected);
            }
            checkInterrupts();
            time = System.nanoTime();
            count = is.read(buffer);
            if(count >= 0) total+=count;
        }
        DownloadStats.DownloadStatsBuilder.setCopiedTotal(stats,total);
    }

    /**
     * Both timeouts are applied only when the connect timeout is positive. The Range end is
     * inclusive: rangeStart 3000, length 500 and startByte 3200 give "bytes=3200-3499".
     */
    public final void configureConnection(HttpURLConnection conn,int connectTimeoutMs, int readTimeoutMs, int startByte) throws ProtocolException {
        conn.setRequestMethod("GET");
        conn.setRequestProperty("User-Agent", "Mozilla/5.0");
        if (connectTimeoutMs > 0) {
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
        }
        if (ranged) {
            conn.setRequestProperty("Range", "bytes=" + startByte + "-" + (rangeStart + rangeLength - 1));
        }
    }
}
