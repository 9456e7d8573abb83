/*
 * Wraps the base Context as the process-wide application object. init registers it with AppContext
 * using an empty callback list, stores it as the static instance, and logs memory and device
 * details. The static path helpers read that instance, so init must run before they are used.
 * warmUp forces the nested LazyInit singleton to load, and its constructor runs the device
 * workarounds inside two trace sections.
 */
package app.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.io.File;
import java.util.List;

import app.cache.Logger;

import app.AppContext;
import core.DeviceWorkarounds;

import trace.TraceLog;

public final class SdkApplication extends ContextWrapper {

    public static final List callbacks = com.google.common.collect.ImmutableList.of();

    /**
     * This is set only by init and is null until then. Before init, getInternalFilesPath and
     * getExternalFilesPath throw NullPointerException.
     */
    public static SdkApplication instance;

    public SdkApplication(Context baseContext) {
        super(baseContext);
    }

    public static void warmUp() {
        LazyInit.getInstance();
    }

    public static SdkApplication getInstance() {
        return instance;
    }

    public static String getInternalFilesPath() {
        return getInstance().getFilesDir().getAbsolutePath();
    }

    public static String getExternalFilesPath() {
        // getExternalFilesDir(null) returns null when external storage is unavailable, and the
        // internal files directory is used instead.
        File filesDir = getInstance().getExternalFilesDir(null);
        if (filesDir != null) {
            return filesDir.getAbsolutePath();
        }
        return getInternalFilesPath();
    }

    public void init() {
        AppContext.init(this, callbacks);
        instance = this;
        logStartupInfo();
    }

    public final void logStartupInfo() {
        Logger.info("PerfectSdkGlobals", "Application onCreate");
        Logger.info("PerfectSdkGlobals", getMemoryInfo());
        Logger.info("PerfectSdkGlobals", "MANUFACTURER=" + Build.MANUFACTURER + ", MODEL=" + Build.MODEL);
    }

    public final String getMemoryInfo() {
        // The "activity" string is the Context.ACTIVITY_SERVICE name, which is why the cast to
        // ActivityManager holds.
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        return "maxMemory=" + Runtime.getRuntime().maxMemory() + ", MemoryClass=" + activityManager.getMemoryClass() + ", LargeMemoryClass=" + activityManager.getLargeMemoryClass();
    }

    public static abstract class Workarounds {

        public static void apply() {
            DeviceWorkarounds.apply();
        }

    }

    public static final class LazyInit {

        /**
         * This is created when LazyInit is first loaded, so the workarounds run at most once per
         * process; warmUp only triggers that load.
         */
        public static final LazyInit INSTANCE = new LazyInit();

        public static LazyInit getInstance() {
            return INSTANCE;
        }

        public LazyInit() {
            TraceLog.TraceSection traceSection = TraceLog.begin("PerfectSdkGlobals", " - construct LazyInitOnce");
            TraceLog.TraceSection traceSection2 = TraceLog.begin("PerfectSdkGlobals", " - Workarounds.ofSamsungS3miniBug");
            Workarounds.apply();
            traceSection2.close();
            traceSection.close();
        }
    }

}
