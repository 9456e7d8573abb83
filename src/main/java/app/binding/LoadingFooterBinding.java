/*
 * Binds a loading footer whose FrameLayout root holds an end text and a loading LinearLayout; bind
 * resolves both and throws naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingFooterBinding implements ViewBinding {
    /**
     * Named rootView here, where most sibling bindings use root; getRoot returns it.
     */
    public final FrameLayout rootView;

    public final TextView layEnd;
    public final LinearLayout layLoading;

    public LoadingFooterBinding(FrameLayout rootView, TextView layEnd, LinearLayout layLoading) {
        this.rootView = rootView;
        this.layEnd = layEnd;
        this.layLoading = layLoading;
    }

    public static LoadingFooterBinding bind(View rootView) {
        int id;
        // The block is left by break on the first null, with id still holding that child's id for
        // the message; layEnd is checked before layLoading.
        missingId:
        {
            id = R.id.layEnd;
            TextView layEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (layEnd == null) {
                break missingId;
            }

            id = R.id.layLoading;
            LinearLayout layLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layLoading == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type shows up
            // as ClassCastException only for a layout that has both.
            return new LoadingFooterBinding((FrameLayout) rootView, layEnd, layLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
