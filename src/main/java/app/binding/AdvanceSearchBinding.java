/*
 * Holds typed references to the views of the advance_layout resource, so callers do not repeat
 * view lookups. inflate builds the view tree from that layout and hands it to bind. bind finds
 * each required child by id, wraps the button sub-layout in its own SettingButtonsBinding and
 * passes everything to the constructor. bind either returns an instance with every field set or
 * throws, so no field is null afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceScrollView;

public final class AdvanceSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SettingButtonsBinding advanceBtnLayout;

    @NonNull
    public final LinearLayout advanceContentLayout;

    @NonNull
    public final LinearLayout advanceRootLayout;

    @NonNull
    public final RecyclerView advanceRv;

    @NonNull
    public final AdvanceScrollView advanceScrollview;

    public AdvanceSearchBinding(
        @NonNull LinearLayout rootView,
        @NonNull SettingButtonsBinding advanceBtnLayout,
        @NonNull LinearLayout advanceContentLayout,
        @NonNull LinearLayout advanceLayout,
        @NonNull RecyclerView advanceRv,
        @NonNull AdvanceScrollView advanceScrollview
    ) {
        this.rootView = rootView;
        this.advanceBtnLayout = advanceBtnLayout;
        this.advanceContentLayout = advanceContentLayout;
        // The advanceLayout parameter fills advanceRootLayout; bind passes the root view itself
        // here, so this field and rootView are the same LinearLayout.
        this.advanceRootLayout = advanceLayout;
        this.advanceRv = advanceRv;
        this.advanceScrollview = advanceScrollview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's own layout_ attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only for layout params
        // and returns the layout's own root, which is what bind expects; attaching happens
        // separately through addView.
        View root = inflater.inflate(R.layout.advance_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvanceSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each lookup sets id first and breaks out of this labelled block on a miss, so the code
        // after the block always reports the view that was not found. When several views are
        // absent, the first one in lookup order is reported.
        missingId: {
            id = R.id.advance_btn_layout;
            View advanceBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (advanceBtnLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so SettingButtonsBinding.bind never receives null;
            // any exception it throws leaves this method before the remaining lookups.
            SettingButtonsBinding binding_advanceBtnLayout = SettingButtonsBinding.bind(advanceBtnLayout);

            id = R.id.advance_content_layout;
            LinearLayout advanceContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (advanceContentLayout == null) {
                break missingId;
            }

            // No lookup is needed for this entry: the root view is cast directly, which throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout advanceRootLayout = (LinearLayout) rootView;

            id = R.id.advance_rv;
            RecyclerView advanceRv = ViewBindings.findChildViewById(rootView, id);
            if (advanceRv == null) {
                break missingId;
            }

            id = R.id.advance_scrollview;
            AdvanceScrollView advanceScrollview = ViewBindings.findChildViewById(rootView, id);
            if (advanceScrollview == null) {
                break missingId;
            }

            return new AdvanceSearchBinding((LinearLayout) rootView, binding_advanceBtnLayout,
                advanceContentLayout, advanceRootLayout, advanceRv, advanceScrollview);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
