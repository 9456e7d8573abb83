/*
 * Wraps one form row's click as a zero-argument Kotlin function. GoodsFormItem.bindFormData stores
 * it as onClickAction, and invoking it calls the shared three-argument listener with the item, 0
 * and that row's form index.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class FormClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function3 actionListener;
    public final GoodsFormItem item;
    public final int index;

    public FormClickAction(Function3 actionListener, GoodsFormItem item, int index) {
        super(0);
        this.actionListener = actionListener;
        this.item = item;
        this.index = index;
    }

    public final void dispatchClick() {
        actionListener.invoke(item, 0, index);
    }

    @Override
    public Unit invoke() {
        dispatchClick();
        return Unit.INSTANCE;
    }
}
