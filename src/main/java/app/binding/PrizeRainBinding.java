/*
 * Binds a prize-rain overlay: a ConstraintLayout root holding a guide line, two Lottie animation
 * views, a prize image and two texts. bind resolves all six children in order and throws with the
 * resource name of the first one absent. The root is cast to ConstraintLayout only at the end,
 * after every child is found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrizeRainBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Kept as a plain View because bind applies no cast to the guideLine child.
     */
    public final View guideLine;
    public final LottieAnimationView lottieRain;
    public final LottieAnimationView lottieWithdraw;
    public final ImageView prize;
    public final TextView tvMoney;
    public final TextView tvS;

    /**
     * Parameter names differ from the fields: moneyText is stored in tvMoney and currencyText in
     * tvS, so check this mapping when changing the order.
     */
    public PrizeRainBinding(ConstraintLayout root, View guideLine, LottieAnimationView lottieRain,
                            LottieAnimationView lottieWithdraw, ImageView prize, TextView moneyText, TextView currencyText) {
        this.root = root;
        this.guideLine = guideLine;
        this.lottieRain = lottieRain;
        this.lottieWithdraw = lottieWithdraw;
        this.prize = prize;
        this.tvMoney = moneyText;
        this.tvS = currencyText;
    }

    public static PrizeRainBinding bind(View rootView) {
        // id is set before each lookup and is what the failure path reports. For example, a layout
        // that lacks tvMoney stops there, and tvS is never looked up.
        int id;
        missingId:
        {
            id = R.id.guideLine;
            View guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.lottieRain;
            LottieAnimationView lottieRain = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieRain == null) {
                break missingId;
            }

            id = R.id.lottieWithdraw;
            LottieAnimationView lottieWithdraw = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieWithdraw == null) {
                break missingId;
            }

            id = R.id.prize;
            ImageView prize = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (prize == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView moneyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.tvS;
            TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            // Argument order mirrors the constructor. moneyText and currencyText are both
            // TextViews, so swapping them would still compile but bind each to the other's field.
            return new PrizeRainBinding((ConstraintLayout) rootView, guideLine, lottieRain, lottieWithdraw, prize, moneyText, currencyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
