/*
 * Holds typed references to the views of a flash control panel. bind looks up six children of the
 * given root by id and stops at the first one that is missing. The constructor stores the found
 * views as final fields. Only a bind path exists, so the layout must already be inflated by the
 * caller, and getRoot returns the root passed to bind, cast to ConstraintLayout.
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

public final class FlashControlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView auto;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView close;

    @NonNull
    public final ImageView flash;

    /**
     * A separate ConstraintLayout found below the root, not the root itself, because the lookup
     * searches only the root's descendants.
     */
    @NonNull
    public final ConstraintLayout layFlashControl;

    @NonNull
    public final TextView open;

    public FlashControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auto,
                                @NonNull ImageView back, @NonNull TextView close,
                                @NonNull ImageView flash, @NonNull ConstraintLayout layFlashControl,
                                @NonNull TextView open) {
        this.rootView = rootView;
        this.auto = auto;
        this.back = back;
        this.close = close;
        this.flash = flash;
        this.layFlashControl = layFlashControl;
        this.open = open;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashControlBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, from auto through open. A null result breaks out with id
        // still set to that view's id, so only the first missing view is reported even if several
        // are absent.
        missingId: {
            id = R.id.auto;
            TextView auto = ViewBindings.findChildViewById(rootView, id);
            if (auto == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.flash;
            ImageView flash = ViewBindings.findChildViewById(rootView, id);
            if (flash == null) {
                break missingId;
            }

            id = R.id.layFlashControl;
            ConstraintLayout layFlashControl = ViewBindings.findChildViewById(rootView, id);
            if (layFlashControl == null) {
                break missingId;
            }

            id = R.id.open;
            TextView open = ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FlashControlBinding((ConstraintLayout) rootView, auto, back, close, flash,
                    layFlashControl, open);
        }
        // id was left pointing at the missing view by the break. An id unknown to the resources
        // would make getResourceName throw Resources.NotFoundException instead of this
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
