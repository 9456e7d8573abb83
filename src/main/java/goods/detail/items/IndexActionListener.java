/*
 * Adapts a one-argument int callback to a three-argument listener: each index is forwarded with
 * the fixed PeriodSummaryItem and a trailing 0. PeriodSummaryItem installs one in bind, so
 * TermsAction ordinals reach the page's listener.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IndexActionListener extends Lambda implements Function1 {
    public final Function3 actionListener;
    public final PeriodSummaryItem item;

    public IndexActionListener(Function3 actionListener, PeriodSummaryItem item) {
        super(1);
        this.actionListener = actionListener;
        this.item = item;
    }

    public Object invoke(Object p1) {
        invoke(((Number)p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int index) {
        this.actionListener.invoke(this.item, index, 0);
    }
}
