package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the steps dialog's base layout (layBase): nothing in it is looked up, so it holds
 * its root only.
 */
public final class StepsBaseBinding implements ViewBinding {
    public final View rootView;

    public StepsBaseBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StepsBaseBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new StepsBaseBinding(rootView);
    }
}
