/*
 * Zero-argument Kotlin function that gives the typed DataStore its file. dataStoreFile resolves
 * MemberCache.pb under the app's files/datastore directory, using the captured Context.
 */
package app.di;

import android.content.Context;

import java.io.File;

public final class MemberCacheFileFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    public MemberCacheFileFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final File invoke() {
        return androidx.datastore.DataStoreFile.dataStoreFile(this.$context, "MemberCache.pb");
    }
}
