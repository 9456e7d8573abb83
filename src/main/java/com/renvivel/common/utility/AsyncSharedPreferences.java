/*
 * Wraps an Android SharedPreferences so edits are visible to readers at once and are written to
 * storage later on one background thread. An editor buffers puts, removals and clear requests in
 * its own map. Committing takes the shared write lock, folds that batch into pendingChanges, and
 * queues a CommitCallable that holds an immutable copy; a requested clear first empties
 * pendingChanges and sets cleared. Getters take the read lock, answer from pendingChanges first
 * and fall back to basePreferences unless cleared is set. A removal is stored as deletedMarker, so
 * a pending delete hides a value that is still on disk.
 */
package com.renvivel.common.utility;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import app.AppContext;
import app.future.FutureUtils;
import app.cache.Logger;
import app.cache.PreferencesCacheLoader;
import app.concurrent.NamedThreadFactory;

/**
 * This is a thread-safe asynchronous implementation of SharedPreferences.
 *
 * The idea is simple. Most read/writes target in memory.
 *
 * All pending changes are kept in memory and written to the underlying
 * SharedPreferences on a single background thread.
 */
public final class AsyncSharedPreferences implements AsyncPreferences {

    /**
     * Keyed by the base SharedPreferences object, with no eviction configured, so repeated opens
     * of the same base object get the same cached value; open casts that value to
     * AsyncPreferences, so the loader must produce one.
     */
    public static final LoadingCache preferencesCache =
            CacheBuilder.newBuilder()
                    .build(new PreferencesCacheLoader());

