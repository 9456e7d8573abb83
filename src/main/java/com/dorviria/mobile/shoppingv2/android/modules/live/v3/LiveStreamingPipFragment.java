/*
 * Plays one live stream in a fragment whose arguments hold a LivePipPageParams under
 * "live_pip_page_params". When no params are present, it uses the shared default. onViewCreated
 * rebinds the streaming core to the view lifecycle and sets the player's aspect ratio. It then
 * reports the player's size and on-screen rectangle to the activity-scoped LiveStreamingViewModel
 * and starts the stream. On later resumes, the flags firstResume, hidden and wasPaused decide
 * between restarting streaming and reselecting the page item. streamingCore must be assigned
 * before onViewCreated runs, because getStreamingCore throws while it is unset.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LivePipPageParams;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;

import databinding.FragmentLiveStreamingPipBinding;

import app.text.ConstraintLayoutExt;

import androidx.core.view.ViewCompat;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import app.livestream.LiveStreamingBaseFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.live.player.StreamType;

import repository.LivePipParams;
import repository.RectExtKt;
import repository.ViewportSize;

import app.ui2.ViewBindingBinder;

/**
 * Live Streaming Pip View
 */
public final class LiveStreamingPipFragment extends LiveStreamingBaseFragment {
	public static final String TAG = LiveStreamingPipFragment.class.getSimpleName();

	/**
	 * Property metadata that getBinding passes to the binding delegate; entry 0 describes the
	 * binding property.
	 */
	public static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LiveStreamingPipFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentLiveStreamingPipBinding;", 0))};

	public static final Companion Companion = new Companion(null);

	public static final int STABLE = 8;

	/**
	 * Resolves LiveStreamingViewModel from the activity's store, extras and factory, so this
	 * fragment shares the activity's instance. The instance is created on first access.
	 */
	public final Lazy viewModel$delegate;

	/**
	 * Creates FragmentLiveStreamingPipBinding for this fragment through ViewBindingFunction; it is
	 * read only via getBinding.
	 */
	public final ReadOnlyProperty binding$delegate;

	public boolean firstResume = true;
	public boolean hidden;

	public boolean wasPaused;

	/**
	 * Not assigned anywhere in this class. It must be set from outside before onViewCreated, or
	 * getStreamingCore throws.
	 */
	public MomoStreamingCore streamingCore;

