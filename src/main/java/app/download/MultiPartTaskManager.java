/*
 * Downloads one URI into one file, either as a single task or as several ranged part tasks, and
 * reports per-part results. start() may run once. When fileSize is positive, it splits the work
 * with calculatePartCount and runs the parts through executeDownloadTaskV2, where
 * AttemptDownloadCallable and AttemptResultCallback resubmit failed parts as chained tasks;
 * otherwise one UnknownSizePartTask runs through executeDownloadTask with no retries. In both
 * cases a FinalReportCallable runs once the combined future is done and turns errorTasks into a
 * DownloadResult. The tasks and errorTasks lists are guarded by the monitor of
 * threadPool.getTaskQueue().
 */
package app.download;

import com.google.common.util.concurrent.ListenableFuture;
import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.concurrent.NamedThreadFactory;
import app.concurrent.ThreadPools;
import app.future.FutureUtils;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.SettableFuture;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiPartTaskManager
{

    public final int taskId;
    public final TaskExecutor threadPool;
    public final URI downloadUri;
    public final File downloadTarget;
    /**
     * Taken from the builder's partStartCallback and may be null; it is completed with null when
     * the first part begins work.
     */
    public final SettableFuture completionFuture;
    public final int timeout;
    public final DownloadPriority priority;
    public final Object requestTag;
    /**
     * Every task currently in play, including chained retries; getProgress averages over it and
     * FinalReportCallable cancels it.
     */
    public final List tasks = new ArrayList();
    /**
     * Holds the same tasks as tasks, appended in creation order with retries at the end; this
     * order fixes the PartResult indexes.
     */
    public final List errorTasks = new ArrayList();
    /**
     * Read from the builder's threadCount field; a positive value selects the ranged path and
     * feeds calculatePartCount and each IndexedPartTask's byte range.
     */
    public final int fileSize;
    public DownloadTask.Builder builder;
    /**
     * 0 before start() and 1 after; only start() changes it.
     */
    public int status;
    /**
     * Gives each manager a distinct taskId within the process, starting at 0; the id appears in
     * every log line.
     */
    public static final AtomicInteger instanceCounter = new AtomicInteger();
    /**
     * Shared by all managers to run AttemptDownloadCallable; the part downloads themselves run on
     * threadPool.
     */
    public static final ExecutorService executor;

    public MultiPartTaskManager(DownloadRequestBuilder builder)
    {
        status = 0;
        taskId = instanceCounter.getAndIncrement();
        threadPool = (TaskExecutor)Preconditions.checkNotNull(builder.config, "executor == null");
        downloadUri = (URI)Preconditions.checkNotNull(builder.uri, "downloadUri == null");
        downloadTarget = (File)Preconditions.checkNotNull(builder.file, "downloadTarget == null");
        fileSize = builder.threadCount;
        requestTag = builder.tag;
        priority = builder.priority;
        completionFuture = builder.partStartCallback;
        timeout = builder.timeout;
    }

    /**
     * Counts full partSize chunks and adds one more part only when the leftover is at least
     * minTailSize; a smaller leftover adds no part. Taking partSize 4 and minTailSize 2 as an
     * illustration, 10 gives 4, 4 and a tail of 2, so 3 parts, while 9 leaves a tail of 1 and
     * gives 2 parts; anything below 6 gives 1.
     */
    public static int calculatePartCount(int fileSize)
    {
        if (fileSize < ChunkPolicy.partSize + ChunkPolicy.minTailSize)
        {
            return 1;
        }
        int partCount = 0;
        int remaining = fileSize;
        while (remaining > 0)
        {
            if (remaining >= ChunkPolicy.partSize)
            {
                remaining -= ChunkPolicy.partSize;
                partCount++;
                continue;
            }
            if (remaining >= ChunkPolicy.minTailSize)
            {
                partCount++;
            }
            break;
        }

        return partCount;
    }

    public static ExecutorService createExecutor()
    {
        // Eight fixed threads over an unbounded queue, so extra callables wait in the queue rather
        // than being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(8, 8, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(), NamedThreadFactory.newFixedNameFactory("AttemptDownloadExecutor"));
        // Lets even core threads stop after one idle second, so the static pool holds no threads
        // while nothing is running.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Used when fileSize is not positive. The one task is registered in both lists before
     * executeDownloadTask submits it, and tasks is passed directly rather than copied.
     */
    public ListenableFuture addDownloadTasksWithoutKnownSize()
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[addDownloadTasksWithoutKnownSize#").append(taskId).append("] start").toString());
        UnknownSizePartTask task = new UnknownSizePartTask(this, builder, 2);
        addToTasks(task);
        addToErrorList(task);
        attachPartCallback(task, 1);
        return executeDownloadTask(tasks);
    }

    /**
     * When the shrink policy asks, halves threadPool's core and maximum size, never below 1: 8
     * becomes 4, 5 becomes 2, and 1 stays 1, so nothing is logged or set. Called before each retry
     * round.
     */
    public void decreaseThreadPoolSizeIfNecessary()
    {
        if (!ChunkPolicy.shrinkPolicy.shouldShrink())
        {
            return;
        }
        // Holding the queue monitor keeps this resize from interleaving with submitToExecutor and
        // the list updates.
        synchronized (threadPool.getTaskQueue())
        {
            int oldPoolSize = threadPool.getCorePoolSize();
            int newPoolSize = oldPoolSize / 2;
            if (oldPoolSize / 2 <= 0)
            {
                newPoolSize = 1;
            }
            if (oldPoolSize != newPoolSize)
            {
                Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[decreaseThreadPoolSizeIfNecessary#").append(taskId).append("] newPoolSize:").append(newPoolSize).toString());
                threadPool.setCorePoolSize(newPoolSize);
                threadPool.setMaximumPoolSize(newPoolSize);
            }
        }
    }

    /**
     * Must be called once; a second call throws because status is no longer 0.
     */
    public ListenableFuture start()
    {
        if (status != 0)
        {
            throw new IllegalStateException((new StringBuilder()).append("current status is").append(status).toString());
        }
        status = 1;
        // The request tag, or this manager when there is none, becomes the task key; every part is
        // built from this one builder.
        builder = (new DownloadTask.Builder(downloadUri, downloadTarget)).key(requestTag != null ? requestTag : ((Object)(this))).priority(priority).setThreadPriority(timeout);
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[start#").append(taskId).append("] builder downloadUri=").append(downloadUri).toString());
        // Taken before any task exists, so the logged elapsed time covers the whole download.
        long startTimestamp = System.nanoTime();
        ListenableFuture future = fileSize > 0 ? addDownloadTasks() : addDownloadTasksWithoutKnownSize();
        return FutureUtils.addCallback(future, new ElapsedLoggingCallback(this, startTimestamp), ThreadPools.ANY);
    }

    /**
     * Returns a future that completes only after the attempt chain settles. AttemptResultCallback
     * completes myFuture, and FinalReportCallable then runs as its listener, so it sees the
     * outcome after all retries. Cancelling the returned future cancels myFuture and the original
     * parts through CancelAllCallback.
     */
    public ListenableFuture executeDownloadTaskV2(List taskList)
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[executeDownloadTaskV2#").append(taskId).append("] task count:").append(taskList.size()).toString());
        SettableFuture myFuture = SettableFuture.create();
        // true marks the first submission, which makes submitToExecutor call cancelKey.
        executor.submit(new AttemptDownloadCallable(taskList, myFuture, true));
        ListenableFutureTask finalFuture = ListenableFutureTask.create(new FinalReportCallable(myFuture));
        myFuture.addListener(finalFuture, ThreadPools.ANY);
        Futures.addCallback(finalFuture, new CancelAllCallback(this, finalFuture, myFuture, taskList), ThreadPools.ANY);
        return finalFuture;
    }

    /**
     * Both list mutators lock the same queue monitor as every reader of tasks and errorTasks.
     */
    public void addToErrorList(RangeDownloadTask task)
    {
        synchronized (threadPool.getTaskQueue())
        {
            errorTasks.add(task);
        }
    }

    /**
     * partIndex only labels the log lines written by PartCallback.
     */
    public void attachPartCallback(RangeDownloadTask task, int partIndex)
    {
        FutureUtils.addCallback(task, new PartCallback(this, partIndex), ThreadPools.ANY);
    }

    public void addToTasks(DownloadTask task)
    {
        synchronized (threadPool.getTaskQueue())
        {
            tasks.add(task);
        }
    }

    /**
     * Queues each task on threadPool. Only on the first submission of a tagged request does it
     * then call cancelKey with the tag, after the tasks are queued. The queue monitor is held
     * throughout, so no list change or resize falls in between.
     */
    public void submitToExecutor(List taskList, boolean firstSubmit)
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[submitToExecutor#").append(taskId).append("] task count:").append(taskList.size()).toString());
        synchronized (threadPool.getTaskQueue())
        {
            for (Iterator iterator = taskList.iterator(); iterator.hasNext(); threadPool.execute((DownloadTask)iterator.next())) { }
            if (firstSubmit && requestTag != null)
            {
                threadPool.cancelKey(requestTag);
            }
        }
    }

    /**
     * Plain mean of each task's progress: three tasks at 1.0, 0.5 and 0.0 give 0.5. An empty list
     * returns 0 before any division.
     */
    public double getProgress()
    {
        if (tasks.isEmpty())
        {
            return 0.0D;
        }
        synchronized (threadPool.getTaskQueue())
        {
            double progressCount = 0.0D;
            for (Iterator iterator = tasks.iterator(); iterator.hasNext();)
            {
                DownloadTask task = (DownloadTask)iterator.next();
                progressCount += task.getProgress();
            }

            progressCount /= tasks.size();
            return progressCount;
        }
    }

    /**
     * Single-pass path: allAsList fails as soon as any task fails, and FinalReportCallable runs
     * once it is done either way; no task is retried here.
     */
    public ListenableFuture executeDownloadTask(List taskList)
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[executeDownloadTask#").append(taskId).append("] task count:").append(taskList.size()).toString());
        System.nanoTime();
        submitToExecutor(taskList, true);
        // Built over the same list just submitted, in the same order.
        ListenableFuture myFuture = Futures.allAsList(taskList);
        ListenableFutureTask callableFuture = ListenableFutureTask.create(new FinalReportCallable(myFuture));
        myFuture.addListener(callableFuture, ThreadPools.ANY);
        Futures.addCallback(callableFuture, new CancelFutureCallback(this, callableFuture, myFuture), ThreadPools.ANY);
        return callableFuture;
    }

    /**
     * A missing task is only logged; nothing is thrown.
     */
    public void removeFromTasks(DownloadTask task)
    {
        synchronized (threadPool.getTaskQueue())
        {
            if (!tasks.remove(task))
            {
                Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[removeFromGlobalTaskList#").append(taskId).append("] NOT FOUND:").append(task).toString());
            }
        }
    }

    public void removeFromErrorList(DownloadTask task)
    {
        synchronized (threadPool.getTaskQueue())
        {
            if (!errorTasks.remove(task))
            {
                Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[removeFromGlobalErrorLoggingList#").append(taskId).append("] NOT FOUND:").append(task).toString());
            }
        }
    }

    /**
     * Despite the name, this completes completionFuture with null. Every part task calls it when
     * its work begins, so the first part to start completes it; later calls leave it unchanged
     * because a Guava SettableFuture ignores set once done.
     */
    public void cancelCompletionFuture()
    {
        if (completionFuture != null)
        {
            completionFuture.set(null);
        }
    }

    /**
     * Known-size path: one SingleTask when calculatePartCount gives 1, otherwise one
     * IndexedPartTask per part with 0-based indexes. Every task is registered in both lists and
     * gets a PartCallback.
     */
    public ListenableFuture addDownloadTasks()
    {
        int totalParts = calculatePartCount(fileSize);
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[addDownloadTasks#").append(taskId).append("] File size=").append(fileSize).append(", parts=").append(totalParts).toString());
        if (totalParts == 1)
        {
            SingleTask task = new SingleTask(this, builder, 1);
            addToTasks(task);
            addToErrorList(task);
            attachPartCallback(task, 1);
            // A copy is passed so retries that edit tasks do not change the list the first attempt
            // works from.
            return executeDownloadTaskV2(new ArrayList(tasks));
        }
        for (int i = 0; i < totalParts; i++)
        {
            IndexedPartTask task = new IndexedPartTask(this, builder, 1, i, totalParts);
            addToTasks(task);
            addToErrorList(task);
            attachPartCallback(task, i);
        }

        return executeDownloadTaskV2(new ArrayList(tasks));
    }

    static 
    {
        executor = createExecutor();
    }

    /**
     * One attempt at a set of parts: it queues them on threadPool and hands their combined outcome
     * to AttemptResultCallback, which either completes resultFuture or submits the next attempt
     * with the chained tasks and the same resultFuture.
     */
    public final class AttemptDownloadCallable
        implements Callable
    {

        public final List parts;
        public final SettableFuture resultFuture;
        /**
         * Passed to submitToExecutor as its first-submit flag: true for the first attempt, false
         * for retries.
         */
        public final boolean notifyOnComplete;
        // Enclosing manager, read by AttemptResultCallback
        public final MultiPartTaskManager manager;

        public Void runAttempt()
        {
            // successfulAsList keeps the order of parts and turns failures into nulls, which
            // AttemptResultCallback relies on to find a failed part by index.
            ListenableFuture listenableFuture = Futures.successfulAsList(parts);
            submitToExecutor(parts, notifyOnComplete);
            FutureUtils.addCallback(listenableFuture, new AttemptResultCallback(this), ThreadPools.ANY);
            return null;
        }

        @Override
        public Object call()
        {
            return runAttempt();
        }

        public AttemptDownloadCallable(List parts, SettableFuture resultFuture, boolean notifyOnComplete)
        {
            manager = MultiPartTaskManager.this;
            this.parts = parts;
            this.resultFuture = resultFuture;
            this.notifyOnComplete = notifyOnComplete;
        }
    }


    /**
     * Runs as a listener once the combined future is done, so its wait on that future returns at
     * once. It turns the outcome into a DownloadResult or a runtime exception.
     */
    public final class FinalReportCallable
        implements Callable
    {

        public final Future future;

        public DownloadResult buildResult()
        {
            // Cancels every listed task without interrupting it, so any still running stop before
            // the report; finished tasks are unaffected.
            for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ((ListenableFuture)iterator.next()).cancel(false)) { }
            try
            {
                Uninterruptibles.getUninterruptibly(future);
                return DownloadResult.create(downloadUri, downloadTarget, buildPartResults());
            }
            catch (ExecutionException e)
            {
                Logger.warn("MultiPartTaskManager", (new StringBuilder()).append("[FinalReportCallable#").append(taskId).append("] call").toString(), e.getCause());
                // On failure the target file is deleted before the unwrapped cause is rethrown.
                downloadTarget.delete();
                throw ExceptionUtils.asRuntimeException(e.getCause());
            }
            catch (Throwable e)
            {
                Logger.warn("MultiPartTaskManager", (new StringBuilder()).append("[FinalReportCallable#").append(taskId).append("] call").toString(), e);
                downloadTarget.delete();
                throw ExceptionUtils.asRuntimeException(e);
            }
        }

        /**
         * Numbers parts by their position in errorTasks, not by their original index: if parts A,
         * B and C ran and B was replaced by chained B2, the list is A, C, B2 and the indexes are
         * 0, 1, 2.
         */
        public final List buildPartResults()
        {
            List resultList = new ArrayList();
            int partIndex = 0;
            RangeDownloadTask task;
            for (Iterator iterator = errorTasks.iterator(); iterator.hasNext(); partIndex++)
            {
                task = (RangeDownloadTask)iterator.next();
                resultList.add(new PartResult(partIndex, task));
            }

            return resultList;
        }

        @Override
        public Object call()
        {
            return buildResult();
        }

        public FinalReportCallable(Future future)
        {
            this.future = future;
        }
    }


    public static class DownloadResult
    {

        public final URI uri;
        public final File file;
        public final List parts;
        public final boolean valid;

        public static DownloadResult create(URI downloadUri, File downloadTarget, List parts)
        {
            return new DownloadResult(downloadUri, downloadTarget, parts);
        }

        public DownloadResult(URI downloadUri, File downloadTarget, List parts)
        {
            uri = downloadUri;
            file = downloadTarget;
            this.parts = parts;
            // valid requires both a target file and at least one part result.
            valid = downloadTarget != null && !CollectionUtils.isNullOrEmpty(parts);
        }
    }


    public static final class PartResult
    {

        public final int index;
        public final int attempts;
        public final long start;
        public final long end;
        public final long downloaded;
        public final int status;
        public final long connectMillis;
        public final String url;
        public final List redirects;
        public final List headers;
        public final Throwable error;

        public PartResult(int partIndex, RangeDownloadTask task)
        {
            index = partIndex;
            RangeDownloadTask.DownloadStats stats = task.getStats();
            attempts = stats.attempts;
            start = stats.connectMillis;
            end = stats.connectMillis;
            downloaded = stats.writeMillis;
            status = stats.readErrors;
            url = stats.setting;
            connectMillis = stats.retries;
            redirects = stats.connectLog;
            headers = stats.errorLog;
            Throwable cause;
            // Waits on the task to record its outcome: null on success, the unwrapped cause on
            // failure, and any other throwable as is, such as the CancellationException from a
            // task cancelled in buildResult.
            try
            {
                Uninterruptibles.getUninterruptibly(task);
                cause = null;
            }
            catch (ExecutionException e)
            {
                cause = e.getCause();
            }
            catch (Throwable t)
            {
                cause = t;
            }
            error = cause;
        }
    }

}
