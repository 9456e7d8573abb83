/*
 * Shows a sheet listing the video qualities with the current one marked, and reports the user's
 * choice back through the Fragment Result API before closing. newInstance stores the current
 * quality under "selected_quality". onViewCreated reads it back and builds a QualityAdapter whose
 * callback calls publishSelection. publishSelection sets a result under
 * "request_key_selected_quality", carrying the chosen quality under the same "selected_quality"
 * key. Closing through the button, or entering picture-in-picture, dismisses the sheet without
 * setting any result.
 */
package app.live.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.viewbinding.ViewBinding;

import app.dialog2.SheetDialogFragment;
import app.ui2.ViewBindingBinder;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.databinding.FragmentVideoQualityBinding;
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoQualityDialogFragment extends SheetDialogFragment {
    /**
     * Filled in the static initializer with the single binding property reference that getBinding
     * reads at index 0.
     */
    public static final KProperty[] $$delegatedProperties;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final String TAG;
    @NotNull
    public final ReadOnlyProperty binding$delegate = new ViewBindingDelegate((Function1<Fragment, ViewBinding>) new ViewBindingBinder(FragmentVideoQualityBinding.class)::bind);

    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final String getTAG() {
            return VideoQualityDialogFragment.TAG;
        }

        @NotNull
        public final VideoQualityDialogFragment newInstance(@NotNull VideoQuality selectedQuality) {
            Intrinsics.checkNotNullParameter(selectedQuality, "selectedQuality");
            VideoQualityDialogFragment videoQualityDialogFragment = new VideoQualityDialogFragment();
            videoQualityDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("selected_quality", selectedQuality)));
            return videoQualityDialogFragment;
        }
    }

    static {
        KProperty[] kPropertyArr = {Reflection.property1(new PropertyReference1Impl(VideoQualityDialogFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentVideoQualityBinding;", 0))};
        $$delegatedProperties = kPropertyArr;
        String simpleName = VideoQualityDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "VideoQualityDialogFragment::class.java.simpleName");
        TAG = simpleName;
    }

    public VideoQualityDialogFragment() {
        super(R.layout.fragment_video_quality);
    }

    // Ignores repeated clicks within 700 ms of the last handled one.
    private static void handleCloseClick(LongRef longRef, VideoQualityDialogFragment videoQualityDialogFragment, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The counter starts at 0, so the first tap always closes the sheet, and any later tap
        // counts only if more than 700 ms have passed since the last one that was handled.
        if (currentTimeMillis - longRef.element > ((long) 700)) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            videoQualityDialogFragment.dismiss();
            longRef.element = currentTimeMillis;
        }
    }

    public final FragmentVideoQualityBinding getBinding() {
        return (FragmentVideoQualityBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The result is set on the parent fragment manager before dismissing. A listener registered
     * there for "request_key_selected_quality" receives a bundle whose "selected_quality" entry
     * holds the chosen quality.
     */
    public final void publishSelection(VideoQuality quality) {
        FragmentKt.setFragmentResult(this, "request_key_selected_quality", BundleKt.bundleOf(TuplesKt.to("selected_quality", quality)));
        dismiss();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean enabled) {
        if (enabled) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // If the arguments or the stored quality are missing, no adapter is set and the list stays
        // empty, but the close button below is still wired.
        if (arguments != null) {
            VideoQuality videoQuality = (VideoQuality) arguments.getParcelable("selected_quality");
            if (videoQuality != null) {
                getBinding().qualityList.setAdapter(new QualityAdapter(videoQuality, quality -> {
                    publishSelection((VideoQuality) quality);
                    return Unit.INSTANCE;
                }));
            }
        }
        View closeButton = getBinding().close;
        // A single LongRef is shared by all clicks on the close button within this view.
        LongRef longRef = new LongRef();
        closeButton.setOnClickListener(clickedView -> handleCloseClick(longRef, this, clickedView));
    }
}