	public LiveStreamingPipFragment() {
		super(R.layout.fragment_live_streaming_pip);
		this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveStreamingViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(null, this), new ActivityViewModelFactoryGetter(this));
		this.binding$delegate = new ViewBindingDelegate(new ViewBindingFunction(new ViewBindingBinder(FragmentLiveStreamingPipBinding.class)));
	}

	public final LiveStreamingViewModel getViewModel() {
		return (LiveStreamingViewModel) this.viewModel$delegate.getValue();
	}

	public final FragmentLiveStreamingPipBinding getBinding() {
		return (FragmentLiveStreamingPipBinding) this.binding$delegate.getValue(this, bindingProperties[0]);
	}

	/**
	 * If there are no arguments or nothing under the key, returns the shared default, whose
	 * orientation of 1 makes the player 9:16.
	 */
	public final LivePipPageParams getPageParams() {
		Bundle bundle = getArguments();
		LivePipPageParams it = bundle != null ? (LivePipPageParams) bundle.getParcelable("live_pip_page_params") : null;
		return it == null ? LivePipPageParams.Companion.getDefault() : it;
	}

	/**
	 * An unset streamingCore throws UninitializedPropertyAccessException, so the return null after
	 * it is never reached.
	 */
	public final MomoStreamingCore getStreamingCore() {
		MomoStreamingCore momoStreamingCore = this.streamingCore;
		if (momoStreamingCore != null) {
			return momoStreamingCore;
		}
		Intrinsics.throwUninitializedPropertyAccessException("streamingCore");
		return null;
	}

	/**
	 * Applies the aspect-ratio constraint first, then reports width, height and visible rectangle
	 * to the view model as LivePipParams for the page's liveId.
	 */
	public final void setupLiveViewSize() {
		ConstraintLayout constraintLayout = getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
		ConstraintLayoutExt.updateConstraints(constraintLayout, true, new ConstraintBlock());
		View liveView = getBinding().liveView;
		Intrinsics.checkNotNullExpressionValue(liveView, "binding.liveView");
		// Report the player's on-screen bounds once the view has been laid out
		if (!ViewCompat.isLaidOut(liveView) || liveView.isLayoutRequested()) {
			// The listener removes itself on its first call, so the bounds are reported exactly
			// once, after the pending layout finishes.
			liveView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					Intrinsics.checkNotNullParameter(v, "view");
					v.removeOnLayoutChangeListener(this);
					Rect rect = new Rect();
					// Fills rect with only the visible part of the view in global coordinates,
					// which can be smaller than width by height if the view is clipped.
					v.getGlobalVisibleRect(rect);
					getViewModel().onItemParamsUpdated(new LivePipParams(getPageParams().getLiveId(), new ViewportSize(v.getWidth(), v.getHeight()), RectExtKt.toLiveSourceRectHint(rect), true));
				}
			});
		} else {
			// The view is already laid out with no layout pending, so its current bounds are valid
			// and are reported immediately.
			Rect rect = new Rect();
			liveView.getGlobalVisibleRect(rect);
			getViewModel().onItemParamsUpdated(new LivePipParams(getPageParams().getLiveId(), new ViewportSize(liveView.getWidth(), liveView.getHeight()), RectExtKt.toLiveSourceRectHint(rect), true));
		}
	}

	/**
	 * Sets the live player type, starts playback and attaches the player to liveView. The core's
	 * own startStreaming with the liveId is called separately by onViewCreated.
	 */
	public final void startStreaming() {
		getStreamingCore().setPlayerType(StreamType.LIVE);
		getStreamingCore().play();
		MomoStreamingCore momoStreamingCore = getStreamingCore();
		TXCloudVideoView tXCloudVideoView = getBinding().liveView;
		Intrinsics.checkNotNullExpressionValue(tXCloudVideoView, "binding.liveView");
		momoStreamingCore.attachView(tXCloudVideoView);
	}

	@Override
	public void onPictureInPictureModeChanged(boolean hidden) {
		// This only records the flag. onResume reads it to decide between restarting the stream and
		// reselecting the page item.
		this.hidden = hidden;
	}

	@Override
	public void onResume() {
		// The first call only clears firstResume, because onViewCreated has already started the
		// stream. After that, while hidden, the stream restarts only if onStop ran since the last
		// call; otherwise the page item is reselected. wasPaused is cleared on every path.
		super.onResume();
		if (this.firstResume) {
			this.firstResume = false;
		} else if (this.hidden) {
			if (this.wasPaused) {
				getStreamingCore().startStreaming(getPageParams().getLiveId());
			}
		} else {
			getViewModel().selectPageItem();
		}
		this.wasPaused = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		// While hidden, the next onResume call restarts streaming for the page's liveId.
		this.wasPaused = true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Uses the view lifecycle owner, which ends at onDestroyView, so the core follows the view
		// and not the fragment object.
		MomoStreamingCore momoStreamingCore = getStreamingCore();
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		momoStreamingCore.rebindLifecycle(viewLifecycleOwner);
		setupLiveViewSize();
		startStreaming();
		// This is the core's startStreaming, given the page's liveId. onResume uses the same call
		// to restart after a stop.
		getStreamingCore().startStreaming(getPageParams().getLiveId());
	}

	public static final class Companion {
		public Companion() {
		}

		public final String getTAG() {
			return LiveStreamingPipFragment.TAG;
		}

		/**
		 * Stores params under the same key that getPageParams reads. Fragment arguments are
		 * restored on recreation, so the page keeps its params.
		 */
		public final LiveStreamingPipFragment newInstance(LivePipPageParams params) {
			Intrinsics.checkNotNullParameter(params, "params");
			LiveStreamingPipFragment fragment = new LiveStreamingPipFragment();
			fragment.setArguments(BundleKt.bundleOf(new Pair[]{TuplesKt.to("live_pip_page_params", params)}));
			return fragment;
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	/**
	 * Sets liveView to 16:9 when the page orientation is 2, and to 9:16 otherwise. For example,
	 * the default params with orientation 1 give 9:16.
	 */
	final class ConstraintBlock extends Lambda implements Function1 {
		public ConstraintBlock() {
			super(1);
		}

		public final void applyConstraints(ConstraintSet $this$constraint) {
			Intrinsics.checkNotNullParameter($this$constraint, "$this$constraint");
			String ratio = getPageParams().getOrientation() == 2 ? "16:9" : "9:16";
			$this$constraint.setDimensionRatio(getBinding().liveView.getId(), ratio);
		}

		@Override
		public Object invoke(Object p1) {
			applyConstraints((ConstraintSet) p1);
			return Unit.INSTANCE;
		}
	}
}
