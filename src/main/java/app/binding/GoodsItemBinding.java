/*
 * Binds a goods-item layout by resolving eleven children of an inflated ConstraintLayout root: a
 * shimmer container, a tag layer, image views for picture, price background and play icon, and
 * several price, sale and title texts. Lookups run in a fixed order and stop at the first child
 * that is absent. A complete instance comes out only when all eleven exist; otherwise bind throws
 * with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsItemBinding implements ViewBinding {
    /**
     * bind sets root and rootAlias from the same rootView object, so both refer to one view.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout rootAlias;
    public final ResizeTagImageLayer frameTag;
    public final ImageView image;
    public final ImageView priceBackground;
    public final ImageView vodPlay;
    public final ShimmerFrameLayout shimmer;
    public final TextView dollarSign;
    public final TextView originalPrice;
    public final TextView price;
    public final TextView saleMessage;
    public final TextView title;
    /**
     * Kept as a plain View because bind applies no cast to this child, so the layout may use any
     * view type for it.
     */
    public final View view55;

    /**
     * Arguments are positional and several share a type, so swapping two TextView arguments
     * compiles but silently misassigns fields; keep this order in step with the call in bind.
     */
    public GoodsItemBinding(ConstraintLayout root, ConstraintLayout rootAlias, ResizeTagImageLayer frameTag,
                            ImageView image, ImageView priceBackground, ImageView vodPlay, ShimmerFrameLayout shimmer,
                            TextView dollarSign, TextView originalPrice, TextView price, TextView saleMessage, TextView title, View view55) {
        this.root = root;
        this.rootAlias = rootAlias;
        this.frameTag = frameTag;
        this.image = image;
        this.priceBackground = priceBackground;
        this.vodPlay = vodPlay;
        this.shimmer = shimmer;
        this.dollarSign = dollarSign;
        this.originalPrice = originalPrice;
        this.price = price;
        this.saleMessage = saleMessage;
        this.title = title;
        this.view55 = view55;
    }

    public static GoodsItemBinding bind(View rootView) {
        // id is reassigned before each lookup and is read only after an early exit from the block,
        // where it still names the child whose lookup returned null.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when every child exists.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.frame_tag;
            ResizeTagImageLayer frameTag = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
            if (frameTag == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivPriceBg;
            ImageView priceBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (priceBackground == null) {
                break missingId;
            }

            id = R.id.ivVodPlay;
            ImageView vodPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vodPlay == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.tvDollarSign;
            TextView dollarSign = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dollarSign == null) {
                break missingId;
            }

            id = R.id.tvOriginalPrice;
            TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tvSaleMessage;
            TextView saleMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saleMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view55;
            View view55 = ViewBindings.findChildViewById(rootView, id);
            if (view55 == null) {
                break missingId;
            }

            return new GoodsItemBinding((ConstraintLayout) rootView, root, frameTag, image, priceBackground, vodPlay, shimmer, dollarSign, originalPrice, price, saleMessage, title, view55);
        }
        // Reached only by a break. getResourceName turns the saved int id into its full resource
        // name. For example, if both ivPriceBg and tvTitle are absent, the message names
        // ivPriceBg, because lookups stop at the first null and tvTitle is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view for this binding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
