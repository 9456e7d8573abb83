package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the floating buttons' container (layoutFloating) that the screens include.
 */
public final class FloatingLayoutBinding implements ViewBinding {
    public final View rootView;

    public FloatingLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FloatingLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FloatingLayoutBinding(rootView);
    }
}
