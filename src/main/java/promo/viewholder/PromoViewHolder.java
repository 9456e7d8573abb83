/*
 * Binds one promo row: name, date range, plan and optional info text, plus click handling for the
 * name and the "more" button. bindView ignores items that are not a RegisterPromoWrapper. It first
 * shows the info multi-line with "more" hidden, then 100 ms later on the main looper checks the
 * line count and may collapse it. MoreInfoClickListener and ThrottledClickListener reach back into
 * the holder through getBinding and the static access$ accessors. Each bind creates fresh LongRef
 * timestamps, so throttling starts over for every bound item.
 */
package promo.viewholder;

import android.os.Handler;
import android.widget.TextView;

import app.binding.RegistItemBinding;
import app.promo.model.PromoListItem;
import app.promo.model.PromoStatus;
import app.register.promo.RegisterPromoWrapper;
import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;
import util.ViewUtils;

public abstract class PromoViewHolder extends BaseViewHolder {
    public final RegistItemBinding binding;
    /**
     * ThrottledClickListener invokes this with the promo number.
     */
    public final Function1 gotoPromoStoreListener;

    /**
     * MoreInfoClickListener uses its label as the prefix of the analytics event text.
     */
    public final PromoStatus registerTabType;

    public PromoViewHolder(RegistItemBinding binding, Function1 gotoPromoStoreListener, PromoStatus registerTabType) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(gotoPromoStoreListener, "gotoPromoStoreListener");
        Intrinsics.checkNotNullParameter(registerTabType, "registerTabType");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        this.gotoPromoStoreListener = gotoPromoStoreListener;
        this.registerTabType = registerTabType;
    }

    /**
     * Static accessors let the listener classes in this package read the private-style fields.
     */
    public static final Function1 access$getGotoPromoStoreListener$p(PromoViewHolder promoViewHolder) {
        return promoViewHolder.gotoPromoStoreListener;
    }

    public static final PromoStatus access$getRegisterTabType$p(PromoViewHolder promoViewHolder) {
        return promoViewHolder.registerTabType;
    }

    // Collapses the promo info to one line and shows "more" only when the text wraps.
    public static final void bindView$lambda$7$lambda$5$lambda$4(PromoViewHolder promoViewHolder, TextView moreView) {
        Intrinsics.checkNotNullParameter(promoViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(moreView, "$this_apply");
        // getLineCount is 0 until the text has a layout, so this check runs after the 100 ms delay
        // in bindView, not at once.
        if (promoViewHolder.binding.tvPromoInfo.getLineCount() > 1) {
            promoViewHolder.binding.tvPromoInfo.setSingleLine(true);
            ViewUtils.show(moreView);
        } else {
            ViewUtils.hide(moreView);
        }
    }

    public void bindView(int position, PromoListItem promoListItem) {
        Intrinsics.checkNotNullParameter(promoListItem, "t");
        RegisterPromoWrapper registerPromoWrapper = null;
        if (promoListItem instanceof RegisterPromoWrapper) {
            registerPromoWrapper = (RegisterPromoWrapper) promoListItem;
        }
        if (registerPromoWrapper == null) {
            return;
        }
        // A recycled holder may still be collapsed with "more" showing from an earlier item.
        // Resetting first keeps the deferred check measuring the full text.
        this.binding.tvPromoInfo.setSingleLine(false);
        TextView textView = this.binding.tvMore;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMore");
        ViewUtils.hide(textView);
        final TextView nameView = this.binding.tvPromoName;
        nameView.setText(registerPromoWrapper.getPromoName2());
        // A new LongRef starts at 0, so the first tap always passes the 700 ms throttle.
        LongRef promoClickTime = new LongRef();
        nameView.setOnClickListener(new ThrottledClickListener(promoClickTime, 700L, this, registerPromoWrapper));
        this.binding.tvPromoDate.setText(FragmentResourceUtils.getFormattedString(this.itemView, R.string.register_dateformat, registerPromoWrapper.getShowStartDate2(), registerPromoWrapper.getShowEndDate2()));
        this.binding.tvPromoPlane.setText(registerPromoWrapper.getPromoPlan2());
        final TextView infoView = this.binding.tvPromoInfo;
        // With empty info, the label, "more" and the info view are all hidden. The text is still
        // set, so a recycled row drops its old text.
        if (registerPromoWrapper.getPromoInfo().length() == 0) {
            TextView infoLabel = this.binding.tvInfo;
            Intrinsics.checkNotNullExpressionValue(infoLabel, "binding.tvInfo");
            ViewUtils.hide(infoLabel);
            TextView moreView = this.binding.tvMore;
            Intrinsics.checkNotNullExpressionValue(moreView, "binding.tvMore");
            ViewUtils.hide(moreView);
            Intrinsics.checkNotNullExpressionValue(infoView, "bindView$lambda$2");
            infoView.setText(registerPromoWrapper.getPromoInfo());
            ViewUtils.hide(infoView);
        } else {
            TextView infoLabel = this.binding.tvInfo;
            Intrinsics.checkNotNullExpressionValue(infoLabel, "binding.tvInfo");
            ViewUtils.show(infoLabel);
            Intrinsics.checkNotNullExpressionValue(infoView, "bindView$lambda$2");
            ViewUtils.show(infoView);
            infoView.setText(registerPromoWrapper.getPromoInfo());

        }
        final TextView moreButton = this.binding.tvMore;
        // Deferred so the new text is laid out before its line count is measured. The main looper
        // makes the check run on the UI thread.
        new Handler(this.itemView.getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                bindView$lambda$7$lambda$5$lambda$4(PromoViewHolder.this, moreButton);
            }
        }, 100L);

        LongRef moreClickTime = new LongRef();
        // Taps on "more" are throttled separately from taps on the name, each at 700 ms.
        moreButton.setOnClickListener(new MoreInfoClickListener(moreClickTime, 700L, this, moreButton));
    }

    public final RegistItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Hides the view for an empty text. Otherwise it shows the view with resource formatRes formatted with
     * text.
     */
    public final void setTextOrHide(TextView textView, int formatRes, String text) {
        Intrinsics.checkNotNullParameter(textView, "view");
        Intrinsics.checkNotNullParameter(text, "str");
        // An empty string hides the view without formatting. Any non-empty value is passed into
        // formatRes as its argument.
        if (text.length() == 0) {
            ViewUtils.hide(textView);
        } else {
            ViewUtils.show(textView);
            textView.setText(FragmentResourceUtils.getFormattedString(textView, formatRes, text));
        }
    }
}
