/*
 * Wraps an already inflated card layout whose root is a ConstraintLayout holding two image views
 * and a text view. bind is the only way in. It looks up each child by ID in a fixed order and
 * stops at the first one that is absent, throwing NullPointerException that names that ID. When
 * all three are present it builds the binding, and rootView and containerLayout end up as the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPairBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView13;

    public final ImageView imageView14;

    /**
     * Same object as rootView, because bind fills both from one cast of the view it was given.
     */
    public final ConstraintLayout containerLayout;

    public final TextView textView28;

    public CardPairBinding(ConstraintLayout rootView, ImageView imageView13, ImageView imageView14,
            ConstraintLayout containerLayout, TextView textView28) {
        this.rootView = rootView;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.containerLayout = containerLayout;
        this.textView28 = textView28;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardPairBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            // This cast comes after the two image lookups. A root that is not a ConstraintLayout
            // and is also missing an image reports the missing ID; it throws ClassCastException
            // here only when both images were found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            return new CardPairBinding((ConstraintLayout) rootView, imageView13, imageView14,
                    containerLayout, textView28);
        }
        // getResourceName returns the package:type/entry form, so a missing textView28 gives a
        // message ending in ":id/textView28".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
