/*
 * Gives typed access to the six text views of the limit_buy_detail_goods_info_item layout. inflate
 * creates the view without attaching it through the inflater, optionally adds it to parent, and
 * then passes it to bind. bind finds each text view in a fixed order and stops at the first one
 * missing, reporting it by resource name in a NullPointerException. The binding is built around
 * the ConstraintLayout root only after every lookup has succeeded. Only the three-argument inflate
 * exists here, so callers always state the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class LimitBuyGoodsInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView goodsCode;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsSubTitle;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView salePrice;

    public LimitBuyGoodsInfoBinding(@NonNull ConstraintLayout root,
                                     @NonNull TextView discountLabel, @NonNull TextView goodsCode,
                                     @NonNull TextView goodsName, @NonNull TextView goodsSubTitle,
                                     @NonNull TextView originalPrice, @NonNull TextView salePrice) {
        this.root = root;
        this.discountLabel = discountLabel;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.goodsSubTitle = goodsSubTitle;
        this.originalPrice = originalPrice;
        this.salePrice = salePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static LimitBuyGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // false keeps the inflater from attaching the view, so the returned value is the layout
        // root rather than parent. The root is still what bind receives when it is attached below.
        View root = inflater.inflate(R.layout.limit_buy_detail_goods_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static LimitBuyGoodsInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
        missingId: {
            id = R.id.discountLabel;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.goodsCode;
            TextView goodsCode = ViewBindings.findChildViewById(rootView, id);
            if (goodsCode == null) {
                break missingId;
            }
            id = R.id.goodsName;
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }
            id = R.id.goodsSubTitle;
            TextView goodsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodsSubTitle == null) {
                break missingId;
            }
            // The two price views are looked up separately; both must exist even if only one is
            // shown.
            id = R.id.originalPrice;
            TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }
            id = R.id.salePrice;
            TextView salePrice = ViewBindings.findChildViewById(rootView, id);
            if (salePrice == null) {
                break missingId;
            }
            // The constructor takes the views in the same order they were looked up, after the
            // root.
            return new LimitBuyGoodsInfoBinding((ConstraintLayout) rootView, discountLabel, goodsCode, goodsName,
                    goodsSubTitle, originalPrice, salePrice);
        }
        // For example, if salePrice is missing, the first five views were found, and the message
        // names salePrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
