/*
 * Binds a FrameLayout-rooted delivery row made of an icon, a background LinearLayout and a text
 * view for the expected delivery day. Only bind is provided, and it takes an already inflated
 * view. It looks up the three children by id and passes them, together with the root, to the
 * constructor. It throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Viewbinding 物件
 */
public final class ExpectedDeliveryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView; bind fills both from one cast.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView ivGoodsIcon;

    @NonNull
    public final LinearLayout llDeliveryBg;

    @NonNull
    public final TextView txtExpectedDeliveryDay;

    public ExpectedDeliveryBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout contentFrame,
        @NonNull ImageView ivGoodsIcon,
        @NonNull LinearLayout llDeliveryBg,
        @NonNull TextView txtExpectedDeliveryDay
    ) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.ivGoodsIcon = ivGoodsIcon;
        this.llDeliveryBg = llDeliveryBg;
        this.txtExpectedDeliveryDay = txtExpectedDeliveryDay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpectedDeliveryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The cast comes first, before id is assigned, so a root that is not a FrameLayout
            // fails with ClassCastException before any child lookup. The break path never sees id
            // unassigned, because every break follows an assignment.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = R.id.ivGoodsIcon;
            ImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsIcon == null) {
                break missingId;
            }

            id = R.id.llDeliveryBg;
            LinearLayout llDeliveryBg = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryBg == null) {
                break missingId;
            }

            // This is the last lookup, so the message can name it only when the icon and
            // background were both found.
            id = R.id.txtExpectedDeliveryDay;
            TextView txtExpectedDeliveryDay = ViewBindings.findChildViewById(rootView, id);
            if (txtExpectedDeliveryDay == null) {
                break missingId;
            }

            return new ExpectedDeliveryBinding((FrameLayout) rootView, contentFrame, ivGoodsIcon,
                llDeliveryBg, txtExpectedDeliveryDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
