package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PlayingWaveView;

/**
 * View binding of a live page's status row (in fragment_live_streaming_complete): the on-air wave and the show's title.
 */
public final class LiveStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PlayingWaveView ivLive;
    @NonNull
    public final TextView tvLiveTitle;

    private LiveStatusBinding(@NonNull LinearLayout rootView, @NonNull PlayingWaveView ivLive, @NonNull TextView tvLiveTitle) {
        this.rootView = rootView;
        this.ivLive = ivLive;
        this.tvLiveTitle = tvLiveTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveStatusBinding bind(@NonNull View rootView) {
        int id = R.id.iv_live;
        PlayingWaveView ivLive = ViewBindings.findChildViewById(rootView, id);
        if (ivLive != null) {
            id = R.id.tv_live_title;
            TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTitle != null) {
                return new LiveStatusBinding((LinearLayout) rootView, ivLive, tvLiveTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
