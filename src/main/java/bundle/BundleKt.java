/*
 * Renders a Bundle as readable text of the form Bundle[key=value, ...], recursing into nested
 * Bundles and flattening collections. It also holds a default-argument bridge for Target.send.
 */
package bundle;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import tracking.Target;

import java.util.Collection;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class BundleKt {
    public static final String asString(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$this$asString");
        StringBuilder out = new StringBuilder("Bundle[");
        boolean first = true;
        for (String key : bundle.keySet()) {
            // A separator goes before every key except the first, in keySet order, so a Bundle
            // with a=1 and b holding the list [x, y] gives Bundle[a=1, b=x, y].
            if (!first) out.append(", ");
            first = false;
            out.append(key);
            out.append('=');
            Object value = bundle.get(key);
            if (value instanceof Collection) {
                // A limit of -1 means the whole collection is joined without truncation.
                out.append(CollectionsKt.joinToString((Iterable)value, ", ", "", "", -1, "...", null));
            } else if (value instanceof Bundle) {
                out.append(asString((Bundle) value));
            } else {
                // String.valueOf turns a null value into the text null.
                out.append(String.valueOf(value));
            }
        }
        out.append("]");

        String string = out.toString();
        Intrinsics.checkNotNullExpressionValue(string, "out.toString()");
        return string;
    }

    // Default-argument bridge: forwards the name and leaves the optional parameters unset.
    public static void send$default(Target target, String name, Map params, int mask, Object marker) {
        target.send(name, null);
    }

}
