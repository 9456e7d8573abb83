/*
 * Gives a Context-based route to an UnreadBadgeManager: EntryPointResolver.INSTANCE, also exposed
 * as the interface constant accessor, looks up an EntryPointAccessor for the context and returns
 * its getBottomBar result.
 */
package app.member.eticket;

import android.content.Context;

import cb0.Intrinsics;

public interface EntryPointAccessor {
    UnreadBadgeManager getBottomBar();
    EntryPointResolver accessor = EntryPointResolver.INSTANCE;
    final class EntryPointResolver {
        public final UnreadBadgeManager resolve(Context context) {
            Intrinsics.h(context, "context");
            return ((EntryPointAccessor) w80.b_2.b(context, EntryPointAccessor.class)).getBottomBar();
        }
        public static final EntryPointResolver INSTANCE = new EntryPointResolver();
    }
}
