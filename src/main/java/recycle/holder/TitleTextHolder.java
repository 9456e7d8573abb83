/*
 * Shows the cancellation message of a CancelMessageItem in a TitleContentBinding built lazily from
 * the container view. bind only replaces the content text and leaves the rest of the layout as
 * inflated.
 */
package recycle.holder;

import android.view.View;

import app.binding.TitleContentBinding;
import app.recycle.step.CancelMessageItem;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 取消訊息文字的Holder
 */
public final class TitleTextHolder extends BaseViewHolder<CancelMessageItem> {

    /**
     * Created once per holder on the first getBinding call and reused by every later bind.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    public final View containerView;

    public TitleTextHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(int widthSizeSpace, CancelMessageItem item) {
        // The content is whatever cancelMessage returns for this item.
        getBinding().tvContent.setText(item.cancelMessage());
    }

    public View getContainerView() {
        return containerView;
    }

    public final TitleContentBinding getBinding() {
        return (TitleContentBinding) binding.getValue();
    }

    private final class BindingProvider extends Lambda<TitleContentBinding> implements Function0<TitleContentBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public TitleContentBinding invoke() {
            return TitleContentBinding.bind(getContainerView());
        }
    }
}
