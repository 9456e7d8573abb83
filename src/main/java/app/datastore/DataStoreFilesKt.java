/*
 * Builds the File for a named data-store file under the app's private files directory, so
 * "prefs.pb" maps to filesDir/datastore/prefs.pb. Nothing is created on disk.
 */
package app.datastore;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class DataStoreFilesKt {
    public static final File dataStoreFile(Context $this$dataStoreFile, String fileName) {
        Intrinsics.checkNotNullParameter($this$dataStoreFile, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File($this$dataStoreFile.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
