// Stand-in for the makeup SDK's loader of its native libraries (nativelib; the native tracker and renderer libraries are not rebuilt, and the plain stand-ins in stubs/ need none): it records the names asked for and loads nothing.
package nativelib;

import android.content.Context;

import java.io.File;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeLibraries {
    private static final Set<String> requested = ConcurrentHashMap.newKeySet();

    private NativeLibraries() {
    }

    public static void load(Context context, String name) {
        requested.add(name);
    }

    /** The app's folder of native libraries, with a trailing separator. */
    public static String getLibraryDirectory(Context context) {
        return context.getApplicationInfo().nativeLibraryDir + File.separator;
    }

    /** Loads the SDK's own libraries: none is loaded here, so it answers false. */
    public static boolean load() {
        return false;
    }
}
