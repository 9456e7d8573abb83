/*
 * Binds an item layout whose ConstraintLayout root contains an action image, a LinearLayout of
 * titles and a label. inflate creates the tree from the layout resource and passes it to bind.
 * bind casts the root first, then looks up the three children by ID and throws
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because both come from casting the view passed to bind.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView ivAction;

    public final LinearLayout llTitles;

    public final TextView tvLabel;

    public RegisterItemBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
            ImageView ivAction, LinearLayout llTitles, TextView tvLabel) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.ivAction = ivAction;
        this.llTitles = llTitles;
        this.tvLabel = tvLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegisterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater create layout params for
        // parent. The add happens below only on request, with a non-null parent.
        View root = inflater.inflate(R.layout.goods_detail_item_register_activity_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterItemBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is searched. Java's definite-assignment rule
            // still holds, because every break below follows an assignment to id.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.llTitles;
            LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
            if (llTitles == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // This repeats the cast already made at the top of the block on the same object, so it
            // cannot fail here.
            return new RegisterItemBinding((ConstraintLayout) rootView, containerLayout, ivAction,
                    llTitles, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
