package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout a cart row includes (include4): nothing in it is looked up, so it holds
 * its root only.
 */
public final class IncludedItemBinding implements ViewBinding {
    public final View rootView;

    public IncludedItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedItemBinding(rootView);
    }
}
