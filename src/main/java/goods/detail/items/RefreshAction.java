/*
 * Zero-argument callback that reports its TitleSection to a three-argument listener as (section,
 * 0, 0). TitleSection hands one to the VisibilityTrackedItem it creates in buildItems.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final Function3 actionListener;
    public final TitleSection section;

    public RefreshAction(Function3 actionListener, TitleSection section) {
        super(0);
        this.actionListener = actionListener;
        this.section = section;
    }

    public Object invoke() {
        notifyListener();
        return Unit.INSTANCE;
    }

    public final void notifyListener() {
        Integer zero = 0;
        this.actionListener.invoke(this.section, zero, zero);
    }
}
