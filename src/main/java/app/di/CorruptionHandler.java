/*
 * Kotlin function object that DataStoreModule wraps in ReplaceFileCorruptionHandler. When the
 * preferences file is corrupted, reads get fresh empty Preferences and the file is replaced, so
 * the store does not fail.
 */
package app.di;

import androidx.datastore.core.CorruptionException;

public final class CorruptionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final CorruptionHandler INSTANCE = new CorruptionHandler();

    public CorruptionHandler() {
        super(1);
    }

    public final androidx.datastore.preferences.core.Preferences handle(CorruptionException corruptionexception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(corruptionexception, "it");
        return androidx.datastore.preferences.core.PreferencesFactory.createEmpty();
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument, so anything other than a CorruptionException
        // throws ClassCastException.
        return handle((CorruptionException) o);
    }
}
