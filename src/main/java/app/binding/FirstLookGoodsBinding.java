/*
 * Binds a goods item laid out under a ConstraintLayout, with an ImageView, a ResizeTagImageLayer,
 * a ShimmerFrameLayout and a price TextView. inflate takes a required parent, inflates
 * item_goods_first_look against it and then calls bind. bind looks up the four children by id and
 * constructs the binding. A missing child stops bind with NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

/**
 * Viewbinding 物件
 */
public final class FirstLookGoodsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ResizeTagImageLayer frameTag;

    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final ShimmerFrameLayout shimmerPrice;

    @NonNull
    public final TextView tvGoodsPrice;

    public FirstLookGoodsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ResizeTagImageLayer frameTag,
        @NonNull ImageView ivGoodsPic,
        @NonNull ShimmerFrameLayout shimmerPrice,
        @NonNull TextView tvGoodsPrice
    ) {
        this.rootView = rootView;
        this.frameTag = frameTag;
        this.ivGoodsPic = ivGoodsPic;
        this.shimmerPrice = shimmerPrice;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is marked non-null. It supplies layout params for the item root and receives the view
     * only when attachToParent is true.
     */
    @NonNull
    public static FirstLookGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root rather than the parent,
        // which bind needs for its root cast.
        View root = inflater.inflate(R.layout.item_goods_first_look, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstLookGoodsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The tag layer is found under R.id.frame_tag, not under an id matching the field name
            // frameTag.
            id = R.id.frame_tag;
            ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
            if (frameTag == null) {
                break missingId;
            }

            id = R.id.ivGoodsPic;
            ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            // Like the other children, the shimmer container is required; without it the binding
            // is never built.
            id = R.id.shimmerPrice;
            ShimmerFrameLayout shimmerPrice = ViewBindings.findChildViewById(rootView, id);
            if (shimmerPrice == null) {
                break missingId;
            }

            id = R.id.tvGoodsPrice;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            // The root has no second field here. A root that is not a ConstraintLayout throws
            // ClassCastException only after all four lookups succeed.
            return new FirstLookGoodsBinding((ConstraintLayout) rootView, frameTag, ivGoodsPic,
                shimmerPrice, tvGoodsPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
