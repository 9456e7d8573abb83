/*
 * Binds an existing view tree whose ConstraintLayout root holds a OneTimePasswordView and three
 * text views, all exposed as final fields. bind checks otpView, tvPhone, tvReceiveSms and tvText
 * in that order and throws NullPointerException naming the first ID it cannot find. It casts the
 * root only after all four are present.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.OneTimePasswordView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtpLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final OneTimePasswordView otpView;

    public final TextView tvPhone;

    public final TextView tvReceiveSms;

    public final TextView tvText;

    public OtpLayoutBinding(ConstraintLayout rootView, OneTimePasswordView otpView,
            TextView tvPhone, TextView tvReceiveSms, TextView tvText) {
        this.rootView = rootView;
        this.otpView = otpView;
        this.tvPhone = tvPhone;
        this.tvReceiveSms = tvReceiveSms;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OtpLayoutBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.otpView;
            // The generic lookup is cast to OneTimePasswordView on assignment, so a different view
            // class under this ID throws ClassCastException here instead of reaching the
            // missing-view message.
            OneTimePasswordView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvReceiveSms;
            TextView tvReceiveSms = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveSms == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only when all four children were found.
            return new OtpLayoutBinding((ConstraintLayout) rootView, otpView, tvPhone,
                    tvReceiveSms, tvText);
        }
        // Example: if otpView is present but tvPhone is absent, id holds R.id.tvPhone and the
        // message ends in ":id/tvPhone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
