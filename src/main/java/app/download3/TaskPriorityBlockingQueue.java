/*
 * Acts as a BlockingQueue of NetworkTask runnables that keeps one PriorityBlockingQueue per
 * Priority value, each ordered by earliest start time. Offers route each task to the queue of its
 * own priority. Take, poll, peek, element and remove() serve only the queue of the running
 * priority, so tasks of other priorities wait until setRunningPriority switches to them. One
 * ReentrantLock guards every operation, and its notEmpty condition wakes blocked takers when a
 * matching task arrives or the running priority changes. Whole-collection calls such as size,
 * contains, toArray, drainTo and clear span all priorities in Priority.values() order.
 */
package app.download3;

import app.cache.Logger;
import com.renvivel.perfectlib.internal.DebugConfig;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps one queue per priority; polling and taking only serve the queue of the running priority.
 */
public final class TaskPriorityBlockingQueue implements BlockingQueue {

    /**
     * Guards every queue and both running-priority fields. It is reentrant, which lets addAll,
     * containsAll, removeAll and iterator call other locking methods while already holding it.
     */
    public final ReentrantLock lock;
    /**
     * Signalled once for each offered task of the running priority, and to all waiters when the
     * running priority changes; takeCurrent and pollWithTimeout wait on it.
     */
    public final Condition notEmpty;

    /**
     * Starts at LOW; after construction only setRunningPriority changes it.
     */
    public NetworkTaskManager.Priority runningPriority;
    /**
     * Maps each Priority value to its PriorityBlockingQueue; filled once in the constructor and
     * not written afterwards.
     */
    public final Map queues;
    /**
     * Cached queue of runningPriority, read by pollCurrent and removeCurrent; setRunningPriority
     * updates it together with runningPriority under the lock.
     */
    public BlockingQueue runningQueue;

    public TaskPriorityBlockingQueue() {
        this.runningPriority = NetworkTaskManager.Priority.LOW;
        this.queues = new HashMap();

        for (NetworkTaskManager.Priority next : NetworkTaskManager.Priority.values()) {
            // The initial capacity of 11 only sizes the backing array; a PriorityBlockingQueue
            // grows without bound, so offers do not fail for lack of room.
            this.queues.put(next, new PriorityBlockingQueue(11, new TaskPriorityComparator(this)));
        }

        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
        // Must come after the loop, because the queues map is empty before it.
        this.runningQueue = this.getQueue(this.runningPriority);
    }

    @Override
    public boolean add(Object o) {
        return this.addTask((Runnable) o);
    }

    @Override
    public boolean addAll(Collection c) {
        Log2.log("TaskPriorityBlockingQueue", "[addAll] start");
        ReentrantLock lock = this.lock;
        boolean success = false;
        lock.lock();

        try {
            // success becomes true if any single offer succeeded. Each offerTask takes the held
            // lock again, so the whole batch goes in without other threads interleaving.
            for (Iterator it = c.iterator(); it.hasNext(); success |= this.offerTask((Runnable) it.next())) {
            }
        } finally {
            lock.unlock();
        }

        Log2.log("TaskPriorityBlockingQueue", "[addAll] end");
        return success;
    }

    public Runnable removeCurrent() {
        Log2.log("TaskPriorityBlockingQueue", "[remove] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Runnable result;
        try {
            // Queue.remove throws NoSuchElementException when the running queue is empty, even if
            // queues of other priorities hold tasks.
            result = (Runnable) this.runningQueue.remove();
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[remove] end");
        }

        return result;
    }

    @Override
    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        return pollWithTimeout(timeout, unit);
    }

