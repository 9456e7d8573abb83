/*
 * A shared, stateless one-argument function that turns its argument into a packed offset;
 * PushCategoryTab passes INSTANCE to the badge as its offset.
 */
package push.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeOffsetProvider extends Lambda implements bb0.l_2 {
    public static final BadgeOffsetProvider INSTANCE = new BadgeOffsetProvider();

    public BadgeOffsetProvider() {
        super(1);
    }

    // Moves the badge 8dp upwards
    public final long calculateOffset(a3.d_2 density) {
        Intrinsics.checkNotNullParameter(density, "$this$Badge");
        // The first component is 0 and the second is the negation of density.U0(...) for 8,
        // truncated to int.
        return a3.l_2.a(0, -(int) density.U0(a3.g_2.g(8)));
    }

    @Override
    public Object invoke(Object value) {
        return a3.k_2.b(calculateOffset((a3.d_2) value));
    }
}
