/*
 * Base fragment for a live stream screen. When its view is created, it puts the player in live
 * mode, starts it and attaches it to the binding's video view. It then starts and reconnects the
 * view model and observes it. Subclasses supply the view model and the player. Title changes
 * update the ended overlay and the optional StreamingTracker, error events open blocking dialogs,
 * and deduplicated quality changes go to the player.
 */
package live2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.viewbinding.ViewBinding;

import app.binding.FragmentLiveStreamingBinding;
import app.core.AppConfig;
import app.live.player.StreamType;
import app.screen2.StreamingTracker;
import app.text.ConfirmDialogBuilder;
import app.ui2.ViewBindingBinder;
import app.util.FragmentResourceUtils;
import app.util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;
import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class LiveStreamFragment extends Fragment {

    public StreamingTracker callback;

    /**
     * Single-entry property array; getBinding passes its element to the delegate as the property
     * being read.
     */
    public static final KProperty[] BINDING_PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LiveStreamFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentLiveStreamingBinding;", 0))};
    /**
     * Produces FragmentLiveStreamingBinding for this fragment through ViewBindingBinder.bind;
     * getBinding reads it through this delegate.
     */
    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate(new BindingFunctionReference(new ViewBindingBinder(FragmentLiveStreamingBinding.class)));

    public LiveStreamFragment(int contentLayoutId) {
        // Fragment inflates this layout id, so subclasses pick the layout while the binding class
        // stays fixed.
        super(contentLayoutId);
    }


    public abstract LiveViewModel2 getViewModel();

    public abstract MomoStreamingCore getPlayer();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order: the player is set up first, then the view model's start and reconnect, then the
        // observers. The binding must already be readable here because initPlayer uses it.
        initPlayer();
        getViewModel().start();
        getViewModel().reconnect();
        observeViewModel();
    }
    public final void showPreparing() {
        // Shows the preparing image and hides the ended overlay; showLiveEnded swaps in the other
        // image and shows both.
        getBinding().state.setImageResource(R.drawable.bg_live_preparing);
        ConstraintLayout root = getBinding().layoutLiveEnd.getRoot();
        ViewUtils.hide(root);
        ImageView imageView = getBinding().state;
        ViewUtils.show(imageView);
    }
    public void showLiveEnded() {
        getBinding().state.setImageResource(R.drawable.bg_live_end);
        ImageView imageView = getBinding().state;
        ViewUtils.show(imageView);
        ConstraintLayout root = getBinding().layoutLiveEnd.getRoot();
        ViewUtils.show(root);
    }

    private final void initPlayer() {
        getPlayer().setPlayerType(StreamType.LIVE);
        // play() runs before attachView, so playback is requested before the video view is
        // attached.
        getPlayer().play();
        MomoStreamingCore player = getPlayer();
        TXCloudVideoView txCloudVideoView = getBinding().liveView;
        player.attachView(txCloudVideoView);
    }

    private final void observeViewModel() {
        FunctionObserver titleObserver = new FunctionObserver(new Function1() {
            public final void onTitleChanged(String it) {
                getBinding().layoutLiveEnd.title.setText(it);

                // callback is optional; when it is null, only the overlay title is updated.
                StreamingTracker tracker = callback;
                if (tracker != null) {
                    tracker.setTitle(it);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onTitleChanged((String) obj);
                return Unit.INSTANCE;
            }
        });


        // Tied to the view lifecycle owner, so updates stop once the view is destroyed and
        // getBinding is not reached on a dead view.
        getViewModel().getTitle().observe(
                getViewLifecycleOwner(),
                titleObserver
        );
        FunctionObserver errorObserver = new FunctionObserver(new Function1() {
            public final void onErrorChanged(String type) {
                // Only these two error types open a dialog; any other string, or null, is ignored.
                if (Intrinsics.areEqual(type, "video_detail_error")) {
                    showLiveErrorDialog();
                } else if (Intrinsics.areEqual(type, "giveaway_error")) {
                    showGiveawayErrorDialog();
                }


            }


            @Override
            public Object invoke(Object obj) {

                onErrorChanged((String) obj);
                return Unit.INSTANCE;
            }

        });

        getViewModel().getErrorEvent().observe(
                getViewLifecycleOwner(),
                errorObserver
        );
        FunctionObserver qualityObserver = new FunctionObserver(new Function1() {


            public final void onQualityChanged(VideoQuality quality) {

                getPlayer().setVideoQuality(quality);

            }

            @Override
            public Object invoke(Object obj) {
                onQualityChanged((VideoQuality) obj);
                return Unit.INSTANCE;
            }
        });

        // distinctUntilChanged drops a value equal to the one before it: the values q1, q1, q2
        // call setVideoQuality twice.
        Transformations.distinctUntilChanged(getViewModel().getVideoQuality()).observe(
                getViewLifecycleOwner(),
                qualityObserver
        );
    }

    private final void showLiveErrorDialog() {
        Context context = requireContext();
        final LiveStreamFragment fragment = this;
        Dialog dialog = new ConfirmDialogBuilder(context).setTitle(FragmentResourceUtils.getString(fragment, R.string.live_error_dialog_tile)).setMessage(FragmentResourceUtils.getString(fragment, R.string.live_error_dialog)).setPositiveButton(p1().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                onErrorDialogConfirmed(fragment, dialogInterface, i);
            }
        }).create();
        // Not cancelable, so the confirm button is the only way out, and it closes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static final void onErrorDialogConfirmed(LiveStreamFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Finishes the whole hosting activity, not just this fragment.
        fragment.requireActivity().finish();
    }

    @Override
    public void e2() {
        super.e2();
        // Clears the shared AppConfig.liveShowing flag after the parent's e2 has run.
        AppConfig.liveShowing.setValue(Boolean.FALSE);
    }

    public final FragmentLiveStreamingBinding getBinding() {
        return (FragmentLiveStreamingBinding) bindingDelegate.getValue(this, BINDING_PROPERTIES[0]);
    }

    public final StreamingTracker getCallback() {
        return callback;
    }

    public final void setCallback(StreamingTracker tracker) {
        callback = tracker;
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer. equals and hashCode compare the wrapped
     * function, so two wrappers around the same function count as equal.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {

        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object obj) {
            // The other object must be both an Observer and a FunctionAdapter; otherwise they are
            // not equal.
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Function reference to ViewBindingBinder.bind, bound to the binder passed as owner; invoking
     * it with a fragment returns that fragment's binding.
     */
    public static final class BindingFunctionReference extends FunctionReferenceImpl implements Function1 {
        public BindingFunctionReference(Object owner) {
            super(1, owner, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
        }


        public final ViewBinding bindFragment(Fragment fragment) {
            return ((ViewBindingBinder) receiver).bind(fragment);
        }


        @Override
        public Object invoke(Object obj) {
            return bindFragment((Fragment) obj);
        }
    }

    public final void showGiveawayErrorDialog() {
        Context context = requireContext();
        // Passes no click listener, so confirming does not finish the activity, unlike the live
        // error dialog.
        Dialog dialog = new ConfirmDialogBuilder(context).setTitle(FragmentResourceUtils.getString(this, R.string.giveaway_error_title)).setMessage(FragmentResourceUtils.getString(this, R.string.giveaway_error_message)).setPositiveButton(p1().getString(R.string.confirm), null).create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
