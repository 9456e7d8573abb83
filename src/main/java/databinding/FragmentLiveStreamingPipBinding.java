package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * View binding of layout fragment_live_streaming_pip: the live player view inside the page's
 * root ConstraintLayout.
 */
public final class FragmentLiveStreamingPipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TXCloudVideoView liveView;

    private FragmentLiveStreamingPipBinding(@NonNull ConstraintLayout rootView, @NonNull TXCloudVideoView liveView) {
        this.rootView = rootView;
        this.liveView = liveView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveStreamingPipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveStreamingPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_streaming_pip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveStreamingPipBinding bind(@NonNull View rootView) {
        int id = R.id.liveView;
        TXCloudVideoView liveView = ViewBindings.findChildViewById(rootView, id);
        if (liveView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentLiveStreamingPipBinding((ConstraintLayout) rootView, liveView);
    }
}
