package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding of layout custom_button_next_video, a merge layout inflated into the button itself.
 */
public final class CustomButtonNextVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewProgress;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvPlay;

    private CustomButtonNextVideoBinding(@NonNull View rootView, @NonNull View viewProgress,
            @NonNull ImageView ivIcon, @NonNull TextView tvPlay) {
        this.rootView = rootView;
        this.viewProgress = viewProgress;
        this.ivIcon = ivIcon;
        this.tvPlay = tvPlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomButtonNextVideoBinding bind(@NonNull View rootView) {
        int id = R.id.viewProgress;
        View viewProgress = ViewBindings.findChildViewById(rootView, id);
        if (viewProgress != null) {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tvPlay;
                TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
                if (tvPlay != null) {
                    return new CustomButtonNextVideoBinding(rootView, viewProgress, ivIcon, tvPlay);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
