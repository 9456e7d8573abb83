/*
 * Checking a key also records it. When shouldShowFeature returns true, it stores the current time
 * under the key, so the next true for that key comes only after another 30 days. Each key is
 * tracked on its own, and callers should ask only when they are about to show the hint.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Tells whether a feature hint is due for a key: at most once every 30 days,
 * tracked in the "feature_discovery" shared preferences.
 */
public final class FeatureDiscoveryHelper {

    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    public final Context context;

    public FeatureDiscoveryHelper(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean shouldShowFeature(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");

        SharedPreferences sharedPreferences = this.context.getSharedPreferences("feature_discovery", Context.MODE_PRIVATE);
        // A key never stored reads as 0, the epoch, so the first call for any key returns true.
        long lastTimeShown = sharedPreferences.getLong(key, 0L);

        long currentTime = System.currentTimeMillis();
        // toDays truncates. A gap of 29 days and 23 hours gives 29, so the hint is not due yet. A
        // clock set back before the stored time gives a negative count and stays false.
        long daysSinceLastDisplay = TimeUnit.MILLISECONDS.toDays(currentTime - lastTimeShown);

        boolean shouldShow = daysSinceLastDisplay >= 30L;
        if (shouldShow) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putLong(key, System.currentTimeMillis());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate second call already sees the new time.
            editor.apply();
        }

        return shouldShow;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {

        }


    }
}
