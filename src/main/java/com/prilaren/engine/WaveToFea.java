/*
 * Loads the libWaveToFea native library and exposes its JNI functions, which all work on a long
 * handle returned by Init. getNativeLibraryDir chooses the app's native library folder.
 * loadFromDirectory first tries a folder given by the caller, then that app folder, then the
 * system loader by short name. create calls Init only once loading has succeeded. The static
 * loaded flag records success so that later loads return early.
 */
package com.prilaren.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Field;

import util.DeviceUtil;

public abstract class WaveToFea {
    public static boolean loaded = false;

    /**
     * Starts from dataDir plus /lib and uses ApplicationInfo.nativeLibraryDir when DeviceUtil
     * reports a ROM version of 230 or more. Any exception keeps the last value assigned, which is
     * the empty string if getApplicationInfo itself fails.
     */
    public static String getNativeLibraryDir(Context context) {
        String res = "";

        try {
            res = context.getApplicationInfo().dataDir + "/lib";
            if (DeviceUtil.getRomVersion() >= 230) {
                // nativeLibraryDir is read reflectively
                ApplicationInfo info = context.getApplicationInfo();
                Field field = Class.forName("android.content.pm.ApplicationInfo").getDeclaredField("nativeLibraryDir");
                res = field.get(info).toString();
            }
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * Returns true if the library was loaded earlier or loads now. A missing file or a link error
     * in the caller's folder falls through to the app folder. A failure there too returns false
     * and leaves loaded unchanged.
     */
    public static boolean loadFromDirectory(Context context, String directory) {
        if (loaded) {
            return true;
        } else {
            String path = directory + "/libWaveToFea.so";
            File file = new File(path);

            try {
                if (file.exists()) {
                    System.load(path);
                    loaded = true;
                    return true;
                }
            } catch (Exception | UnsatisfiedLinkError e) {
            }

            path = getNativeLibraryDir(context) + "/libWaveToFea.so";
            file = new File(path);

            try {
                if (file.exists()) {
                    System.load(path);
                } else {
                    System.loadLibrary("WaveToFea");
                }

                loaded = true;
            } catch (Exception | UnsatisfiedLinkError e) {
            }

            return loaded;
        }
    }

    /**
     * Uses the same fallback as the second half of loadFromDirectory but returns nothing, so
     * callers have to read loaded to learn whether it worked.
     */
    public static void loadLibrary(Context context) {
        if (!loaded) {
            String path = getNativeLibraryDir(context) + "/libWaveToFea.so";
            File file = new File(path);

            try {
                if (file.exists()) {
                    System.load(path);
                } else {
                    System.loadLibrary("WaveToFea");
                }

                loaded = true;
            } catch (Exception | UnsatisfiedLinkError e) {
            }

        }
    }

    public static native int AddSample(long handle, short[] samples, int[] status);

    public static native byte[] GetCharFeature(long handle);

    public static native long Init(int mode);

    public static native boolean IsFinish(long handle);

    public static native int Release(long handle);

    public static native int SetCheckLengthEPD(long handle, int length);

    public static native int StartWaveToFea(long handle, boolean epdEnabled, int minLength, int maxLength, boolean checkLength);

    /**
     * Yields 0 instead of a handle when loading fails, so callers should test for 0 before passing
     * the result to the native methods.
     */
    public static long create(Context context, String directory, int mode) {
        return loadFromDirectory(context, directory) ? Init(mode) : 0L;
    }
}
