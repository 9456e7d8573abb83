/*
 * Wraps a view that has already been inflated and shows a finished state: one icon and three text
 * views. bind finds them in a fixed order inside a labeled block, and the first missing one is
 * reported by resource name in a NullPointerException. After all four are found, the root is cast
 * to ConstraintLayout and the binding is built.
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
public final class SchoolingFinishBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from imgSchoolingFinishIcon; each field in this class drops the resource's img or tv
     * prefix.
     */
    @NonNull
    public final ImageView schoolingFinishIcon;

    @NonNull
    public final TextView feeTotalAmount;

    @NonNull
    public final TextView finishPrice;

    @NonNull
    public final TextView finishStatus;

    /**
     * Takes the views as given; their presence is guaranteed only when they come from bind.
     */
    public SchoolingFinishBinding(@NonNull ConstraintLayout root,
                                   @NonNull ImageView schoolingFinishIcon, @NonNull TextView feeTotalAmount,
                                   @NonNull TextView finishPrice, @NonNull TextView finishStatus) {
        this.root = root;
        this.schoolingFinishIcon = schoolingFinishIcon;
        this.feeTotalAmount = feeTotalAmount;
        this.finishPrice = finishPrice;
        this.finishStatus = finishStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SchoolingFinishBinding bind(@NonNull View rootView) {
        int id;
        // The shared id lets the single exit path after the block name whichever lookup failed.
        missingId: {
            id = R.id.imgSchoolingFinishIcon;
            ImageView schoolingFinishIcon = ViewBindings.findChildViewById(rootView, id);
            if (schoolingFinishIcon == null) {
                break missingId;
            }
            // The text lookups run after the icon, so a missing icon is reported even if the texts
            // are also missing.
            id = R.id.tvSchoolingFeeTotalAmount;
            TextView feeTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (feeTotalAmount == null) {
                break missingId;
            }
            id = R.id.tvSchoolingFinishPrice;
            TextView finishPrice = ViewBindings.findChildViewById(rootView, id);
            if (finishPrice == null) {
                break missingId;
            }
            id = R.id.tvSchoolingFinishStatus;
            TextView finishStatus = ViewBindings.findChildViewById(rootView, id);
            if (finishStatus == null) {
                break missingId;
            }
            // Reached only when all four lookups return non-null.
            return new SchoolingFinishBinding((ConstraintLayout) rootView, schoolingFinishIcon, feeTotalAmount,
                    finishPrice, finishStatus);
        }
        // For example, if tvSchoolingFinishStatus is missing, the other three were found and that
        // id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