    /**
     * Waits up to the timeout for a task of the running priority, re-reading runningPriority on
     * each pass so that a waiter woken by setRunningPriority polls the new queue. awaitNanos
     * returns the time left: with a 100 ms timeout (100,000,000 ns) and a wake-up after 60 ms,
     * about 40,000,000 ns remain for the next wait. Once that reaches zero or below, the empty
     * poll result, null, is returned.
     */
    public Runnable pollWithTimeout(long timeout, TimeUnit unit) throws InterruptedException {
        Log2.log("TaskPriorityBlockingQueue", "[poll] start. timeout=" + timeout + ", unit=" + unit);
        Object result = null;
        long nanos = unit.toNanos(timeout);
        ReentrantLock lock = this.lock;
        // lockInterruptibly lets an interrupt that arrives while the thread waits for the lock end
        // the call with InterruptedException.
        lock.lockInterruptibly();

        try {
            while (true) {
                BlockingQueue queue = this.getQueue(this.runningPriority);
                Object tmp = queue.poll();
                // Exits with a task, or with null once no time is left; a zero or negative timeout
                // therefore polls once without waiting.
                if (tmp != null || nanos <= 0L) {
                    result = tmp;
                    break;
                }

                Log2.log("TaskPriorityBlockingQueue", "[poll] awaitNanos");
                nanos = this.notEmpty.awaitNanos(nanos);
            }
        } finally {
            lock.unlock();
        }

        Log2.log("TaskPriorityBlockingQueue", "[poll] end. result=" + result);
        return (Runnable) result;
    }

    @Override
    public void clear() {
        Log2.log("TaskPriorityBlockingQueue", "[clear] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            // Empties the queue of every priority, not only the running one.
            NetworkTaskManager.Priority[] priorities = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = priorities.length; i < length; ++i) {
                NetworkTaskManager.Priority next = priorities[i];
                BlockingQueue queue = this.getQueue(next);
                queue.clear();
            }
        } finally {
            lock.unlock();
        }

