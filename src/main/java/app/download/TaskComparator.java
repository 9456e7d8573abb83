/*
 * Orders runnables, which must be DownloadTask instances, by ascending effective priority, so a
 * priority queue built with this comparator hands out the smallest value first.
 */
package app.download;

import java.util.Comparator;
import com.google.common.primitives.Longs;

public class TaskComparator implements Comparator<Runnable> {

    public final TaskQueue queue;

    public TaskComparator(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public int compare(Runnable r1, Runnable r2) {
        return compareTasks(r1, r2);
    }

    public int compareTasks(Runnable r1, Runnable r2) {
        return Longs.compare(
                ((DownloadTask) r1).getEffectivePriority(),
                ((DownloadTask) r2).getEffectivePriority());
    }
}
