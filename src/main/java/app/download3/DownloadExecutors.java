/*
 * Builds download requests and looks up or hands back task collections by tag, all against the one
 * TaskExecutor held in SchedulerHolder.
 */
package app.download3;

import app.concurrent.NamedThreadFactory;
import app.download.DownloadRequestBuilder;
import app.download.TaskExecutor;
import java.util.Collection;

/**
 * Static entry points that all go to one shared TaskExecutor.
 */
public abstract class DownloadExecutors {

    public static DownloadRequestBuilder newBuilder() {
        return new DownloadRequestBuilder(getScheduler());
    }

    /**
     * Returns whatever the executor's removeKey yields for the tag. MultipartDownload stores this
     * result when it pauses and passes it to removeTasks when it runs again.
     */
    public static Collection findTasks(Object tag) {
        return getScheduler().removeKey(tag);
    }

    public static void removeTasks(Collection taskIds) {
        getScheduler().executeAll(taskIds);
    }

    public static TaskExecutor getScheduler() {
        return SchedulerHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when SchedulerHolder is first initialized, on the first
     * getScheduler call, and JVM class initialization makes that creation happen once.
     */
    public static abstract class SchedulerHolder {

        public static final TaskExecutor INSTANCE = TaskExecutor.create(8, NamedThreadFactory.newFixedNameFactory("MultipartDownloader"));
    }
}
