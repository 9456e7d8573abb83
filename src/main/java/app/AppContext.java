package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The makeup SDK's hold on the application: the context that SdkApplication hands it at start, and
 * the main thread that its pipelines post their callbacks to.
 */
public final class AppContext {
    private static volatile Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppContext() {
    }

    public static void init(Context appContext, List<?> startCallbacks) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task on the main thread later, whichever thread posts it. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs the task at once on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }
}
