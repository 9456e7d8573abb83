/*
 * BlockingQueue of download tasks built from two queues: a bounded FIFO for tasks of the current
 * key and a priority queue for all others. Every insert goes to the priority queue. Every read
 * takes from the bounded queue first, so tasks that switchKey moves there run before any others.
 * All state is guarded by this object's monitor: blocking reads wait on it, and inserts that add
 * something call notifyAll on it.
 */
package app.download;

import com.google.common.collect.Iterators;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.google.common.base.Preconditions;

public final class TaskQueue implements BlockingQueue<Runnable> {

    public final BlockingQueue<Runnable> boundedQueue;
    public final BlockingQueue<Runnable> priorityQueue;
    /**
     * Key whose tasks sit in boundedQueue, compared by identity. It is null until the first
     * switchKey.
     */
    public Object currentKey;

    /** A queue of the priority queue's own default capacity, 11. */
    public TaskQueue() {
        this(11);
    }

    public TaskQueue(int capacity) {
        // capacity fixes how many current-key tasks are held apart, but it is only the starting
        // size of the priority queue. Both constructors reject a capacity below 1 with
        // IllegalArgumentException.
        boundedQueue = new ArrayBlockingQueue<>(capacity);
        priorityQueue = new PriorityBlockingQueue<>(capacity, new TaskComparator(this));
    }

    @Override
    public boolean add(Runnable runnable) {
        return enqueue(runnable);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends Runnable> collection) {
        // Like every other insert, this bypasses the bounded queue, and waiters are woken only if
        // something was added.
        final boolean modified = priorityQueue.addAll(collection);
        if (modified) notifyAll();
        return modified;
    }

    @Override
    public synchronized void clear() {
        boundedQueue.clear();
        priorityQueue.clear();
    }

    @Override
    public synchronized boolean contains(Object object) {
        return boundedQueue.contains(object) || priorityQueue.contains(object);
    }

    @Override
    public synchronized boolean containsAll(Collection<?> collection) {
        return snapshot().containsAll(collection);
    }

    @Override
    public synchronized int drainTo(Collection<? super Runnable> collection) {
        return boundedQueue.drainTo(collection) + priorityQueue.drainTo(collection);
    }

    @Override
    public synchronized int drainTo(Collection<? super Runnable> collection, int maxElements) {
        final int drained = boundedQueue.drainTo(collection, maxElements);
        // The rest of the allowance goes to the priority queue. For example, maxElements 5 with 2
        // drained from the bounded queue lets at most 3 more come from the priority queue.
        return drained +
                priorityQueue.drainTo(collection, maxElements - drained);
    }

    public synchronized boolean enqueue(Runnable runnable) {
        final boolean added = priorityQueue.add(runnable);
        if (added) notifyAll();
        return added;
    }

    @Override
    public Runnable element() {
        return peekHead();
    }

    @Override
    public boolean offer(Runnable runnable) {
        return offerNow(runnable);
    }

    @Override
    public boolean offer(Runnable runnable, long timeout, TimeUnit unit)
            throws InterruptedException {
        return offerWithTimeout(runnable, timeout, unit);
    }

    @Override
    public  Runnable peek() {
        return peekSafe();
    }

    @Override
    public Runnable poll() {
        return pollHead();
    }

