package core;

import android.os.Build;

import app.cache.Logger;

/**
 * The SDK's device workarounds, applied once as it starts (SdkApplication.Workarounds): the
 * devices it knows a bug of are named here; this host's is none of them, which is logged.
 */
public final class DeviceWorkarounds {
    private DeviceWorkarounds() {
    }

    public static void apply() {
        Logger.info("DeviceWorkarounds", "no workaround for " + Build.MANUFACTURER + " " + Build.MODEL);
    }
}
