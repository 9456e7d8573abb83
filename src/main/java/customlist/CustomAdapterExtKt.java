/*
 * Turns a bind callback into a BindableCustomView and registers it on the adapter. The id becomes
 * that view's position argument.
 */
package customlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CustomAdapterExtKt {
    public static final void addBindableItem(CustomItemAdapter $this$addBindableItem, int id, Function1<? super View, Unit> onBindView) {
        Intrinsics.checkNotNullParameter($this$addBindableItem, "<this>");
        Intrinsics.checkNotNullParameter(onBindView, "onBindView");
        $this$addBindableItem.addCustomView(new BindableCustomView(id, onBindView));
    }
}