    @Override
    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        return pollWithTimeout(timeout, unit);
    }

    @Override
    public void put(Runnable runnable) throws InterruptedException {
        putTask(runnable);
    }

    @Override
    public synchronized int remainingCapacity() {
        // The priority queue grows as needed, so no insert fails for lack of room.
        return Integer.MAX_VALUE;
    }

    @Override
    public Runnable remove() {
        return removeHead();
    }

    @Override
    public synchronized boolean remove(Object object) {
        // The short-circuit stops after the first queue that held the object, so only one
        // occurrence is removed.
        return boundedQueue.remove(object) || priorityQueue.remove(object);
    }

    @Override
    public synchronized boolean removeAll(Collection<?> collection) {
        // The non-short-circuit | filters both queues even when the first one changes.
        return boundedQueue.removeAll(collection) | priorityQueue.removeAll(collection);
    }

    @Override
    public synchronized boolean retainAll(Collection<?> collection) {
        return boundedQueue.retainAll(collection) | priorityQueue.retainAll(collection);
    }

    @Override
    public synchronized int size() {
        return boundedQueue.size() + priorityQueue.size();
    }

    @Override
    public Runnable take() throws InterruptedException {
        return takeHead();
    }

    @Override
    public synchronized Object[] toArray() {
        return snapshot().toArray();
    }

    @Override
    public synchronized <T> T[] toArray(T[] array) {
        return snapshot().toArray(array);
    }

    @Override
    public synchronized boolean isEmpty() {
        return boundedQueue.isEmpty() && priorityQueue.isEmpty();
    }

    @Override
    public synchronized Iterator<Runnable> iterator() {
        // The iterator is built under the monitor but used after the monitor is released.
        // ArrayBlockingQueue iterators are weakly consistent, and PriorityBlockingQueue iterators
        // work on a snapshot.
        return Iterators.concat(boundedQueue.iterator(), priorityQueue.iterator());
    }

    public synchronized void setKeyIfCurrent(Object key, Iterable<Runnable> runningTasks) {
        // Goes on only when key is the very object held in currentKey.
        if (key != currentKey) return;
        switchKey(key, runningTasks);
    }

    public synchronized void switchKey(Object key, Iterable<Runnable> runningTasks) {

        Preconditions.checkNotNull(key, "key == null");

        if (key == currentKey) return;

        // Move tasks to the priority queue and pick tasks with the specified key
        currentKey = key;
        // The previous key's tasks return to priority ordering before the new key's tasks are
        // picked.
        boundedQueue.drainTo(priorityQueue);
        // PriorityBlockingQueue iterates in no particular order. When more tasks match than the
        // bounded queue has room for, the ones moved are therefore not chosen by effective
        // priority, and a failed offer leaves the task where it is.
        for (Iterator<Runnable> it = priorityQueue.iterator(); it.hasNext(); ) {
            DownloadTask task = (DownloadTask) it.next();
            if (task.getKey() == key && boundedQueue.offer(task)) {
                it.remove();
            }
        }

        // Pause running tasks with other keys
        for (Runnable runnable : runningTasks) {
            DownloadTask task = (DownloadTask) runnable;
            if (task.getKey() != key) {
                task.pause();
            }
        }
    }

    public synchronized boolean offerNow(Runnable runnable) {
        boolean modified = priorityQueue.offer(runnable);
        if (modified) notifyAll();
        return modified;
    }

    public synchronized boolean offerWithTimeout(Runnable runnable, long timeout, TimeUnit unit)
            throws InterruptedException {
        final boolean modified = priorityQueue.offer(runnable, timeout, unit);
        if (modified) notifyAll();
        return modified;
    }

    public synchronized Runnable peekHead() {
        // Throws NoSuchElementException through the priority queue's element when both queues are
        // empty.
        return !boundedQueue.isEmpty() ? boundedQueue.element() : priorityQueue.element();
    }

    public synchronized Runnable removeHead() {
        return !boundedQueue.isEmpty() ? boundedQueue.remove() : priorityQueue.remove();
    }

    public synchronized java.util.Collection cancelKey(Object key, Iterable<Runnable> runningTasks) {

        final java.util.Collection<Runnable> cancelled = new HashSet<>();

        // Remove tasks with the key from the priority queue
        for (Iterator<Runnable> it = priorityQueue.iterator(); it.hasNext(); ) {
            DownloadTask task = (DownloadTask) it.next();
            if (task.getKey() == key) {
                cancelled.add(task);
                it.remove();
            }
        }

        // Remove tasks with the key from the bounded queue
        for (Iterator it = boundedQueue.iterator(); it.hasNext(); ) {
            DownloadTask task = (DownloadTask) it.next();
            if (task.getKey() == key) {
                cancelled.add(task);
                it.remove();
            }
        }

        // Stop running tasks
        for (Runnable runnable : runningTasks) {
            DownloadTask task = (DownloadTask) runnable;
            if (task.getKey() == key) {
                task.stop();
                // Blocks while holding this monitor until the task's run releases its lock, so
                // every other queue operation waits meanwhile.
                task.awaitLock();
                // A stopped task leaves its future open and is reported. A task that completed
                // before it noticed the stop is not reported.
                if (!task.isDone()) {
                    cancelled.add(task);
                }
            }
        }

        return cancelled;
    }

    public synchronized void putTask(Runnable runnable) throws InterruptedException {
        // PriorityBlockingQueue.put does not block, so holding the monitor here does not stall
        // readers.
        priorityQueue.put(runnable);
        notifyAll();
    }

    public synchronized Runnable peekSafe() {
        try {
            return peekHead();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    public synchronized Runnable pollHead() {
        Runnable head = boundedQueue.poll();
        // Current-key tasks come out before any priority-queue task.
        return head != null ? head : priorityQueue.poll();
    }

    public synchronized Runnable pollWithTimeout(long timeout, TimeUnit unit) throws InterruptedException {
        // Waits on this monitor until either queue holds a task or the timeout elapses.
        long nanos = unit.toNanos(timeout);
        // Measuring against a fixed deadline keeps repeated wakeups from stretching the total
        // wait. For example, with a 2 s timeout and a wakeup after 0.5 s with the queue still
        // empty, about 1.5 s remain. A zero or negative timeout on an empty queue returns null at
        // once.
        final long deadline = System.nanoTime() + nanos;
        while (isEmpty()) {
            if (nanos <= 0) return null;
            // timedWait releases this monitor, so inserts from other threads can get in, and their
            // notifyAll ends the wait early.
            TimeUnit.NANOSECONDS.timedWait(this, nanos);
            nanos = deadline - System.nanoTime();
        }
        return pollHead();
    }

    public synchronized Runnable takeHead() throws InterruptedException {
        while (isEmpty()) wait();
        return pollHead();
    }

    /**
     * Not synchronized itself: containsAll and toArray call it while they hold the monitor. Its
     * order, bounded queue first, matches iterator.
     */
    public final List<Runnable> snapshot() {
        List<Runnable> snapshot = new ArrayList<>();
        snapshot.addAll(boundedQueue);
        snapshot.addAll(priorityQueue);
        return snapshot;
    }
}
