/*
 * Wraps a goods row that has already been inflated, exposing its three images and three texts.
 * bind searches below the root for each id in order, from imgCornerTag to txtGoodsSubTitle. It
 * leaves through a labeled break at the first null, and the id then still in the local becomes the
 * resource name in the NullPointerException. No child is optional: a row lacking only imgDelete
 * still cannot be bound.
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

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class GoodsItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView cornerTag;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView goodsPicture;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsPrice;

    @NonNull
    public final TextView goodsSubTitle;

    /**
     * Accepts the views as given without checking them; bind is what makes sure each one was
     * actually found.
     */
    public GoodsItemBinding2(@NonNull ConstraintLayout root,
                              @NonNull ImageView cornerTag, @NonNull ImageView delete,
                              @NonNull ImageView goodsPicture, @NonNull TextView goodsName,
                              @NonNull TextView goodsPrice, @NonNull TextView goodsSubTitle) {
        this.root = root;
        this.cornerTag = cornerTag;
        this.delete = delete;
        this.goodsPicture = goodsPicture;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.goodsSubTitle = goodsSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoodsItemBinding2 bind(@NonNull View rootView) {
        int id;
        // The label marks the single failure path: each null result breaks here instead of
        // throwing inline, so the message is built in one place.
        missingId: {
            id = R.id.imgCornerTag;
            ImageView cornerTag = ViewBindings.findChildViewById(rootView, id);
            if (cornerTag == null) {
                break missingId;
            }
            id = R.id.imgDelete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.imgGoodsPicture;
            ImageView goodsPicture = ViewBindings.findChildViewById(rootView, id);
            if (goodsPicture == null) {
                break missingId;
            }
            id = R.id.txtGoodsName;
            // From this point the lookups switch from images to texts. A view of another class at
            // one of these ids throws ClassCastException instead of the missing-view exception.
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }
            id = R.id.txtGoodsPrice;
            TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodsPrice == null) {
                break missingId;
            }
            id = R.id.txtGoodsSubTitle;
            TextView goodsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodsSubTitle == null) {
                break missingId;
            }
            // Reached only when all six lookups return non-null; the root must be a
            // ConstraintLayout for the cast to succeed.
            return new GoodsItemBinding2((ConstraintLayout) rootView, cornerTag, delete, goodsPicture, goodsName,
                    goodsPrice, goodsSubTitle);
        }
        // For example, if txtGoodsPrice is missing, the three images and goodsName were already
        // found, and the message names txtGoodsPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
