package app.binding;

import android.view.View;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the personal card's close switch (the layout included as lay_switch): its close
 * button.
 */
public final class LaySwitchBinding implements ViewBinding {
    public final View rootView;
    public final View viewClose;

    public LaySwitchBinding(View rootView, View viewClose) {
        this.rootView = rootView;
        this.viewClose = viewClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LaySwitchBinding bind(View rootView) {
        int id = R.id.viewClose;
        View viewClose = ViewBindings.findChildViewById(rootView, id);
        if (viewClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LaySwitchBinding(rootView, viewClose);
    }
}
