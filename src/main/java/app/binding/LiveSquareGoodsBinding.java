/*
 * Binds R.layout.live_square_goods. inflate loads the layout detached, optionally adds it to
 * viewGroup, and hands the layout root to bind. bind finds seven child views by ID, accepts a null
 * result for three of them and requires the other four. It then stores them with the root cast to
 * MaterialCardView, and a failed required lookup ends bind with a NullPointerException naming that
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Holds the views of R.layout.live_square_goods. The card root is a. buyButton, goodsName and quantityText may be null when
 * the layout omits their views, so callers must check them before use.
 */
public final class LiveSquareGoodsBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView a;

    @Nullable
    public final TextView buyButton;

    @Nullable
    public final TextView goodsName;

    @NonNull
    public final ImageView ivGoodsPic;

    /**
     * Filled from R.id.number, one of the lookups bind does not check.
     */
    @Nullable
    public final TextView quantityText;

    /**
     * priceContainer, dollarText and goodsPriceText are filled from R.id.price_container, tvDollar
     * and tvGoodsPrice, and bind checks each of them for null.
     */
    @NonNull
    public final ConstraintLayout priceContainer;

    @NonNull
    public final TextView dollarText;

    @NonNull
    public final TextView goodsPriceText;

    /**
     * Arguments go by position. Five TextView parameters, three nullable and two not, share one
     * type, so a misordered call still compiles.
     */
    public LiveSquareGoodsBinding(@NonNull MaterialCardView materialCardView, @Nullable TextView textView, @Nullable TextView textView2, @NonNull ImageView imageView, @Nullable TextView textView3, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.a = materialCardView;
        this.buyButton = textView;
        this.goodsName = textView2;
        this.ivGoodsPic = imageView;
        this.quantityText = textView3;
        this.priceContainer = constraintLayout;
        this.dollarText = textView4;
        this.goodsPriceText = textView5;
    }

    @NonNull
    public static LiveSquareGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root for bind. A true z needs a
        // non-null viewGroup, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.live_square_goods, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LiveSquareGoodsBinding bind(@NonNull View view) {
        // buy, goods_name and number are optional in this layout
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.buy);
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.goods_name);
        // i is only assigned before required lookups. The exception message can therefore name
        // ivGoodsPic, price_container, tvDollar or tvGoodsPrice, but never an optional ID.
        int i = R.id.ivGoodsPic;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // Looked up only after ivGoodsPic is found, and passed on even when null.
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.number);
            i = R.id.price_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.tvDollar;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView4 != null) {
                    i = R.id.tvGoodsPrice;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView5 != null) {
                        // The root is cast to MaterialCardView only after the four required
                        // lookups succeed. Any other root type gives a ClassCastException.
                        return new LiveSquareGoodsBinding((MaterialCardView) view, textView, textView2, imageView, textView3, constraintLayout, textView4, textView5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MaterialCardView getRoot() {
        return this.a;
    }
}
