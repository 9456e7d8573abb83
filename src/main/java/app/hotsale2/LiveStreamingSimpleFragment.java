/*
 * Simple live-streaming page whose only behaviour is sending the detail view model back to
 * StartAction when its background is tapped. The view model is not scoped to this fragment: its
 * store, extras and factory all come from the parent fragment, which is found lazily. This page
 * therefore shares the view model with the parent and with any sibling that uses the same owner.
 * ViewBindingDelegate creates the view binding on demand from this fragment.
 */
package app.hotsale2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.CompleteBackgroundBinding;
import app.ui2.ViewBindingBinder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;

public final class LiveStreamingSimpleFragment extends Fragment {

    /**
     * Property metadata passed to the binding delegate on every read; index 0 is the binding
     * property.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(
                    LiveStreamingSimpleFragment.class,
                    "binding",
                    "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentLiveStreamingSimpleBinding;",
                    0))};

    public final Lazy viewModelLazy;
    public final ReadOnlyProperty bindingDelegate;

    public LiveStreamingSimpleFragment() {
        super(R.layout.fragment_live_streaming_simple);
        bindingDelegate = new ViewBindingDelegate(
                new BindingFunctionReference(
                        new ViewBindingBinder(CompleteBackgroundBinding.class)));
        Function0 parentProvider = new ParentFragmentProvider();
        // NONE skips locking, so the owner Lazy must be read from only one thread; the parent
        // lookup then runs once, and its result feeds all three providers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(parentProvider));
        // Nothing is resolved here; the parent fragment is first looked up when the view model is
        // read, which must happen after this fragment is attached to a parent.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LiveStreamingDetailViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
    }

    public static final LiveStreamingDetailViewModel viewModelOf(LiveStreamingSimpleFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener gets its own LongRef, so throttling starts fresh each time the view is
        // created.
        getBinding().completeBackground.setOnClickListener(
                new LiveStreamingBackClickListener(
                        new LongRef(),
                        700L,
                        this));
    }

    public final CompleteBackgroundBinding getBinding() {
        return (CompleteBackgroundBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final LiveStreamingDetailViewModel getViewModel() {
        return (LiveStreamingDetailViewModel) viewModelLazy.getValue();
    }

    private final class ParentFragmentProvider extends Lambda implements Function0 {
        ParentFragmentProvider() {
            super(0);
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // Throws IllegalStateException when this fragment is not a child of another fragment.
            Fragment parentFragment = LiveStreamingSimpleFragment.this.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
            return parentFragment;
        }
    }
}
