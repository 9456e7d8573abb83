/*
 * Holds direct references to the views of one cart row and builds them from a row view that has
 * already been inflated. bind looks up each required child by resource id in a fixed order, inside
 * a labeled block. The first view not found breaks out of the block, and the id still held in the
 * shared local names it in a NullPointerException. The root view itself serves as both root and
 * content. The nested view at include4 is wrapped by IncludedItemBinding.bind before the binding
 * is built, so callers must always supply the view rather than have it inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.GoodsSingleRowBanner;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class CartItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object as content, because bind passes the root view
     * into both slots.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final GoodsSingleRowBanner banner;

    @NonNull
    public final ConstraintLayout content;

    /**
     * This holds a wrapper around the nested view found at include4, not the raw view, so its own
     * children are reached through that wrapper.
     */
    @NonNull
    public final IncludedItemBinding includedItem;

    @NonNull
    public final ImageView buyPic;

    @NonNull
    public final ImageView deletePic;

    @NonNull
    public final TextView discountInfo;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView totalSaleAmount;

    /**
     * Stores the given views without checking them; only bind makes sure each one was actually
     * found below a root.
     */
    public CartItemBinding(@NonNull ConstraintLayout root, @NonNull GoodsSingleRowBanner banner,
                            @NonNull ConstraintLayout content, @NonNull IncludedItemBinding includedItem,
                            @NonNull ImageView buyPic, @NonNull ImageView deletePic,
                            @NonNull TextView discountInfo, @NonNull TextView itemName,
                            @NonNull TextView itemPrice, @NonNull TextView subTitle,
                            @NonNull TextView totalSaleAmount) {
        this.root = root;
        this.banner = banner;
        this.content = content;
        this.includedItem = includedItem;
        this.buyPic = buyPic;
        this.deletePic = deletePic;
        this.discountInfo = discountInfo;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.subTitle = subTitle;
        this.totalSaleAmount = totalSaleAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before it searches. When a break leaves this block, id holds the
        // resource of the view that was not found.
        missingId: {
            id = R.id.banner;
            GoodsSingleRowBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // This is a cast, not a lookup: the root itself is the content layout. A rootView that
            // is not a ConstraintLayout throws ClassCastException here instead of the missing-view
            // error.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.include4;
            View includedItem = ViewBindings.findChildViewById(rootView, id);
            if (includedItem == null) {
                break missingId;
            }
            // The found view becomes the root handed to IncludedItemBinding.bind, and that result
            // is what the binding stores; the remaining lookups run only after this returns.
            IncludedItemBinding includedItemBinding = IncludedItemBinding.bind(includedItem);

            id = R.id.item_buy_pic;
            ImageView buyPic = ViewBindings.findChildViewById(rootView, id);
            if (buyPic == null) {
                break missingId;
            }

            id = R.id.item_delete_pic;
            ImageView deletePic = ViewBindings.findChildViewById(rootView, id);
            if (deletePic == null) {
                break missingId;
            }

            id = R.id.item_discount_Info;
            TextView discountInfo = ViewBindings.findChildViewById(rootView, id);
            if (discountInfo == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalSaleAmount;
            TextView totalSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalSaleAmount == null) {
                break missingId;
            }

            // content appears twice because the root view fills both the root and content
            // parameters.
            return new CartItemBinding(content, banner, content, includedItemBinding, buyPic, deletePic, discountInfo,
                    itemName, itemPrice, subTitle, totalSaleAmount);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name, of the form package:id/entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
