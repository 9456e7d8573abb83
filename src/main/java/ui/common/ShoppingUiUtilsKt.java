package ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import app.text.ConfirmDialogBuilder;
import util.ViewUtils;

/**
 * Static UI helpers shared across shopping screens.
 */
public abstract class ShoppingUiUtilsKt {

    /**
     * Observes [this] ([LiveData]) once, then removes the observer after the
     * first value is received.
     *
     * @param lifecycleOwner Lifecycle owner
     * @param observer Callback to handle the emitted value
     */
    public static final <T> void observeOnce(LiveData<T> $this$observeOnce, LifecycleOwner lifecycleOwner, final Observer<T> observer) {
        Intrinsics.checkNotNullParameter($this$observeOnce, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // Observe with a wrapper that removes itself after first onChanged call
        $this$observeOnce.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // The caller's observer runs before removal, so if it throws, the wrapper stays
                // registered and can fire again on the next emission.
                observer.onChanged(value);
                // Remove this observer after first emission
                $this$observeOnce.removeObserver(this);
            }
        });
    }

    /**
     * Formats an integer value as text.
     *
     * Rules:
     * - null → empty string ("")
     * - 0 → "0"
     * - n % 10 == 0 → show n/10 (e.g., 30 → "3")
     * - otherwise → show raw number (e.g., 35 → "35")
     */
    public static final String formatBadgeCount(Integer $this$formatBadgeCount) {
        // 0 is checked first, though 0 / 10 would also give "0". Examples: 30 → "3", 100 → "10",
        // 35 → "35", -20 → "-2".
        return $this$formatBadgeCount == null ? "" :
                $this$formatBadgeCount == 0 ? "0" :
                        $this$formatBadgeCount % 10 == 0 ? String.valueOf($this$formatBadgeCount / 10) :
                                String.valueOf($this$formatBadgeCount);
    }

    /**
     * Displays a confirmation dialog confirming alarm cancellation.
     *
     * If the user clicks "Confirm", the provided [function] is invoked.
     *
     * @param context Context used to render and show the dialog
     * @param function Action to execute after the user confirms
     */
    public static final void showCancelDialog(Context context, final Function0 function) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function, "function");

        // The dialog has a confirm button and a back button, and only the confirm button runs the
        // function.
        new ConfirmDialogBuilder(context)
                .setTitle(ViewUtils.getString(context, R.string.limit_buy_cancel_dialog_title))
                .setMessage(ViewUtils.getString(context, R.string.limit_buy_alarm_off))
                .setPositiveButton(R.string.confirm, (dialog, which) -> onDialogConfirm(function, dialog, which))
                .addDismissButton(R.string.text_back)
                .show();
    }

    /**
     * Handles confirm button click:
     * - Invokes the [function]
     * - Dismisses the dialog
     */
    public static final void onDialogConfirm(Function0 $function, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter($function, "$function");
        // The function runs before dismiss, so if it throws, the dialog stays open.
        $function.invoke();
        dialog.dismiss();
    }

    /**
     * Builds a styled [CharSequence] for displaying prices.
     *
     * Behavior:
     * - If the price starts with "$", applies [symbolSize] to the symbol and
     *   [tailSize] to the rest.
     * - Otherwise, applies [tailSize] to the entire text.
     * - Returns a concatenated [CharSequence]. Falls back to the original price
     *   if an exception is thrown.
     */
    public static final CharSequence buildPriceSpan(String price, int symbolSize, int tailSize) {
        Intrinsics.checkNotNullParameter(price, "price");

        SpannableString priceSpannable = new SpannableString(price);
        try {
            // An empty price makes charAt(0) throw, which the catch turns into returning "".
            // Example: "$1200" gets the symbol size on index 0 and the tail size on indices 1 to
            // 5.
            if (Intrinsics.areEqual(String.valueOf(price.charAt(0)), "$")) {
                // The true argument makes both sizes dp values rather than pixels.
                priceSpannable.setSpan(new AbsoluteSizeSpan(symbolSize, true), 0, 1, 0);
                priceSpannable.setSpan(new AbsoluteSizeSpan(tailSize, true), 1, price.length(), 0);
            } else {
                priceSpannable.setSpan(new AbsoluteSizeSpan(tailSize, true), 0, price.length(), 0);
            }
            CharSequence it = TextUtils.concat(priceSpannable);
            Intrinsics.checkNotNullExpressionValue(it, "{\n        if (price[0].t\u2026cat(priceSpannable)\n    }");
            return it;
        } catch (Exception e) {
            // Fallback to plain string if span construction fails
            return price;
        }
    }
}
