/*
 * Binds a FrameLayout-rooted picture item that holds two ImageViews. bind finds both images by id
 * and records the root a second time as viewEdmPictureRoot. If either image is absent, bind throws
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EdmPictureBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imgConnorTag;

    @NonNull
    public final ImageView imgEdmPicture;

    /**
     * Same object as rootView, filled from the same cast in bind.
     */
    @NonNull
    public final FrameLayout viewEdmPictureRoot;

    public EdmPictureBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageView imgConnorTag,
        @NonNull ImageView imgEdmPicture,
        @NonNull FrameLayout viewEdmPictureRoot
    ) {
        this.rootView = rootView;
        this.imgConnorTag = imgConnorTag;
        this.imgEdmPicture = imgEdmPicture;
        this.viewEdmPictureRoot = viewEdmPictureRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdmPictureBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The two image lookups run before the root cast, in this order.
            id = R.id.imgConnorTag;
            ImageView imgConnorTag = ViewBindings.findChildViewById(rootView, id);
            if (imgConnorTag == null) {
                break missingId;
            }

            id = R.id.imgEdmPicture;
            ImageView imgEdmPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgEdmPicture == null) {
                break missingId;
            }

            // The root is cast only after both images are found, so a missing image is reported
            // even when the root is not a FrameLayout.
            FrameLayout viewEdmPictureRoot = (FrameLayout) rootView;

            return new EdmPictureBinding((FrameLayout) rootView, imgConnorTag, imgEdmPicture,
                viewEdmPictureRoot);
        }
        // id holds either R.id.imgConnorTag or R.id.imgEdmPicture, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
