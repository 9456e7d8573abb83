package app.hotsale2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.FragmentLiveStreamingSimpleBinding;
import app.ui2.ViewBindingBinder;

import cb0.b0_2;
import cb0.g0_2;
import cb0.i0_2;
import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import oa0.f_2;
import oa0.g_2;
import oa0.h_2;

/**
 * Shares LiveStreamingDetailViewModel with its parent fragment and switches mode back to start
 * when the background is tapped.
 */
public final class LiveStreamingSimpleFragment extends Fragment {

    /**
     * Entry 0 describes the binding property that getBinding passes to the delegate.
     */
    public static final jb0.i_2[] delegatedProperties = {
            i0_2.h(new b0_2(
                    LiveStreamingSimpleFragment.class,
                    "binding",
                    "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentLiveStreamingSimpleBinding;",
                    0))};

    public final f_2 viewModelLazy;
    public final fb0.d_2 bindingDelegate;

    public LiveStreamingSimpleFragment() {
        super(R.layout.fragment_live_streaming_simple);
        bindingDelegate = new ViewBindingDelegate(
                new BindingFunctionReference(
                        new ViewBindingBinder(FragmentLiveStreamingSimpleBinding.class)));
        // The store owner is the parent fragment, so the view model is shared with it and any
        // siblings using the same owner.
        bb0.a_2 parentProvider = new ParentFragmentProvider();
        // The owner is resolved lazily. The constructor never touches the parent, which does not
        // exist yet.
        f_2 owner = g_2.b(h_2.NONE, new OwnerStoreProvider(parentProvider));
        // No extras producer is passed, so creation extras always come from the owner.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                i0_2.b(LiveStreamingDetailViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
    }

    public static final LiveStreamingDetailViewModel viewModelOf(LiveStreamingSimpleFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        q_2.h(view, "view");
        // Throttled at 700 ms, like the goods rows.
        getBinding().completeBackground.setOnClickListener(
                new LiveStreamingBackClickListener(
                        new g0_2(),
                        700L,
                        this));
    }

    public final FragmentLiveStreamingSimpleBinding getBinding() {
        return (FragmentLiveStreamingSimpleBinding) bindingDelegate.a(this, delegatedProperties[0]);
    }

    public final LiveStreamingDetailViewModel getViewModel() {
        return (LiveStreamingDetailViewModel) viewModelLazy.getValue();
    }

    private final class ParentFragmentProvider extends r_2 implements bb0.a_2 {
        ParentFragmentProvider() {
            super(0);
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // Throws IllegalStateException when this fragment is not hosted inside another
            // fragment.
            Fragment parentFragment = LiveStreamingSimpleFragment.this.requireParentFragment();
            q_2.g(parentFragment, "requireParentFragment()");
            return parentFragment;
        }
    }
}
