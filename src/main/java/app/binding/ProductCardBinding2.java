/*
 * Binds a product card row that has already been inflated, exposing an image, three title views,
 * two top images and a spacer. bind looks up each required child by id in a fixed order and breaks
 * to a single NullPointerException at the first one missing. Partway through, it casts the root
 * itself to ConstraintLayout for contentLayout. Root and contentLayout are therefore the same
 * object. The underlined title must be an UnderlinedTextView, not just a TextView.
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
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.UnderlinedTextView;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class ProductCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView edmImage;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final UnderlinedTextView underlineTitle;

    /**
     * Spacer view found at under_space; it is kept as a plain View, so its class is not checked.
     */
    @NonNull
    public final View underSpace;

    @NonNull
    public final ImageView topLive;

    @NonNull
    public final ImageView topReplay;

    /**
     * The parameters run root, the six looked-up views, then contentLayout and underSpace, which
     * differs from the field declaration order. Anyone constructing one directly must follow this
     * signature.
     */
    public ProductCardBinding2(@NonNull ConstraintLayout root,
                                @NonNull ImageView edmImage, @NonNull TextView secondTitle,
                                @NonNull TextView titleName, @NonNull UnderlinedTextView underlineTitle,
                                @NonNull ImageView topLive, @NonNull ImageView topReplay,
                                @NonNull ConstraintLayout contentLayout, @NonNull View underSpace) {
        this.root = root;
        this.edmImage = edmImage;
        this.secondTitle = secondTitle;
        this.titleName = titleName;
        this.underlineTitle = underlineTitle;
        this.topLive = topLive;
        this.topReplay = topReplay;
        this.contentLayout = contentLayout;
        this.underSpace = underSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductCardBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource is named EDMImageView but is stored as edmImage; lookups are by id, so
            // only the id must match the layout.
            id = R.id.EDMImageView;
            ImageView edmImage = ViewBindings.findChildViewById(rootView, id);
            if (edmImage == null) {
                break missingId;
            }
            id = R.id.card_second_title_name;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }
            id = R.id.card_title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }
            id = R.id.card_underline_title_name;
            // The local type makes the generic lookup cast to UnderlinedTextView, so a plain
            // TextView at this id throws ClassCastException instead of the missing-view error.
            UnderlinedTextView underlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (underlineTitle == null) {
                break missingId;
            }
            id = R.id.img_top_live;
            ImageView topLive = ViewBindings.findChildViewById(rootView, id);
            if (topLive == null) {
                break missingId;
            }
            id = R.id.img_top_replay;
            ImageView topReplay = ViewBindings.findChildViewById(rootView, id);
            if (topReplay == null) {
                break missingId;
            }
            // This cast sits between lookups. A wrongly typed root therefore fails only after the
            // six earlier views were found, and before under_space is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.under_space;
            View underSpace = ViewBindings.findChildViewById(rootView, id);
            if (underSpace == null) {
                break missingId;
            }

            // contentLayout is passed both as root and as contentLayout.
            return new ProductCardBinding2(contentLayout, edmImage, secondTitle, titleName, underlineTitle, topLive, topReplay,
                    contentLayout, underSpace);
        }
        // id holds the resource of the first null lookup, for example under_space when only the
        // spacer is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
