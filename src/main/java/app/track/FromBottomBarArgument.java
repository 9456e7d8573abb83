/*
 * Configures the Boolean fromBottomBar argument that TrackNavigation attaches to the track pager
 * destination.
 */
package app.track;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FromBottomBarArgument extends Lambda implements Function1 {
    public static final FromBottomBarArgument INSTANCE = new FromBottomBarArgument();

    public FromBottomBarArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.BoolType);
        // Defaults to true, so a navigation to the pager that omits this argument acts as if it
        // came from the bottom bar.
        $this$argument.setDefaultValue(true);
    }

    @Override
    public Object invoke(Object obj) {
        configureArgument((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
