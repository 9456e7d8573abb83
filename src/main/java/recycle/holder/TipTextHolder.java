/*
 * Shows a single message text from an OrderTextItem in a SingleTextBinding2, which is built from
 * the container view the first time bind asks for it; the row keeps no listener and no other
 * state.
 */
package recycle.holder;

import android.view.View;

import app.binding.SingleTextBinding2;
import app.recycle.step.OrderTextItem;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 訊息文字的Holder
 */
public final class TipTextHolder extends BaseViewHolder<OrderTextItem> {

    /**
     * The lazy value runs BindingProvider once per holder, so later binds reuse the same views.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    public final View containerView;

    public TipTextHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(int widthSizeSpace, OrderTextItem item) {
        getBinding().text.setText(item.getText());
    }

    public View getContainerView() {
        return containerView;
    }

    public final SingleTextBinding2 getBinding() {
        return (SingleTextBinding2) binding.getValue();
    }

    private final class BindingProvider extends Lambda<SingleTextBinding2> implements Function0<SingleTextBinding2> {
        BindingProvider() {
            super(0);
        }

        @Override
        public SingleTextBinding2 invoke() {
            return SingleTextBinding2.bind(getContainerView());
        }
    }
}
