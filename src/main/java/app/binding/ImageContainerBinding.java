package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.momobannerlibrary.MoMoBanner;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binding of the included image carousel: the banner and its page counter. Only bind is offered,
 * because the layout is included in the goods feature page.
 */
public final class ImageContainerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MoMoBanner banner;

    @NonNull
    public final TextView tvIndicatorNum;

    public ImageContainerBinding(@NonNull View rootView, @NonNull MoMoBanner banner,
                                 @NonNull TextView tvIndicatorNum) {
        this.rootView = rootView;
        this.banner = banner;
        this.tvIndicatorNum = tvIndicatorNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.tvIndicatorNum;
            TextView tvIndicatorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicatorNum == null) {
                break missingId;
            }
            return new ImageContainerBinding(rootView, banner, tvIndicatorNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