    /**
     * One worker thread runs queued commits one at a time in the order they were submitted, so a
     * later batch never reaches disk before an earlier one.
     */
    public static final Executor executor =
            Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("AsyncSharedPreferences"));

    // Stored as a pending value to mark a key as removed.
    public static final Object deletedMarker = new Object();

    /**
     * Fair mode hands the lock out roughly in arrival order, so a steady stream of getters cannot
     * hold off a committing editor indefinitely.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock(/* fair */ true);

    public final Lock readLock = lock.readLock();

    public final Lock writeLock = lock.writeLock();

    /**
     * Maps each key to its newest committed value or to deletedMarker; read and written only under
     * lock, and consulted by every getter before basePreferences.
     */
    public final Map<String, Object> pendingChanges = new HashMap<String, Object>();

    public final SharedPreferences basePreferences;

    /** Whether all data cleared. Read/write only under locking lock */
    public boolean cleared;

    /**
     * MODE_PRIVATE limits the file to this app; the base instance is the cache key, so callers
     * using the same name share one wrapper.
     */
    public static AsyncPreferences open(String prefsName) {
        SharedPreferences sp = AppContext.get().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return (AsyncPreferences) preferencesCache.getUnchecked(sp);
    }


    public AsyncSharedPreferences(SharedPreferences basePreferences) {
        this.basePreferences = checkNotNull(basePreferences, "basePreferences can't be null");
    }

    /**
     * One committed batch, run on the executor; it holds only copies, so later edits cannot change
     * what it writes.
     */
    public static final class CommitCallable implements Callable<Boolean> {

        public final SharedPreferences preferences;
        public final boolean clearFirst;
        public final Map<String, Object> changes;

        public CommitCallable(SharedPreferences preferences,
                       boolean clearFirst,
                       Map<String, Object> changes) {
            this.preferences = preferences;
            this.clearFirst = clearFirst;
            this.changes = changes;
        }

        /**
         * Dispatches on the value's runtime type; PendingEditor only stages the six supported
         * types or the marker, so the AssertionError branch needs a map built some other way.
         */
        public static void applyEntry(SharedPreferences.Editor editor, Map.Entry<String, Object> entry) {
            final String key = entry.getKey();
            final Object value = entry.getValue();

            // Identity comparison, because the marker is a plain Object that equals nothing else.
            if (value == deletedMarker) {    // value removed
                editor.remove(key);

            // aligned with editor's supported types
            } else if (value instanceof String) {
                editor.putString(key, (String) value);

            } else if (value instanceof Set) {
                // PendingEditor stages sets as ImmutableSet copies of String sets, which is what
                // makes this unchecked cast hold.
                editor.putStringSet(key, (Set<String>) value);

            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);

            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);

            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);

            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);

            } else {
                throw new AssertionError();
            }
        }

        /**
         * Any Throwable, including the AssertionError from applyEntry, is logged and turned into
         * false, so the future completes with false instead of failing.
         */
        public Boolean commitSafely() {
            try {
                return commit2();

            } catch (Throwable t) {
                Logger.error("AsyncSharedPreferences", "CommitCallable#call()", t);
                return false;
            }
        }

        /**
         * Applies the clear before the batch entries on a single editor, so one commit both
         * empties the file and stores the batch; returns the result of the synchronous
         * Editor.commit.
         */
        public final boolean commit2() {
            SharedPreferences.Editor editor = preferences.edit();
            if (clearFirst) {
                editor.clear();
            }

            for (Map.Entry<String, Object> entry : changes.entrySet()) {
                applyEntry(editor, entry);
            }

            return editor.commit();
        }

        @Override public Boolean call() {
            return commitSafely();
        }
    }

    /**
     * Buffers changes in edits, guarded by its own monitor, until commit or apply publishes them
     * into the outer instance's pendingChanges.
     */
    public final class PendingEditor implements Editor {

        /**
         * Inside this class the name lock means this monitor, not the outer read/write lock;
         * commitAsync takes the outer write lock first and this monitor second, and the stage
         * methods take only this monitor, so the two are never taken in opposite orders.
         */
        public final Object lock = new Object();

        /**
         * Set by clear(); it takes effect only at commit, and it applies before this editor's puts
         * whatever order they were called in.
         */
        public boolean clearRequested;

        public final Map<String, Object> edits = new HashMap<String, Object>();

        public PendingEditor() {}


        /**
         * Example: base holds a=1; an editor calls putInt("b", 2).clear() and commits.
         * pendingChanges becomes {b=2} and cleared becomes true, so getInt("a", 0) returns 0 and
         * getInt("b", 0) returns 2 even before the worker writes to disk.
         */
        public final ListenableFuture<Boolean> commitAsync() {

            final boolean clearFirst;
            final Map<String, Object> changes;
            final ListenableFutureTask future;

            writeLock.lock();
            try {
                synchronized (this.lock) {
                    clearFirst = this.clearRequested;
                    if (clearFirst) {
                        pendingChanges.clear();
                        // Nothing in this class sets cleared back to false, so from here on every
                        // read answers from pendingChanges alone.
                        cleared = true;
                        this.clearRequested = false;
                    }

                    // The immutable copy is the batch handed to the worker; edits is cleared just
                    // below, and later staging must not change a batch that has already been
                    // queued.
                    changes = ImmutableMap.copyOf(this.edits);
                    pendingChanges.putAll(changes);
                    // Resets the editor so it can be reused; committing again with nothing staged
                    // queues an empty batch.
                    this.edits.clear();
                }

                // Queued while the write lock is held, so batches reach the worker in commit
                // order; readers already see the new values before the disk write runs.
                future = ListenableFutureTask.create(
                        new CommitCallable(basePreferences, clearFirst, changes));

                // The future completes with the value returned by CommitCallable.call.
                executor.execute(future);

            } finally {
                writeLock.unlock();
            }

            return future;
        }

        /**
         * Fire-and-forget: the future is dropped, so a failed write shows up only in the log.
         */
        @Override public void apply() {
            commitAsync();
        }

        /**
         * Storing the marker rather than deleting the key lets the pending removal hide a value
         * that is still in basePreferences.
         */
        public Editor markRemoved(String key) {
            synchronized (lock) {
                this.edits.put(key, deletedMarker);
                return this;
            }
        }

        /**
         * The primitive is autoboxed; applyEntry later picks putBoolean from the Boolean runtime
         * type, and the same holds for the float, int and long variants below.
         */
        public Editor stageBoolean(String key, boolean value) {
            synchronized (lock) {
                this.edits.put(key, value);
                return this;
            }
        }

        public Editor stageFloat(String key, float value) {
            synchronized (lock) {
                this.edits.put(key, value);
                return this;
            }
        }

        public Editor stageInt(String key, int value) {
            synchronized (lock) {
                this.edits.put(key, value);
                return this;
            }
        }

        public Editor stageLong(String key, long value) {
            synchronized (lock) {
                this.edits.put(key, value);
                return this;
            }
        }

        public Editor stageString(String key, String value) {
            synchronized (lock) {
                // Null is staged as a removal, so pending values are never null.
                this.edits.put(key, (value == null) ? deletedMarker : value);
                return this;
            }
        }

        public Editor stageStringSet(String key, Set<String> values) {
            synchronized (lock) {
                // The copy keeps later changes to the caller's set from altering the staged value;
                // null also becomes a removal.
                this.edits.put(key, (values != null) ? ImmutableSet.copyOf(values) : deletedMarker);
                return this;
            }
        }

        public Editor requestClear() {
            synchronized (lock) {
                this.clearRequested = true;
                return this;
            }
        }

        /**
         * The standard Editor methods below delegate to the stage methods and return the same
         * editor, so calls can be chained.
         */
        @Override public SharedPreferences.Editor putBoolean(String key, boolean value) {
            return stageBoolean(key, value);
        }

        @Override public SharedPreferences.Editor putFloat(String key, float value) {
            return stageFloat(key, value);
        }

        @Override public SharedPreferences.Editor putInt(String key, int value) {
            return stageInt(key, value);
        }

        @Override public SharedPreferences.Editor putLong(String key, long value) {
            return stageLong(key, value);
        }

        @Override public SharedPreferences.Editor putString(String key, String value) {
            return stageString(key, value);
        }

        @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            return stageStringSet(key, values);
        }

        @Override public SharedPreferences.Editor remove(String key) {
            return markRemoved(key);
        }

        @Override public SharedPreferences.Editor clear() {
            return requestClear();
        }

        /**
         * Queues the batch as apply does, then unboxes whatever FutureUtils.getResult yields for
         * that future as the result.
         */
        @Override public boolean commit() {
            return (Boolean) FutureUtils.getResult(commitAsync());
        }
    }

    /**
     * Each call returns a fresh editor with an empty buffer; as an inner class it publishes into
     * this instance.
     */
    public final Editor newEditor() {
        return new PendingEditor();
    }

    /**
     * Lookup order: when cleared is set, only a non-marker pending entry counts; otherwise a
     * pending entry decides, and the disk copy is checked only for keys with no pending entry.
     */
    @Override public boolean contains(String key) {

        this.readLock.lock();
        try {
            if (this.cleared) {
                return this.pendingChanges.containsKey(key) &&
                        this.pendingChanges.get(key) != deletedMarker;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return this.basePreferences.contains(key);

            } else {
                return this.pendingChanges.get(key) != deletedMarker;
            }

        } finally {
            this.readLock.unlock();
        }
    }

    @Override public SharedPreferences.Editor edit() {
        return newEditor();
    }

    /**
     * Always returns a new HashMap, so callers may change it; the values are the stored objects
     * themselves.
     */
    @Override public Map<String, ?> getAll() {
        Map<String, Object> all;
        this.readLock.lock();
        try {
            if (this.cleared) {
                all = new HashMap<String, Object>(this.pendingChanges);
                // Drops pending removals; Object.equals is identity, so only the marker instance
                // is removed.
                all.values().removeAll(Collections.singleton(deletedMarker));
            } else {
                all = new HashMap<String, Object>(this.basePreferences.getAll());
                // Overlays pending values onto the disk snapshot: a marker deletes the key and any
                // other value replaces it.
                for (Map.Entry<String, Object> entry : this.pendingChanges.entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();
                    if (value == deletedMarker) {
                        all.remove(key);
                    } else {
                        all.put(key, value);
                    }
                }
            }

            return all;

        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Same three-step lookup as contains, falling back to defaultValue; a key staged with another
     * type throws ClassCastException at the cast.
     */
    @Override public boolean getBoolean(String key, boolean defaultValue) {

        this.readLock.lock();
        try {
            if (this.cleared && !this.pendingChanges.containsKey(key)) {
                return defaultValue;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return basePreferences.getBoolean(key, defaultValue);
            }

            final Object changed = this.pendingChanges.get(key);
            return changed != deletedMarker ? (Boolean) checkNotNull(changed) : defaultValue;

        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Same pending-then-disk lookup as getBoolean, for Float values.
     */
    @Override public float getFloat(String key, float defaultValue) {

        this.readLock.lock();
        try {
            if (this.cleared && !this.pendingChanges.containsKey(key)) {
                return defaultValue;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return basePreferences.getFloat(key, defaultValue);
            }

            final Object changed = this.pendingChanges.get(key);
            return changed != deletedMarker ? (Float) checkNotNull(changed) : defaultValue;

        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Same pending-then-disk lookup as getBoolean, for Integer values.
     */
    @Override public int getInt(String key, int defaultValue) {

        this.readLock.lock();
        try {
            if (this.cleared && !this.pendingChanges.containsKey(key)) {
                return defaultValue;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return basePreferences.getInt(key, defaultValue);
            }

            final Object changed = this.pendingChanges.get(key);
            return changed != deletedMarker ? (Integer) checkNotNull(changed) : defaultValue;

        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Same pending-then-disk lookup as getBoolean, for Long values.
     */
    @Override public long getLong(String key, long defaultValue) {

        this.readLock.lock();
        try {
            if (this.cleared && !this.pendingChanges.containsKey(key)) {
                return defaultValue;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return basePreferences.getLong(key, defaultValue);
            }

            final Object changed = this.pendingChanges.get(key);
            return changed != deletedMarker ? (Long) checkNotNull(changed) : defaultValue;

        } finally {
            this.readLock.unlock();
        }
    }

    @Override public String getString(String key, String defaultValue) {

        this.readLock.lock();
        try {
            if (this.cleared && !this.pendingChanges.containsKey(key)) {
                return defaultValue;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return basePreferences.getString(key, defaultValue);
            }

            final Object changed = this.pendingChanges.get(key);
            // No null check is needed here: staging turns a null string into the marker.
            return changed != deletedMarker ? (String) changed : defaultValue;

        } finally {
            this.readLock.unlock();
        }
    }

    @Override public Set<String> getStringSet(String key, Set<String> defaultValues) {

        this.readLock.lock();
        try {
            if (this.cleared && !this.pendingChanges.containsKey(key)) {
                return defaultValues;
            }

            if (!this.pendingChanges.containsKey(key)) {
                return basePreferences.getStringSet(key, defaultValues);
            }

            final Object changed = this.pendingChanges.get(key);
            // Returns the staged ImmutableSet itself, so any attempt by a caller to modify it
            // throws UnsupportedOperationException.
            return changed != deletedMarker ? (Set<String>) changed : defaultValues;

        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Change listeners are not supported; registering or unregistering one throws.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException();
    }
}
