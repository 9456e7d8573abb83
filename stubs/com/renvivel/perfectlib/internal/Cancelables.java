// Stand-in for the makeup SDK's group of the tasks of one SDK call, cancelled together (com.renvivel.perfectlib.internal, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib.internal;

import app.cache.Logger;
import app.download3.Download;
import com.renvivel.perfectlib.Cancelable;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The tasks of one SDK call (a sync, a download, an apply), cancelled together. Once cancelled,
 * tasks added later are cancelled at once and throwIfCancelled stops the call's remaining steps.
 */
public final class Cancelables implements Cancelable {
    /** A task with nothing to stop. */
    public static final Cancelable NONE = new Cancelable() {
        @Override
        public void cancel() {
        }
    };
    /** The same task with nothing to stop, under the name the appliers use. */
    public static final Cancelable EMPTY = NONE;
    public static final Cancelable NOP = NONE;

    public final String name;
    private final List<Cancelable> tasks = new ArrayList<>();
    private boolean cancelled;

    public Cancelables(String name) {
        this.name = name;
    }

    /** The download as a task of this kind. */
    public static Cancelable of(final Download download) {
        return new Cancelable() {
            @Override
            public void cancel() {
                Cancelables.cancel(download);
            }
        };
    }

    public static void cancel(Download download) {
        if (download != null) {
            download.cancel();
        }
    }

    public synchronized void addAll(Collection<? extends Cancelable> added) {
        if (cancelled) {
            for (Cancelable task : added) {
                task.cancel();
            }
            return;
        }
        tasks.addAll(added);
    }

    public void add(List<Cancelable> added) {
        addAll(added);
    }

    /** A subscription as a task of this group: cancelling the group disposes it. */
    public void add(final Disposable disposable) {
        addAll(Collections.singletonList((Cancelable) disposable::dispose));
    }

    /** Forgets the tasks held so far, so the next step starts with none; a cancel stays. */
    public synchronized void reset() {
        tasks.clear();
    }

    @Override
    public void cancel() {
        List<Cancelable> running;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            running = new ArrayList<>(tasks);
            tasks.clear();
        }
        Logger.info("Cancelables", "[" + name + "] cancel " + running.size() + " task(s)");
        for (Cancelable task : running) {
            task.cancel();
        }
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    /** throwIfCancelled under the spelling that the look handlers call. */
    public void throwIfCanceled() {
        throwIfCancelled();
    }

    public void throwIfCancelled() {
        if (isCancelled()) {
            throw new SkipCallbackException("[" + name + "] cancelled");
        }
    }

    public void checkCanceled() {
        throwIfCancelled();
    }
}
