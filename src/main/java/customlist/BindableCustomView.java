/*
 * Wraps a callback as a custom list entry that the adapter binds by passing the row's view to it.
 * Given a total row count it claims the last index, so it sits at the end of the list.
 */
package customlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BindableCustomView extends CustomAdapter.CustomView {
    public final Function1<? super View, Unit> bindAction;
    public final int position;

    public BindableCustomView(int position, Function1<? super View, Unit> onBindView) {
        super(position);
        Intrinsics.checkNotNullParameter(onBindView, "onBindView");
        this.position = position;
        this.bindAction = onBindView;
    }

    @Override
    public int toAdapterPosition(int position) {
        // Example: a total of 4 rows gives 3. The stored position field plays no part here.
        return position - 1;
    }

    @Override
    public void bindView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.bindAction.invoke(view);
    }
}
