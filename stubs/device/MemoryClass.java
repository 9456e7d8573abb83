// Stand-in for the makeup SDK's device memory query (device; it sizes the renderer's buffers): the app's memory class in megabytes, null when the system gives none.
package device;

import android.app.ActivityManager;
import android.content.Context;

import app.AppContext;

public final class MemoryClass {
    private MemoryClass() {
    }

    public static Integer getMemoryClass() {
        ActivityManager manager = (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null ? manager.getMemoryClass() : null;
    }
}
