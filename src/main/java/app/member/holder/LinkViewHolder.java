/*
 * Shows a title row that may offer a link to a logistics list. When the item has logistics,
 * bindData shows the link and attaches a fresh LinkClickListener that reaches this holder's
 * callbacks; otherwise the link is hidden. The callbacks object is given at construction and may
 * be null, in which case taps do nothing.
 */
package app.member.holder;

import android.view.View;
import android.widget.TextView;

import app.binding.LinkTitleBinding;
import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.TitleWrapper;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LinkViewHolder extends BaseViewHolder {
    public final View containerView;
    /**
     * Read by LinkClickListener through getCallback; may be null.
     */
    public final RecyclingCallbacks callback;
    public final Lazy binding$delegate;
    public LinkViewHolder(View view, RecyclingCallbacks recyclingCallbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
        this.callback = recyclingCallbacks;
        this.binding$delegate = LazyKt.lazy(() -> LinkTitleBinding.bind(getContainerView()));
    }
    public final LinkTitleBinding getBinding() {
        return (LinkTitleBinding) this.binding$delegate.getValue();
    }
    @Override
    public void bind(int position, Object item) {
        bindData(position, (TitleWrapper) item);
    }
    public void bindData(int pos, TitleWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        getBinding().titleText.setText(t.getTitle());
        if (t.hasLogistics()) {
            final TextView textView = getBinding().linkText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLink");
            ViewUtils.visible(textView);
            // A new timestamp holder on each bind restarts the 700 ms debounce whenever the row is
            // rebound. For example, after a tap handled at time 0, a tap at 500 ms is dropped and
            // one at 800 ms is handled.
            getBinding().linkText.setOnClickListener(new LinkClickListener(new Ref.LongRef(), 700L, this, t));
        } else {
            final TextView textView2 = getBinding().linkText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLink");
            // A gone view takes no space and receives no taps.
            ViewUtils.gone(textView2);
        }
    }
    public View getContainerView() {
        return this.containerView;
    }

    public final RecyclingCallbacks getCallback() {
        return this.callback;
    }
}
