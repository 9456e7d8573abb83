/*
 * Runnable that, when run, passes its Download to Cancelables.cancel; of() builds one typed as a
 * plain Runnable for APIs that take one.
 */
package com.renvivel.perfectlib.internal;

import app.download3.Download;

public final class TriggerRunnable implements Runnable
    {
        public final Download target;

        public TriggerRunnable(final Download target)
        {
            this.target = target;
        }

        public static Runnable of(final Download target)
        {
            return new TriggerRunnable(target);
        }

        @Override
        public void run()
        {
            Cancelables.cancel(target);
        }
    }
