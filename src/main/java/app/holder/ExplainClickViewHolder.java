/*
 * Row holder that binds an explanation item to its layout through a lazily created binding. It
 * forwards clicks on the explanation text, throttled, to the onExplainClick callback along with
 * the item's explanation.
 */
package app.holder;

import android.view.View;

import app.binding.TvExplainBinding;
import app.item.ExplainClickItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.LongRef;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExplainClickViewHolder extends BaseViewHolder {
    public final Function1 onExplainClick;
    public final View containerView;
    public final Lazy binding;

    public View getContainerView() {
        return this.containerView;
    }

    public final TvExplainBinding getBinding() {
        return (TvExplainBinding) this.binding.getValue();
    }

    public ExplainClickViewHolder(Function1 onExplainClick, View containerView) {
        super(containerView);
        Intrinsics.h(onExplainClick, "onExplainClick");
        Intrinsics.h(containerView, "containerView");
        this.onExplainClick = onExplainClick;
        this.containerView = containerView;
        // The view binding is created on the first getBinding call and reused for every later
        // bind.
        this.binding = LazyKt.a(() -> TvExplainBinding.bind(getContainerView()));
    }


    @Override
    public void bind(int position, Object data) {
        bindItem(position, (ExplainClickItem) data);
    }

    public void bindItem(int position, final ExplainClickItem t) {
        Intrinsics.h(t, "t");
        View explainText = getBinding().explainText;
        // A new holder is made on each bind, so rebinding replaces the listener and resets the
        // throttle window.
        final LongRef lastClickTime = new LongRef();
        // Ignores clicks that follow the previous one within 700 ms.
        explainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                long currentTime = System.currentTimeMillis();
                // The stored time changes only on accepted clicks: after one at 1000 ms, a click
                // at 1500 ms is ignored and one at 1800 ms goes through.
                if (currentTime - lastClickTime.a > (long) 700) {
                    Intrinsics.g(it, "it");
                    onExplainClick.invoke(t.getExplanation());
                    lastClickTime.a = currentTime;
                }

            }
        });
    }
}
