/*
 * Gives typed access to the views of an inflated lay_classification_top123_item layout: a tag
 * layer, three images and three text views under a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and creates
 * the binding only when all of them are found. The first absent child ends the search with a
 * NullPointerException naming its resource, and the finished object keeps only the view
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

/**
 * A view binding class for the layout lay_classification_top123_item.xml
 *
 */
public final class ClassificationTopItemBinding implements ViewBinding {
    /**
     * The object getRoot returns; container refers to the same instance.
     */
    public final ConstraintLayout rootView;

    /**
     * Not a child view: bind fills it with rootView cast to ConstraintLayout, so it and rootView
     * are one object.
     */
    public final ConstraintLayout container;

    public final ResizeTagImageLayer tagLayer;

    public final ImageView adultLimitImage;

    public final ImageView goodsImage;

    public final ImageView topImage;

    public final TextView goodsName;

    public final TextView goodsPrice;

    public final TextView soldOutText;

    /**
     * Arguments are stored as given, with no checks; only the bind path guarantees that none of
     * them is null.
     */
    public ClassificationTopItemBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            ResizeTagImageLayer tagLayer,
            ImageView adultLimitImage,
            ImageView goodsImage,
            ImageView topImage,
            TextView goodsName,
            TextView goodsPrice,
            TextView soldOutText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.tagLayer = tagLayer;
        this.adultLimitImage = adultLimitImage;
        this.goodsImage = goodsImage;
        this.topImage = topImage;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.soldOutText = soldOutText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this ViewBinding class and sets its parent view if {@code attachToParent} is true.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     * @param parent the parent view
     * @param attachToParent a boolean flag to indicate if parent should be associated with new layout file
     *
     */
    public static ClassificationTopItemBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent without attaching it. Attaching happens below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.lay_classification_top123_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static ClassificationTopItemBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view error.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // id is assigned before each search, so after a break it holds the id that was not found.
        int id;
        // Every failed lookup breaks to the throw below, and only the return leaves the block
        // normally. Example: frame_tag and imgCardViewAdultLimit are found but imgGoodsPicture is
        // absent, so the break leaves id equal to R.id.imgGoodsPicture and the message names that
        // resource.
        missingId: {
            id = R.id.frame_tag;

            ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
            if (tagLayer == null) {
                break missingId;
            }
            id = R.id.imgCardViewAdultLimit;

            ImageView adultLimitImage = ViewBindings.findChildViewById(rootView, id);
            if (adultLimitImage == null) {
                break missingId;
            }
            id = R.id.imgGoodsPicture;

            ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsImage == null) {
                break missingId;
            }
            id = R.id.imgTop;

            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }
            id = R.id.txtGoodsName;

            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }
            id = R.id.txtGoodsPrice;

            TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodsPrice == null) {
                break missingId;
            }
            id = R.id.txtSoldOut;

            TextView soldOutText = ViewBindings.findChildViewById(rootView, id);
            if (soldOutText == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the second cast yields the same
            // object already held in container.
            return new ClassificationTopItemBinding((ConstraintLayout) rootView, container, tagLayer,
                    adultLimitImage, goodsImage, topImage, goodsName, goodsPrice, soldOutText);
        }
        // getResourceName turns the int id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)
            ));
    }
}
