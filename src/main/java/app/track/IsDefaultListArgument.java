/*
 * Configures the Boolean isDefaultList argument of the goods list destination in the track graph.
 */
package app.track;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsDefaultListArgument extends Lambda implements Function1 {
    public static final IsDefaultListArgument INSTANCE = new IsDefaultListArgument();

    public IsDefaultListArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.BoolType);
        // Defaults to false, so the goods list is not treated as the default list unless the
        // caller passes true.
        $this$argument.setDefaultValue(false);
    }

    @Override
    public Object invoke(Object obj) {
        configureArgument((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
