/*
 * Shows a countdown row for a CountdownItem. The selling-time text, status drawables, title and
 * label come from the item's resource ids, and the MomoTimer runs only when the item uses an end
 * time. The constructor registers the holder as the timer's finish listener and sets a black timer
 * background once, and every later bind reuses both. When the timer finishes, onFinish shows the
 * limit-buy-expired toast.
 */
package app.limitbuy.holder;

import android.widget.TextView;

import app.binding.LimitBuyTimerItemBinding;
import app.limitbuy2.CountdownItem;
import app.search.text.BaseViewHolder;
import app.intent.ToastHelper;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.custom.MomoTimer;

import kotlin.jvm.internal.Intrinsics;

import resources.FragmentResourceUtils;

public final class TimerHolder extends BaseViewHolder implements MomoTimer.OnFinishListener  {
    public final LimitBuyTimerItemBinding binding;

    public TimerHolder(LimitBuyTimerItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        // The holder is registered once as the finish listener, so onFinish fires for whichever
        // item is currently bound.
        binding.momoTimer.setOnFinishListener(this);
        binding.momoTimer.setTimerBgColor(FragmentResourceUtils.getColor(binding.momoTimer, R.color.black));
    }


    @Override
    public void onFinish() {
        ToastHelper.instance.showToast(itemView.getContext(), FragmentResourceUtils.getString(itemView, R.string.limit_buy_expired), 0);
    }

    @Override
    public void bind(int position, Object item) {
        this.bindInfo(position, (CountdownItem) item);
    }

    public void bindInfo(int position, CountdownItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        TextView tvSellingTime = binding.sellingTime.sellingTimeText;
        tvSellingTime.setText(item.formatStartTime());
        tvSellingTime.setBackground(FragmentResourceUtils.getDrawable(tvSellingTime, item.getStatusIndicatorColor()));
        binding.sellingTime.arrowImage.setBackground(FragmentResourceUtils.getDrawable(itemView, item.getIconRes()));
        TextView tvSellingTitle = binding.sellingTitle;
        tvSellingTitle.setText(FragmentResourceUtils.getString(tvSellingTitle, item.getStatusTextRes()));
        tvSellingTitle.setTextColor(FragmentResourceUtils.getColor(tvSellingTitle, item.getStatusTextColor()));
        TextView countdownText = binding.countdownText;
        countdownText.setText(FragmentResourceUtils.getString(itemView, item.getCountdownLabelRes()));
        // Starts the timer from the item's countdown and current time. Otherwise it stops the
        // timer, so a row rebound from a timed item does not keep counting.
        if (item.isUseEndTime()) {
            binding.momoTimer.startTimer(item.getCountdownMillis(), item.getNowMillis());
        } else {
            binding.momoTimer.stopTimer();
        }
    }
}