        Log2.log("TaskPriorityBlockingQueue", "[clear] end");
    }

    @Override
    public boolean contains(Object o) {
        Log2.log("TaskPriorityBlockingQueue", "[contains] start. o=" + o);
        ReentrantLock lock = this.lock;
        boolean contains = false;
        lock.lock();

        try {
            NetworkTaskManager.Priority[] priorities = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = priorities.length; i < length; ++i) {
                NetworkTaskManager.Priority next = priorities[i];
                BlockingQueue queue = this.getQueue(next);
                // Stops at the first priority queue holding o; the result is false when none does.
                if (queue.contains(o)) {
                    contains = true;
                    break;
                }
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[contains] end");
        }

        return contains;
    }

    @Override
    public boolean containsAll(Collection c) {
        Log2.log("TaskPriorityBlockingQueue", "[containsAll] start. c=" + c);
        ReentrantLock lock = this.lock;
        boolean containsAll = true;
        lock.lock();

        try {
            Iterator it = c.iterator();

            while (it.hasNext()) {
                Object next = it.next();
                // Each contains call re-enters the held lock, so the whole check sees one
                // consistent state; an empty collection gives true.
                if (!this.contains(next)) {
                    containsAll = false;
                    break;
                }
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[containsAll] end");
        }

        return containsAll;
    }

    /**
     * Switches which queue take, poll, peek, element and remove() serve. signalAll is used because
     * the new queue may already hold many tasks, so every blocked taker must check again. Tasks
     * left in the old queue stay there until their priority runs again.
     */
    public void setRunningPriority(NetworkTaskManager.Priority priority) {
        Log2.log("TaskPriorityBlockingQueue", "[setRunningPriority] start. priority=" + priority);
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            this.runningPriority = priority;
            this.runningQueue = this.getQueue(priority);
            Log2.log("TaskPriorityBlockingQueue", "[setRunningPriority] signalAll");
            this.notEmpty.signalAll();
        } finally {
            lock.unlock();
        }

        Log2.log("TaskPriorityBlockingQueue", "[setRunningPriority] end");
    }

    @Override
    public int drainTo(Collection c) {
        Log2.log("TaskPriorityBlockingQueue", "[drainTo] c=" + c);
        // Drains across all priorities with no practical limit.
        return this.drainTo(c, Integer.MAX_VALUE);
    }

    @Override
    public boolean offer(Object object) {
        return offerTask((Runnable) object);
    }

    @Override
    public void put(Object object) {
        // put never blocks, and the offer result is discarded.
        putTask((Runnable) object);
    }

    @Override
    public Object take() throws InterruptedException {
        return takeCurrent();
    }

    @Override
    public boolean offer(Object e, long timeout, TimeUnit unit) throws InterruptedException {
        return offerTaskTimeout((Runnable) e, timeout, unit);
    }

    @Override
    public Object element() {
        return elementCurrent();
    }

    /**
     * Casts to NetworkTask, so any other Runnable makes the call throw ClassCastException. The
     * task goes to the queue of its own priority. Waiters are woken only when that priority is the
     * running one, because they poll only that queue, and a single signal matches the single new
     * task.
     */
    public boolean offerTask(Runnable r) {
        Log2.log("TaskPriorityBlockingQueue", "[offer] start. r=" + r);
        boolean offered = false;
        NetworkTask task = (NetworkTask) r;
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            Log2.log("TaskPriorityBlockingQueue", "[offer] offer");
            offered = this.getQueue(task.getPriority()).offer(task);
            Log2.log("TaskPriorityBlockingQueue", "[offer] offered=" + offered + ", task.getPriority()=" + task.getPriority() + ", runningPriority=" + this.runningPriority);
            if (offered && task.getPriority() == this.runningPriority) {
                Log2.log("TaskPriorityBlockingQueue", "[offer] signal");
                this.notEmpty.signal();
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[offer] end");
        }

        return offered;
    }

    /**
     * Uses the same routing and signalling as offerTask; the timeout never causes a wait, because
     * a PriorityBlockingQueue is unbounded.
     */
    public boolean offerTaskTimeout(Runnable r, long timeout, TimeUnit unit) throws InterruptedException {
        Log2.log("TaskPriorityBlockingQueue", "[offer] start. r=" + r + ", timeout=" + timeout + ", unit=" + unit);
        boolean offered = false;
        NetworkTask task = (NetworkTask) r;
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            Log2.log("TaskPriorityBlockingQueue", "[offer] offer");
            offered = this.getQueue(task.getPriority()).offer(task, timeout, unit);
            Log2.log("TaskPriorityBlockingQueue", "[offer] offered=" + offered + ", task.getPriority()=" + task.getPriority() + ", runningPriority=" + this.runningPriority);
            if (offered && task.getPriority() == this.runningPriority) {
                Log2.log("TaskPriorityBlockingQueue", "[offer] signal");
                this.notEmpty.signal();
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[offer] end");
        }

        return offered;
    }

    /**
     * Throws NoSuchElementException when the running queue is empty, regardless of what other
     * priorities hold.
     */
    public Runnable elementCurrent() {
        Log2.log("TaskPriorityBlockingQueue", "[element] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Runnable result;
        try {
            BlockingQueue queue = this.getQueue(this.runningPriority);
            result = (Runnable) queue.element();
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[element] end");
        }

        return result;
    }

    /**
     * Returns null when the running queue is empty, even if other priorities hold tasks.
     */
    public Runnable peekCurrent() {
        Log2.log("TaskPriorityBlockingQueue", "[peek] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Runnable result;
        try {
            BlockingQueue queue = this.getQueue(this.runningPriority);
            result = (Runnable) queue.peek();
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[peek] end");
        }

        return result;
    }

    @Override
    public Object peek() {
        return peekCurrent();
    }

    @Override
    public Object poll() {
        return pollCurrent();
    }

    /**
     * Does not block; it uses the cached runningQueue, which matches runningPriority because both
     * change together under the lock.
     */
    public Runnable pollCurrent() {
        Log2.log("TaskPriorityBlockingQueue", "[poll] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Runnable result;
        try {
            result = (Runnable) this.runningQueue.poll();
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[poll] end");
        }

        return result;
    }

    @Override
    public boolean isEmpty() {
        Log2.log("TaskPriorityBlockingQueue", "[isEmpty] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        boolean isEmpty;
        try {
            // Checks every priority, so isEmpty can be false while poll and peek, which look only
            // at the running queue, return null.
            NetworkTaskManager.Priority[] priorities = NetworkTaskManager.Priority.values();
            int i = 0;

            BlockingQueue queue;
            for (int length = priorities.length; i < length; ++i) {
                NetworkTaskManager.Priority next = priorities[i];
                queue = this.getQueue(next);
                if (!queue.isEmpty()) {
                    // Returning from inside the try still runs the finally block, so the lock is
                    // released.
                    return false;
                }
            }

            isEmpty = true;
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[isEmpty] end");
        }

        return isEmpty;
    }

    /**
     * Blocks until the queue of the running priority holds a task, re-reading runningPriority
     * after each wake-up so that a switch by setRunningPriority is followed. Tasks queued under
     * other priorities never end the wait.
     */
    public Runnable takeCurrent() throws InterruptedException {
        Log2.log("TaskPriorityBlockingQueue", "[take] start");
        Object result = null;
        ReentrantLock lock = this.lock;
        lock.lockInterruptibly();

        try {
            while (true) {
                BlockingQueue queue = this.getQueue(this.runningPriority);
                Object tmp = queue.poll();
                if (tmp != null) {
                    result = tmp;
                    break;
                }

                Log2.log("TaskPriorityBlockingQueue", "[take] await");
                // await releases the lock while waiting and takes it back before the loop polls
                // again.
                this.notEmpty.await();
            }
        } finally {
            lock.unlock();
        }

        Log2.log("TaskPriorityBlockingQueue", "[take] end. result=" + result);
        return (Runnable) result;
    }


    /**
     * Reads the map without taking the lock, since the map is only written in the constructor.
     */
    public final BlockingQueue getQueue(NetworkTaskManager.Priority priority) {
        return (BlockingQueue) this.queues.get(priority);
    }

    /**
     * Returns an iterator over a snapshot taken under the lock, so later changes to the queue do
     * not appear in it. Its remove drops the last returned task from both the snapshot and the
     * live queue.
     */
    @Override
    public Iterator iterator() {
        Log2.log("TaskPriorityBlockingQueue", "[iterator] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Iterator it;
        try {
            // toArray takes the held lock again, which the reentrant lock allows.
            Object[] array = this.toArray();
            List list = new ArrayList();
            Object[] arr = array;
            int i = 0;

            for (int length = array.length; i < length; ++i) {
                Object o = arr[i];
                list.add((Runnable) o);
            }

            final Iterator snapshot = list.iterator();
            it = new Iterator() {
                private Object last;

                @Override
                public boolean hasNext() {
                    return snapshot.hasNext();
                }

                @Override
                public Object next() {
                    last = snapshot.next();
                    return last;
                }

                @Override
                public void remove() {
                    // The ArrayList iterator throws IllegalStateException here if next was not
                    // called first, before the live queue is touched.
                    snapshot.remove();
                    TaskPriorityBlockingQueue.this.remove(last);
                }
            };
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[iterator] end");
        }

        return it;
    }

    @Override
    public int remainingCapacity() {
        Log2.log("TaskPriorityBlockingQueue", "[remainingCapacity] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        int remainingCapacity;
        try {
            BlockingQueue queue = this.getQueue(this.runningPriority);
            remainingCapacity = queue.remainingCapacity();
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[remainingCapacity] end");
        }

        return remainingCapacity;
    }

    public void putTask(Runnable runnable) {
        Log2.log("TaskPriorityBlockingQueue", "[put]");
        this.offerTask(runnable);
    }

    /**
     * Delegates to offerTask, so the same cast, routing and signalling rules apply.
     */
    public boolean addTask(Runnable runnable) {
        Log2.log("TaskPriorityBlockingQueue", "[add]");
        return this.offerTask(runnable);
    }

    @Override
    public Object remove() {
        return this.removeCurrent();
    }

    @Override
    public boolean removeAll(Collection c) {
        Log2.log("TaskPriorityBlockingQueue", "[removeAll] start. c=" + c);
        ReentrantLock lock = this.lock;
        boolean isModified = false;
        lock.lock();

        try {
            Iterator it = c.iterator();

            while (it.hasNext()) {
                Object o = it.next();
                // remove(Object) re-enters the held lock; isModified becomes true if at least one
                // element was found and removed.
                isModified |= this.remove(o);
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[removeAll] end");
        }

        return isModified;
    }

    @Override
    public boolean retainAll(Collection c) {
        Log2.log("TaskPriorityBlockingQueue", "[retainAll] start. c=" + c);
        ReentrantLock lock = this.lock;
        boolean isModified = false;
        lock.lock();

        try {
            NetworkTaskManager.Priority[] priorities = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = priorities.length; i < length; ++i) {
                NetworkTaskManager.Priority next = priorities[i];
                BlockingQueue queue = this.getQueue(next);
                // Each priority queue keeps only the elements that are also in c; the result is
                // true if any queue changed.
                isModified |= queue.retainAll(c);
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[retainAll] end");
        }

        return isModified;
    }

    @Override
    public int size() {
        Log2.log("TaskPriorityBlockingQueue", "[size] start");
        int size = 0;
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            NetworkTaskManager.Priority[] arr = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = arr.length; i < length; ++i) {
                NetworkTaskManager.Priority next = arr[i];
                BlockingQueue queue = this.getQueue(next);
                // Sums all priorities, not just the running one.
                size += queue.size();
            }

            Log2.log("TaskPriorityBlockingQueue", "[size] size=" + size);
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[size] end");
        }

        return size;
    }

    @Override
    public Object[] toArray() {
        Log2.log("TaskPriorityBlockingQueue", "[toArray] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Object[] result;
        try {
            List list = new ArrayList();
            NetworkTaskManager.Priority[] arr = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = arr.length; i < length; ++i) {
                NetworkTaskManager.Priority next = arr[i];
                BlockingQueue queue = this.getQueue(next);
                // Copies each queue's array in turn. PriorityBlockingQueue.toArray is in no
                // particular order, so the result is grouped by priority but not sorted by start
                // time.
                Collection tmp = java.util.Arrays.asList(queue.toArray());
                list.addAll(tmp);
            }

            result = list.toArray(new Object[0]);
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[toArray] end");
        }

        return result;
    }

    @Override
    public boolean remove(Object object) {
        Log2.log("TaskPriorityBlockingQueue", "[remove] start. o=" + object);
        ReentrantLock lock = this.lock;
        lock.lock();

        boolean isSuccess;
        try {
            // Anything other than a NetworkTask, null included, returns false without touching the
            // queues.
            if (!(object instanceof NetworkTask)) {
                return false;
            }

            NetworkTask task = (NetworkTask) object;
            // Searches only the queue that matches the task's priority at call time.
            BlockingQueue queue = this.getQueue(task.getPriority());
            isSuccess = queue.remove(task);
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[remove] end");
        }

        return isSuccess;
    }

    @Override
    public int drainTo(Collection c, int maxElements) {
        Log2.log("TaskPriorityBlockingQueue", "[drainTo] strat. c=" + c + ", maxElements=" + maxElements);
        ReentrantLock lock = this.lock;
        int result = 0;
        lock.lock();

        try {
            NetworkTaskManager.Priority[] priorities = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = priorities.length; i < length; ++i) {
                NetworkTaskManager.Priority next = priorities[i];
                BlockingQueue queue = this.getQueue(next);
                // Passes the remaining budget on: with maxElements 5 and 3 tasks drained from the
                // first priority, the next queue may give at most 2. Queues are emptied in
                // Priority.values() order.
                result += queue.drainTo(c, maxElements - result);
            }
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[drainTo] end");
        }

        return result;
    }

    @Override
    public Object[] toArray(Object[] arr) {
        Log2.log("TaskPriorityBlockingQueue", "[toArray(T[])] start");
        ReentrantLock lock = this.lock;
        lock.lock();

        Object[] result;
        try {
            List list = new ArrayList();
            NetworkTaskManager.Priority[] priorities = NetworkTaskManager.Priority.values();
            int i = 0;

            for (int length = priorities.length; i < length; ++i) {
                NetworkTaskManager.Priority next = priorities[i];
                BlockingQueue queue = this.getQueue(next);
                Collection tmp = java.util.Arrays.asList(queue.toArray());
                list.addAll(tmp);
            }

            // List.toArray(arr) fills arr when it is large enough, and otherwise allocates a new
            // array of arr's runtime type.
            result = list.toArray(arr);
        } finally {
            lock.unlock();
            Log2.log("TaskPriorityBlockingQueue", "[toArray(T[])] end");
        }

        return result;
    }

    /**
     * Writes debug logs only when DebugConfig.config.requestScheduling is set. Callers still build
     * the message strings when logging is off, and the return value is always 0.
     */
    public abstract static class Log2 {

        public static int log(String tag, String message) {
            if (DebugConfig.config.requestScheduling) {
                Logger.debug(tag, message);
            }
            return 0;
        }
    }
}
