/*
 * Wraps a pull-to-refresh root that holds a RecyclerView. bind requires only recycler_homepage
 * below the root. The root itself, cast to PullToRefreshView, fills both root and pullRefresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class HomepageRecyclerBinding implements ViewBinding {
    @NonNull
    public final PullToRefreshView root;

    @NonNull
    public final PullToRefreshView pullRefresh;

    @NonNull
    public final RecyclerView recyclerHomepage;

    public HomepageRecyclerBinding(@NonNull PullToRefreshView root,
                                    @NonNull PullToRefreshView pullRefresh,
                                    @NonNull RecyclerView recyclerHomepage) {
        this.root = root;
        this.pullRefresh = pullRefresh;
        this.recyclerHomepage = recyclerHomepage;
    }

    @Override
    @NonNull
    public PullToRefreshView getRoot() {
        return root;
    }

    @NonNull
    public static HomepageRecyclerBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even when the recycler is present.
        PullToRefreshView pullRefresh = (PullToRefreshView) rootView;

        // This is the only required child; if it is not found, its resource name is reported in a
        // NullPointerException.
        int id = R.id.recycler_homepage;
        RecyclerView recyclerHomepage = ViewBindings.findChildViewById(rootView, id);
        if (recyclerHomepage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast a second time here; the result is the same object as pullRefresh.
        return new HomepageRecyclerBinding((PullToRefreshView) rootView, pullRefresh, recyclerHomepage);
    }
}
