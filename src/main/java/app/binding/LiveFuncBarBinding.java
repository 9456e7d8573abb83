package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding of a live page's function bar (in fragment_live_streaming_complete): the chat's "say something" button,
 * the settings menu, the share, the simple mode and the like buttons. The views that the layout may leave out are
 * nullable.
 */
public final class LiveFuncBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnTriggerInput;
    @NonNull
    public final ImageView icSetting;
    @NonNull
    public final ImageView icPublish;
    @Nullable
    public final ImageView icCleanMode;
    @Nullable
    public final ImageView icRefresh;
    @Nullable
    public final ImageView icRefreshAlt;
    @Nullable
    public final ImageView like;
    @Nullable
    public final LottieAnimationView lottieLike;

    private LiveFuncBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTriggerInput, @NonNull ImageView icSetting,
            @NonNull ImageView icPublish, @Nullable ImageView icCleanMode, @Nullable ImageView icRefresh,
            @Nullable ImageView icRefreshAlt, @Nullable ImageView like, @Nullable LottieAnimationView lottieLike) {
        this.rootView = rootView;
        this.btnTriggerInput = btnTriggerInput;
        this.icSetting = icSetting;
        this.icPublish = icPublish;
        this.icCleanMode = icCleanMode;
        this.icRefresh = icRefresh;
        this.icRefreshAlt = icRefreshAlt;
        this.like = like;
        this.lottieLike = lottieLike;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFuncBarBinding bind(@NonNull View rootView) {
        int id = R.id.btnTriggerInput;
        TextView btnTriggerInput = ViewBindings.findChildViewById(rootView, id);
        if (btnTriggerInput != null) {
            id = R.id.ic_setting;
            ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
            if (icSetting != null) {
                id = R.id.ic_publish;
                ImageView icPublish = ViewBindings.findChildViewById(rootView, id);
                if (icPublish != null) {
                    return new LiveFuncBarBinding((ConstraintLayout) rootView, btnTriggerInput, icSetting, icPublish,
                            ViewBindings.findChildViewById(rootView, R.id.ic_clean_mode),
                            ViewBindings.findChildViewById(rootView, R.id.ic_refresh),
                            ViewBindings.findChildViewById(rootView, R.id.ic_refresh_alt),
                            ViewBindings.findChildViewById(rootView, R.id.like),
                            ViewBindings.findChildViewById(rootView, R.id.lottie_like));
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
