package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * View binding of layout fragment_live_bn: the live player view, the default background shown
 * while no live picture is up, the loading indicator, the pager of the page's modes (its detail pages over the
 * picture) and the container of its lucky draw, inside the page's root ConstraintLayout.
 */
public final class FragmentLiveBnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TXCloudVideoView liveContainer;
    @NonNull
    public final ImageView bgLiveDefault;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ViewPager2 uiModePager;
    @NonNull
    public final FrameLayout envelopContainer;

    private FragmentLiveBnBinding(@NonNull ConstraintLayout rootView, @NonNull TXCloudVideoView liveContainer,
            @NonNull ImageView bgLiveDefault, @NonNull ProgressBar loading, @NonNull ViewPager2 uiModePager,
            @NonNull FrameLayout envelopContainer) {
        this.rootView = rootView;
        this.liveContainer = liveContainer;
        this.bgLiveDefault = bgLiveDefault;
        this.loading = loading;
        this.uiModePager = uiModePager;
        this.envelopContainer = envelopContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveBnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_bn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveBnBinding bind(@NonNull View rootView) {
        int id = R.id.liveContainer;
        TXCloudVideoView liveContainer = ViewBindings.findChildViewById(rootView, id);
        if (liveContainer != null) {
            id = R.id.bgLiveDefault;
            ImageView bgLiveDefault = ViewBindings.findChildViewById(rootView, id);
            if (bgLiveDefault != null) {
                id = R.id.loading;
                ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.ui_mode_pager;
                    ViewPager2 uiModePager = ViewBindings.findChildViewById(rootView, id);
                    id = R.id.envelop_container;
                    FrameLayout envelopContainer = ViewBindings.findChildViewById(rootView, id);
                    if (uiModePager != null && envelopContainer != null) {
                        return new FragmentLiveBnBinding((ConstraintLayout) rootView, liveContainer, bgLiveDefault, loading,
                                uiModePager, envelopContainer);
                    }
                    id = uiModePager == null ? R.id.ui_mode_pager : R.id.envelop_container;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
