/*
 * Orders network tasks by start time, so each per-priority queue yields the earliest-started task
 * first.
 */
package app.download3;

import java.util.Comparator;

public class TaskPriorityComparator implements Comparator {

    public final TaskPriorityBlockingQueue queue;

    public TaskPriorityComparator(TaskPriorityBlockingQueue queue) {
        this.queue = queue;
    }

    /**
     * Longs.compare avoids overflow from subtraction. For example, start times 5 and 9 give a
     * negative result, so the task with start time 5 comes out first.
     */
    public int compareTasks(Runnable r1, Runnable r2) {
        NetworkTask t1 = (NetworkTask) r1;
        NetworkTask t2 = (NetworkTask) r2;
        return com.google.common.primitives.Longs.compare(t1.getStartTime(), t2.getStartTime());
    }


    @Override
    public int compare(Object o1, Object o2) {
        return this.compareTasks((Runnable) o1, (Runnable) o2);
    }
}
