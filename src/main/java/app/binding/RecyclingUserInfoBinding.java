/*
 * Binds the frag_recycling_user_info layout: a ConstraintLayout root holding a RecyclerView, a
 * confirm TextView and a background View. inflate creates the tree, optionally adds it to a parent
 * and then calls bind. bind resolves the three children by id in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RecyclingUserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRecyclingUserInfo;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Typed as plain View, so the lookup accepts any widget with this id.
     */
    @NonNull
    public final View viewBtnBackground;

    public RecyclingUserInfoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvRecyclingUserInfo,
        @NonNull TextView tvConfirm,
        @NonNull View viewBtnBackground
    ) {
        this.rootView = rootView;
        this.rvRecyclingUserInfo = rvRecyclingUserInfo;
        this.tvConfirm = tvConfirm;
        this.viewBtnBackground = viewBtnBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind expects;
        // attaching is done by addView below when requested.
        View root = inflater.inflate(R.layout.frag_recycling_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclingUserInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // If, say, tvConfirm and viewBtnBackground are both absent, the block breaks at tvConfirm
        // and only that id is named.
        missingId: {
            id = R.id.rvRecyclingUserInfo;
            RecyclerView rvRecyclingUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvRecyclingUserInfo == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.viewBtnBackground;
            View viewBtnBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBtnBackground == null) {
                break missingId;
            }

            // Only here is the root cast to ConstraintLayout, so a root of another type surfaces
            // as ClassCastException only after all three children are found.
            return new RecyclingUserInfoBinding((ConstraintLayout) rootView, rvRecyclingUserInfo,
                tvConfirm, viewBtnBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
