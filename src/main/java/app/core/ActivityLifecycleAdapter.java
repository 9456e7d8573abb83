/*
 * Every lifecycle callback except onActivityResumed gets an empty body here. This class does not
 * implement onActivityResumed, so each concrete subclass must supply it, while the other callbacks
 * stay optional.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * A no-op implementation of [Application.ActivityLifecycleCallbacks].
 * Subclasses can override only the methods they care about.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Nothing is written to outState, so a subclass that needs saved state must override this.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
