/*
 * Configures the listTitle argument of the add-or-modify destination as a String.
 */
package app.track;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListTitleArgument extends Lambda implements Function1 {
    public static final ListTitleArgument INSTANCE = new ListTitleArgument();

    public ListTitleArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        $this$argument.setType(NavType.StringType);
        // A missing title falls back to the empty string, matching listId, so the destination
        // always receives a String.
        $this$argument.setDefaultValue("");
    }

    @Override
    public Object invoke(Object obj) {
        configureArgument((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
