package app.download3;

import app.concurrent.NamedThreadFactory;
import app.download.DownloadManager;
import app.download.MultiPartTaskBuilder;
import java.util.Collection;

/**
 * Static entry points that all go to one shared DownloadManager.
 */
public abstract class DownloadExecutors {

    public static MultiPartTaskBuilder newBuilder() {
        return getScheduler().newBuilder();
    }

    public static Collection findTasks(Object tag) {
        return getScheduler().findTasks(tag);
    }

    public static void removeTasks(Collection taskIds) {
        getScheduler().removeTasks(taskIds);
    }

    public static DownloadManager getScheduler() {
        return SchedulerHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this class is first touched, which happens on the first
     * getScheduler call.
     */
    public static abstract class SchedulerHolder {

        public static final DownloadManager INSTANCE = new DownloadManager(8, NamedThreadFactory.newFixedNameFactory("MultipartDownloader"));
    }
}
