/*
 * Shows one tile of the recycling step list: a background drawable with a status line and a time
 * line, each coloured from the item. The constructor computes a small and a large tile width from
 * the screen width, once per holder. bind picks one of them by the item's position code, then sets
 * the drawable, the texts and the colours.
 */
package recycle.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.StatusItemBinding;
import app.intent.DeviceIdProvider;
import app.recycle.step.RecycleStepItem;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import util.ViewUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TileViewHolder extends BaseViewHolder<RecycleStepItem> {

    public final View rootView;
    public final Lazy binding;
    public int smallTileWidth;
    public int largeTileWidth;

    public TileViewHolder(final View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        rootView = containerView;
        // Binds StatusItemBinding to the root view on the first getBinding call, which happens on
        // the first bind.
        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public final StatusItemBinding invoke() {
                return StatusItemBinding.bind(TileViewHolder.this.getRootView());
            }
        }
        binding = LazyKt.lazy(new BindingFactory());

        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = getRootView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        int width = deviceIdProvider.getScreenWidth(context);
        int margin = DimenUtils.dpToPxForContext(getRootView().getContext(), 40);
        // Four small tiles share the screen width minus 40 dp. For example, at 1080 px wide and 3
        // px per dp, (1080 - 120) / 4 = 240 px. Integer division drops any remainder.
        smallTileWidth = (width - margin) / 4;

        Context largeContext = getRootView().getContext();
        Intrinsics.checkNotNullExpressionValue(largeContext, "containerView.context");
        int largeWidth = deviceIdProvider.getScreenWidth(largeContext);
        int largeMargin = DimenUtils.dpToPxForContext(getRootView().getContext(), 46);
        // Two large tiles share the screen width minus 46 dp. With the same numbers, (1080 - 138)
        // / 2 = 471 px.
        largeTileWidth = (largeWidth - largeMargin) / 2;
    }

    public View getRootView() {
        return rootView;
    }

    public final StatusItemBinding getBinding() {
        return (StatusItemBinding) binding.getValue();
    }

    @Override
    public void bind(final int position, final RecycleStepItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        StatusItemBinding bind = getBinding();
        // 0 selects the small width and 1 the large. Any other value leaves the width unchanged,
        // which on a recycled view is whatever an earlier bind set.
        int widthAdjustment = t.getPosition();
        if (widthAdjustment != 0) {
            if (widthAdjustment == 1) {
                bind.statusView.getLayoutParams().width = largeTileWidth;
            }
        } else {
            bind.statusView.getLayoutParams().width = smallTileWidth;
        }
        bind.statusView.setBackground(ViewUtils.getDrawable(getRootView().getContext(), t.getIconRes()));
        TextView tvStatus = bind.tvStatus;
        tvStatus.setText(t.getText());
        tvStatus.setTextColor(ViewUtils.getColor(getRootView().getContext(), t.getTextColor()));
        TextView tvTime = bind.tvTime;
        tvTime.setText(t.getDateText());
        tvTime.setTextColor(ViewUtils.getColor(getRootView().getContext(), t.getColor()));
    }
}
