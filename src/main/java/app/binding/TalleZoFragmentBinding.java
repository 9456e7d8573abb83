/*
 * Binds track_goods_fragment_layout, whose root is itself a FragmentContainerView. No child
 * lookups are made: bind casts the root and stores it as both root and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class TalleZoFragmentBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    @NonNull
    public final FragmentContainerView container;

    public TalleZoFragmentBinding(@NonNull FragmentContainerView root,
                                      @NonNull FragmentContainerView container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return root;
    }

    @NonNull
    public static TalleZoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the container itself,
        // which bind casts.
        View root = inflater.inflate(R.layout.track_goods_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static TalleZoFragmentBinding bind(@NonNull View rootView) {
        // No lookups follow, so this explicit check is the only failure path besides the cast; the
        // message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        FragmentContainerView containerView = (FragmentContainerView) rootView;

        // The same object fills both fields.
        return new TalleZoFragmentBinding(containerView, containerView);
    }
}
