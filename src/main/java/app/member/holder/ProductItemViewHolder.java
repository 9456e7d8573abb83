/*
 * Shows one picker row with a title, the current value, a colour that marks whether the row can be
 * picked, and an optional divider. The view binding is created lazily on first use and then
 * reused. Each bind replaces the row's click listener with a new ProductItemClickListener that
 * carries the item, the position and a fresh debounce timestamp.
 */
package app.member.holder;

import android.view.View;

import app.binding.InfoBannerBinding;

import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.InfoArrowWrapper;

import app.search.text.BaseViewHolder;

import extensions.ContextCompatExtKt;

import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

public final class ProductItemViewHolder extends BaseViewHolder {
    public final View containerView;
    public final RecyclingCallbacks listener;
    /**
     * Created on the first getBinding call from the container view, then reused for every later
     * bind of this holder.
     */
    public final Lazy bindingDelegate;

    public ProductItemViewHolder(View containerView, RecyclingCallbacks listener) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;
        bindingDelegate = LazyKt.lazy(() -> InfoBannerBinding.bind(getRootView()));
    }

    @Override
    public void bind(int position, Object item) {
        bind(position, (InfoArrowWrapper) item);
    }

    public void bind(int position, InfoArrowWrapper t) {
        InfoBannerBinding binding = getBinding();
        binding.tvInfoTitle.setText(t.getTypeName());
        binding.tvContent.setText(t.getValue());
        // Selectable rows show their value in black and other rows in gray. Both branches set the
        // colour because a recycled view keeps the colour of its previous item; the divider below
        // is set in both branches for the same reason.
        if (t.isSelectable()) {
            binding.tvContent.setTextColor(ContextCompatExtKt.getColorCompat(getRootView().getContext(), R.color.black));
        } else {
            binding.tvContent.setTextColor(ContextCompatExtKt.getColorCompat(getRootView().getContext(), R.color.gray_888));
        }
        if (t.isAddressType()) {
            View viewDivider = binding.viewDivider;
            ViewUtils.show(viewDivider);
        } else {
            View viewDivider = binding.viewDivider;
            ViewUtils.hide(viewDivider);
        }
        View itemView = this.itemView;
        Ref.LongRef lastClick = new Ref.LongRef();
        itemView.setOnClickListener(new ProductItemClickListener(lastClick, 700L, this, t, position));
    }

    public final InfoBannerBinding getBinding() {
        return (InfoBannerBinding) bindingDelegate.getValue();
    }

    public View getRootView() {
        return containerView;
    }

    public final RecyclingCallbacks getListener() {
        return listener;
    }
}
