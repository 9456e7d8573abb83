/*
 * Binds a view tree rooted at a MaterialCardView to its three text buttons, a divider, a shadow
 * view, a RecyclerView of steps and a nested PhonePriceBinding. No inflate method is offered, so
 * the caller must supply an already inflated root. bind searches seven ids in order and throws a
 * NullPointerException naming the first absent one. It casts the root only when building the
 * result.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for a card layout with cancel, confirm and upload buttons and a list of steps.
 *
 */
public final class ImageUploadDialogBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView uploadButton;

    public final View divider;

    /**
     * Holds a binding built from the layBase child, not the child view itself.
     */
    public final PhonePriceBinding baseLayout;

    public final RecyclerView stepsList;

    public final View shadow;

    public ImageUploadDialogBinding(
            MaterialCardView rootView,
            TextView cancelButton,
            TextView confirmButton,
            TextView uploadButton,
            View divider,
            PhonePriceBinding baseLayout,
            RecyclerView stepsList,
            View shadow
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.uploadButton = uploadButton;
        this.divider = divider;
        this.baseLayout = baseLayout;
        this.stepsList = stepsList;
        this.shadow = shadow;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static ImageUploadDialogBinding bind(View rootView) {
        // id is assigned before each search, so after a break it names the child that was not
        // found.
        int id;
        missingId: {
            // Example: btnCancel and btnConfirm are found but btnUpload is absent, so the break
            // leaves id equal to R.id.btnUpload and the later four ids are never searched.
            id = R.id.btnCancel;

            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.btnConfirm;

            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.btnUpload;

            TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            id = R.id.divider;

            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.layBase;

            // layBase is only checked for presence here; its own children are bound by
            // PhonePriceBinding.bind.
            View laybase = ViewBindings.findChildViewById(rootView, id);
            if (laybase == null) {
                break missingId;
            }
            // PhonePriceBinding.bind runs before rvSteps and shadowRight are searched, so anything
            // it throws surfaces ahead of any report about those two.
            PhonePriceBinding baseLayout = PhonePriceBinding.bind(laybase);

            id = R.id.rvSteps;

            RecyclerView stepsList = ViewBindings.findChildViewById(rootView, id);
            if (stepsList == null) {
                break missingId;
            }
            id = R.id.shadowRight;

            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }
            // The MaterialCardView cast comes last, so a missing child is reported before a wrong
            // root type would be.
            return new ImageUploadDialogBinding((MaterialCardView) rootView, cancelButton, confirmButton,
                    uploadButton, divider, baseLayout, stepsList, shadow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)
            ));
    }
}
