/*
 * Walks a Context's ContextWrapper chain to the ComponentActivity it wraps, if any.
 * findLifecycleOwner follows the same search and returns the activity found as its LifecycleOwner.
 */
package alarm;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextUtils {
    /**
     * Recurses through getBaseContext until a ComponentActivity appears. A chain that ends in a
     * context that is neither a ComponentActivity nor a ContextWrapper returns null.
     */
    public static final ComponentActivity findActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (context instanceof ComponentActivity) {
            return (ComponentActivity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            return findActivity(baseContext);
        }
        return null;
    }

    public static final LifecycleOwner findLifecycleOwner(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (context instanceof ComponentActivity) {
            // A direct ComponentActivity is cast to LifecycleOwner. Wrapped contexts are resolved through
            // findActivity.
            return (LifecycleOwner) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            return findActivity(baseContext);
        }
        return null;
    }
}
