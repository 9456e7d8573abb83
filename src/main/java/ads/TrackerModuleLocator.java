/*
 * Hilt entry point that exposes a ShowMoreTracker. Its Companion looks the entry point up through
 * EntryPointAccessors on the application-level component of the given context and returns the
 * tracker.
 */
package ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface TrackerModuleLocator {
    Companion COMPANION = Companion.INSTANCE;

    ShowMoreTracker getTrackerModule();

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * The context must be non-null, and the tracker comes from the application component even
         * when an activity context is passed.
         */
        public final ShowMoreTracker resolveTrackerModule(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return ((TrackerModuleLocator)
                            dagger.hilt.android.EntryPointAccessors.fromApplication(context, TrackerModuleLocator.class))
                    .getTrackerModule();
        }
    }
}
