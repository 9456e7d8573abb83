/*
 * Shows an envelope draw inside a parent fragment: a debounced tap on the root view asks
 * ZalreTiaViewModel to draw, and each view state it emits is passed to a ZalreTiaViewRenderer
 * built over PrizeRainBinding. The fragment reads an EventMetadata and a chatroom name from the
 * arguments that Companion.newInstance sets, and hands them to the view model once the view and
 * its observers exist. Three view models are reached lazily with different scopes:
 * ZalreTiaViewModel in this fragment's own store, LiveStreamingDetailViewModel in the parent
 * fragment's store and LiveStreamingViewModel in the activity's store. A Closed state or a true
 * picture-in-picture callback removes the fragment through the parent fragment manager after
 * setting the picture-in-picture toggle to true. Failure events go to a parent
 * LiveStreamingFragment, and dismiss events become a login request on the detail view model.
 */
package app.base.hilt;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.domain.data.model.live.EventMetadata;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.zalretia.ZalreTiaViewRenderer;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.zalretia.ZalreTiaViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.binding.PrizeRainBinding;
import app.hotsale2.LiveStreamingFragment;
import app.ui2.ViewBindingBinder;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LiveEnvelopFragment extends BaseHiltFragment {
    // Property metadata handed to the view binding delegate.
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(LiveEnvelopFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/LayZalreTiaBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    public static final int INDEX_OFFSET;
    /**
     * Simple class name, set in the static initializer and returned by getTagName and
     * Companion.getTag.
     */
    public static final String TAG;
    /**
     * Scoped to this fragment's own ViewModelStore, because its owner lambda resolves to this
     * fragment; created on the first getValue.
     */
    public final Lazy zalreTiaViewModel;
    /**
     * Custom Lazy built in the constructor that builds a new renderer whenever getBinding returns
     * a different binding object.
     */
    public final Lazy envelopAdapter;
    /**
     * Scoped to the parent fragment's store, so it is shared with the parent;
     * requireParentFragment throws at first access if this fragment is not nested.
     */
    public final Lazy liveStreamingDetailViewModel;
    /**
     * Scoped to the activity's store, so it is shared at activity level rather than owned by this
     * fragment.
     */
    public final Lazy liveStreamingViewModel;
    /**
     * Delegate that binds PrizeRainBinding through BindingFunction; read only through getBinding
     * with delegatedProperties[0].
     */
    public final ReadOnlyProperty viewBinding;

    // Ignores clicks that follow the previous accepted click within intervalMillis.
    private final class ClickDebouncer implements View.OnClickListener {
        final LiveEnvelopFragment fragment;
        /**
         * Mutable holder of the last accepted click time, starting at 0, so a first click passes
         * because current epoch millis far exceed the interval.
         */
        final Ref.LongRef lastClick;
        final long intervalMillis;

        public ClickDebouncer(Ref.LongRef longRef, long intervalMillis, LiveEnvelopFragment fragment) {
            this.lastClick = longRef;
            this.intervalMillis = intervalMillis;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            final long now = System.currentTimeMillis();
            // The comparison is strictly greater: with an interval of 700 and the last accepted
            // click at 10000, a click at 10700 is dropped and one at 10701 passes.
            if (now - lastClick.element > this.intervalMillis) {
                LiveEnvelopFragment.getEnvelopViewModelOf(this.fragment).onDrawClick();
                // Only accepted clicks move the window, so dropped clicks do not extend it:
                // tapping every 300 ms draws at 0, 900, 1800 and so on.
                lastClick.element = now;
            }
        }
    }

    /**
     * Bound function reference that forwards each emitted view state to handleViewState on the
     * fragment held as receiver; onViewCreated uses it as the state observer.
     */
    private final class ViewStateHandler extends FunctionReferenceImpl implements Function1 {
        public ViewStateHandler(Object obj) {
            super(1, obj, LiveEnvelopFragment.class, "handleViewState", "handleViewState(Lcom/dorviria/mobile/shoppingv2/android/modules/livev2/zalretia/ZalreTiaViewHolder$ViewState;)V", 0);
        }

        public final void dispatchViewState(ZalreTiaViewRenderer.ViewState viewState) {
            Intrinsics.checkNotNullParameter(viewState, "p0");
            LiveEnvelopFragment.handleViewStateOf((LiveEnvelopFragment) this.receiver, viewState);
        }

        public Object invoke(Object object) {
            // The observed value is cast to ViewState here, so a value of another type throws
            // ClassCastException; Unit is returned to satisfy Function1.
            dispatchViewState((ZalreTiaViewRenderer.ViewState) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static entry points for the tag lookup and for building the fragment with its arguments.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return LiveEnvelopFragment.getTagName();
        }

        /**
         * Both values are required. The bundle keys "event" and "chatroom_name" must match what
         * getEventMetadata and initEnvelope read, or the lookup quietly yields null and
         * initEnvelope does nothing.
         */
        public final LiveEnvelopFragment newInstance(EventMetadata event, String chatroomName) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(chatroomName, "chatroomName");
            LiveEnvelopFragment fragment = new LiveEnvelopFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("event", event), TuplesKt.to("chatroom_name", chatroomName)));
            return fragment;

        }

        public Companion() {
        }
    }

    /**
     * Three branches. Closed removes the fragment without touching the renderer. The six outcome
     * states listed next are rendered and also record the event's promo number on
     * LiveStreamingViewModel. Any other state is only rendered.
     */
    public final void handleViewState(ZalreTiaViewRenderer.ViewState viewState) {
        if (Intrinsics.areEqual(viewState, ZalreTiaViewRenderer.ViewState.Closed.INSTANCE)) {
            dismiss();
        } else if (Intrinsics.areEqual(viewState, ZalreTiaViewRenderer.ViewState.AlreadyDrawn.INSTANCE) || Intrinsics.areEqual(viewState, ZalreTiaViewRenderer.ViewState.OutOfStock.INSTANCE) || Intrinsics.areEqual(viewState, ZalreTiaViewRenderer.ViewState.NotWin.INSTANCE) || (viewState instanceof ZalreTiaViewRenderer.ViewState.MoCoin) || (viewState instanceof ZalreTiaViewRenderer.ViewState.CouponMoney) || (viewState instanceof ZalreTiaViewRenderer.ViewState.CouponDiscount)) {
            // getEnvelopAdapter needs the current binding; states arrive through a view-lifecycle
            // observer, so a view exists when this runs.
            getEnvelopAdapter().setViewState(viewState);
            LiveStreamingViewModel liveStreamingViewModel = getLiveStreamingViewModel();
            EventMetadata eventMetadata = getEventMetadata();
            // A missing event or promo number is recorded as an empty string rather than skipped;
            // for example, arguments without "event" still lead to addPromoNo("").
            String promoNo = eventMetadata != null ? eventMetadata.getMPromoNo() : null;
            if (promoNo == null) {
                promoNo = "";
            }
            liveStreamingViewModel.addPromoNo(promoNo);
        } else {
            getEnvelopAdapter().setViewState(viewState);
        }
    }

    public final LiveStreamingViewModel getLiveStreamingViewModel() {
        return (LiveStreamingViewModel) liveStreamingViewModel.getValue();
    }

    /**
     * Reads the delegate with the single property entry; getEnvelopAdapter compares the returned
     * instance to detect a recreated view.
     */
    public final PrizeRainBinding getBinding() {
        return (PrizeRainBinding) viewBinding.getValue(this, delegatedProperties[0]);
    }

    public final LiveStreamingDetailViewModel getLiveStreamingDetailViewModel() {
        return (LiveStreamingDetailViewModel) liveStreamingDetailViewModel.getValue();
    }

    /**
     * Returns null when the fragment has no arguments or no "event" entry; a Parcelable of another
     * type under that key throws on the cast.
     */
    public final EventMetadata getEventMetadata() {
        Parcelable parcelable;
        Bundle bundle = getArguments();
        if (bundle != null) {
            parcelable = bundle.getParcelable("event");
        } else {
            parcelable = null;
        }
        return (EventMetadata) parcelable;
    }

    public final ZalreTiaViewRenderer getEnvelopAdapter() {
        return (ZalreTiaViewRenderer) envelopAdapter.getValue();
    }

    public final ZalreTiaViewModel getZalreTiaViewModel() {
        return (ZalreTiaViewModel) zalreTiaViewModel.getValue();
    }

    /**
     * Does nothing without event metadata. A missing chatroom name becomes "", so
     * updateEventStatus always gets non-null values, and the observers set up in onViewCreated
     * receive the states it produces.
     */
    public final void initEnvelope() {
        String mName;
        EventMetadata eventMetadata = getEventMetadata();
        if (eventMetadata == null) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mName = bundle.getString("chatroom_name");
        } else {
            mName = null;
        }
        if (mName == null) {
            mName = "";
        }
        getZalreTiaViewModel().updateEventStatus(eventMetadata, mName);
    }

    /**
     * Sets the picture-in-picture toggle to true before queueing the removal. commit schedules the
     * transaction instead of running it at once, and plain commit throws if the parent manager has
     * already saved its state.
     */
    public final void dismiss() {
        getLiveStreamingViewModel().setPipToggle(true);
        FragmentManager fragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.remove(this);
        transaction.commit();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean shouldDismiss) {
        if (shouldDismiss) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new LongRef per view means the debounce window starts fresh when the view is
        // recreated; the whole root view is the tap target.
        this.getBinding().getRoot().setOnClickListener(new ClickDebouncer(new Ref.LongRef(), 700L, this));
        // Observers use the view lifecycle owner, so LiveData drops them when the view is
        // destroyed, and each onViewCreated adds a fresh set without piling up duplicates.
        getZalreTiaViewModel().getState().observe(getViewLifecycleOwner(), new ObserverWrapper(new ViewStateHandler(this)));
        getZalreTiaViewModel().getFailEvent().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1() {
            public final void invoke(Unit unit) {
                Fragment fragment = LiveEnvelopFragment.this.getParentFragment();
                // A parent of any other type, or no parent, leaves the failure without a dialog.
                LiveStreamingFragment liveStreamingFragment = fragment instanceof LiveStreamingFragment ? (LiveStreamingFragment) fragment : null;
                if (liveStreamingFragment != null) {
                    liveStreamingFragment.showGiveawayErrorDialog();
                }
            }

            public Object invoke(Object object) {
                invoke((Unit) object);
                return Unit.INSTANCE;
            }
        }));
        getZalreTiaViewModel().getDismissEvent().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1() {
            public final void invoke(Unit unit) {
                // A dismiss event from the envelope view model leads to a login request on the
                // parent-scoped detail view model; it does not remove this fragment.
                LiveEnvelopFragment.getDetailViewModelOf(LiveEnvelopFragment.this).requestLogin();
            }

            public Object invoke(Object object) {
                invoke((Unit) object);
                return Unit.INSTANCE;
            }
        }));
        initEnvelope();
    }

    /**
     * Static forwarding helpers, here and below: getTagName serves Companion.getTag, and the
     * others serve ClickDebouncer, ViewStateHandler, the dismiss-event observer and the renderer
     * lazy.
     */
    public static final String getTagName() {
        return TAG;
    }

    public static final LiveStreamingDetailViewModel getDetailViewModelOf(LiveEnvelopFragment fragment) {
        return fragment.getLiveStreamingDetailViewModel();
    }

    public static final ZalreTiaViewModel getEnvelopViewModelOf(LiveEnvelopFragment fragment) {
        return fragment.getZalreTiaViewModel();
    }

    public static final void handleViewStateOf(LiveEnvelopFragment fragment, ZalreTiaViewRenderer.ViewState viewState) {
        fragment.handleViewState(viewState);
    }

    static {
        INDEX_OFFSET = 8;
        // TAG is the runtime simple name of this class, so it follows a rename of the class.
        String simpleName = LiveEnvelopFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "LiveEnvelopFragment::class.java.simpleName");
        TAG = simpleName;
    }

    public static final PrizeRainBinding getBindingOf(LiveEnvelopFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Function reference to ViewBindingBinder.bind, used by the binding delegate to bind
     * PrizeRainBinding to this fragment.
     */
    private static final class BindingFunction extends FunctionReferenceImpl implements Function1 {
        public BindingFunction(Object obj) {
            super(1, obj, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
        }

        /**
         * Delegates to the ViewBindingBinder held as receiver, which the constructor built for
         * PrizeRainBinding; a null fragment is rejected.
         */
        public final ViewBinding bindFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "p0");
            return ((ViewBindingBinder) this.receiver).bind(fragment);
        }

        public Object invoke(Object object) {
            return bindFragment((Fragment) object);
        }
    }

    /**
     * Passes the layout to the base fragment and sets up the binding delegate and four lazies.
     * Nothing is resolved here: each view model and the renderer are created on first access.
     */
    public LiveEnvelopFragment() {
        super(R.layout.lay_draw_envelop);

        final BindingFunction bindingFunction = new BindingFunction(new ViewBindingBinder(PrizeRainBinding.class));
        this.viewBinding = new ViewBindingDelegate(bindingFunction);

        // Resolves to this fragment itself, so ZalreTiaViewModel lives in this fragment's own
        // store and is cleared with this fragment rather than shared with the parent.
        final ParentFragmentProvider fragmentProvider = new ParentFragmentProvider(this);
        // NONE mode skips synchronization, so these lazies must be read from one thread only.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(fragmentProvider));
        this.zalreTiaViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalreTiaViewModel.class), new StoreFromOwner(ownerLazy), new DefaultExtrasProvider(null, ownerLazy), new FactoryFromOwner(this, ownerLazy));

        final Function0 parentFragmentLookup;
        // Unlike fragmentProvider, this looks up the parent at call time and throws if the
        // fragment is not nested.
        parentFragmentLookup = new Function0() {
            @Override
            public final Fragment invoke() {
                return LiveEnvelopFragment.this.requireParentFragment();
            }
        };

        final LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        final Lazy parentLazy = LazyKt.lazy(lazyMode, new OwnerStoreProviderAlt(parentFragmentLookup));
        this.liveStreamingDetailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveStreamingDetailViewModel.class), new StoreFromOwnerAlt(parentLazy), new DefaultExtrasProviderAlt(null, parentLazy), new FactoryFromOwnerAlt(this, parentLazy));

        // Supplies the activity's store for LiveStreamingViewModel; requireActivity throws if it
        // is read while the fragment is not attached.
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            final Fragment fragment;

            public ViewModelStoreProvider(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            public final ViewModelStore invoke() {
                final ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
        }

        final class CreationExtrasProvider extends Lambda implements Function0 {

            final Fragment fragment;
            final Function0 extrasProducer;

            public CreationExtrasProvider(Function0<? extends CreationExtras> function0, Fragment fragment) {
                super(0);
                this.extrasProducer = function0;
                this.fragment = fragment;
            }

            /**
             * The one construction passes a null producer, so the activity's default creation
             * extras are always used.
             */
            public final CreationExtras invoke() {
                final Function0 producer = this.extrasProducer;
                final CreationExtras extras;
                if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
                    return extras;
                }

                final CreationExtras defaultExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultExtras;
            }

        }

        // The factory also comes from the activity, keeping store, extras and factory all at
        // activity scope.
        this.liveStreamingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveStreamingViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider((Function0) null, this), new ViewModelFactoryProvider(this));

        final class EnvelopAdapterProvider extends Lambda implements Function0 {
            EnvelopAdapterProvider() {
                super(0);
            }

            @Override
            public final ZalreTiaViewRenderer invoke() {
                return new ZalreTiaViewRenderer(LiveEnvelopFragment.getBindingOf(LiveEnvelopFragment.this));
            }
        }

        // Built on use from the binding current at that time, and rebuilt when the view has been
        // recreated. Access must therefore come after the view exists, from the main thread only.
        final EnvelopAdapterProvider adapterProvider = new EnvelopAdapterProvider();
        this.envelopAdapter = new Lazy() {
            private PrizeRainBinding boundTo;
            private ZalreTiaViewRenderer renderer;

            @Override
            public Object getValue() {
                PrizeRainBinding binding = LiveEnvelopFragment.getBindingOf(LiveEnvelopFragment.this);
                // Example: the first call builds a renderer for binding A, and later calls with A
                // reuse it. After the view is recreated getBinding returns B, so a new renderer is
                // built and A's renderer is dropped.
                if (renderer == null || boundTo != binding) {
                    renderer = adapterProvider.invoke();
                    boundTo = binding;
                }
                return renderer;
            }

            @Override
            public boolean isInitialized() {
                // True once any renderer has been built, even if it belongs to an older binding.
                return renderer != null;
            }
        };
    }

    /**
     * Casts whatever the wrapped provider returns to ViewModelStoreOwner, so a non-owner would
     * throw ClassCastException at first view model access.
     */
    private static final class OwnerStoreProvider extends Lambda implements Function0 {
        final Function0 provider;

        public OwnerStoreProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            final ViewModelStoreOwner store = (ViewModelStoreOwner) this.provider.invoke();
            return store;
        }
    }

    /**
     * Reads the lazy owner on each call and returns that owner's store.
     */
    private static final class StoreFromOwner extends Lambda implements Function0 {

        final Lazy owner;

        public StoreFromOwner(Lazy lazy) {
            super(0);

            this.owner = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            final ViewModelStoreOwner store = (ViewModelStoreOwner) this.owner.getValue();
            return store.getViewModelStore();
        }
    }

    private static final class DefaultExtrasProvider extends Lambda implements Function0 {

        final Function0 extrasProducer;
        final Lazy owner;

        public DefaultExtrasProvider(Function0 extrasProducer, Lazy lazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.owner = lazy;
        }

        /**
         * Uses the producer's extras when they are non-null, otherwise the owner's default extras,
         * or CreationExtras.Empty when the owner has no defaults. The only construction passes
         * null, so the producer branch never runs.
         */
        @Override
        public final CreationExtras invoke() {
            final Function0 producer = this.extrasProducer;

            final CreationExtras extras;
            if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
                return extras;
            } else {
                HasDefaultViewModelProviderFactory provider;
                final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();

                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    provider = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    provider = null;
                }
                CreationExtras factory;
                if (provider != null) {
                    factory = provider.getDefaultViewModelCreationExtras();
                } else {
                    factory = CreationExtras.Empty.INSTANCE;
                }
                return factory;
            }
        }
    }

    private static final class FactoryFromOwner extends Lambda implements Function0 {

        final Fragment fragment;
        final Lazy owner;

        public FactoryFromOwner(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.owner = lazy;
        }

        /**
         * Prefers the owner's default factory and falls back to this fragment's default factory
         * when the owner offers none, as with a plain ViewModelStoreOwner.
         */
        @Override
        public final ViewModelProvider.Factory invoke() {

            final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory provider;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                provider = (HasDefaultViewModelProviderFactory) owner;
            } else {
                provider = null;
            }

            ViewModelProvider.Factory factory;
            if (provider == null || (factory = provider.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            }

            return factory;
        }
    }

    /**
     * Supplies the activity's default factory, paired with ViewModelStoreProvider for
     * LiveStreamingViewModel.
     */
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {

        final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Same cast as OwnerStoreProvider, here applied to the parent fragment lookup.
     */
    private static final class OwnerStoreProviderAlt extends Lambda implements Function0 {
        final Function0 provider;

        OwnerStoreProviderAlt(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            final ViewModelStoreOwner store = (ViewModelStoreOwner) this.provider.invoke();

            return store;
        }
    }

    /**
     * Returns the parent fragment's store for LiveStreamingDetailViewModel.
     */
    private static final class StoreFromOwnerAlt extends Lambda implements Function0 {

        final Lazy owner;

        StoreFromOwnerAlt(Lazy lazy) {
            super(0);

            this.owner = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            final ViewModelStoreOwner store = (ViewModelStoreOwner) this.owner.getValue();
            return store.getViewModelStore();
        }
    }

    private static final class DefaultExtrasProviderAlt extends Lambda implements Function0 {

        final Function0 extrasProducer;
        final Lazy owner;

        DefaultExtrasProviderAlt(Function0 function0, Lazy lazy) {
            super(0);
            this.extrasProducer = function0;
            this.owner = lazy;
        }

        /**
         * Same fallback order as DefaultExtrasProvider, with the parent fragment as owner; here
         * too it is only constructed with a null producer.
         */
        @Override
        public final CreationExtras invoke() {
            final Function0 producer = this.extrasProducer;

            final CreationExtras extras;
            if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
                return extras;
            } else {
                HasDefaultViewModelProviderFactory provider;
                final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();

                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    provider = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    provider = null;
                }
                CreationExtras factory;
                if (provider != null) {
                    factory = provider.getDefaultViewModelCreationExtras();
                } else {
                    factory = CreationExtras.Empty.INSTANCE;
                }
                return factory;
            }
        }
    }

    private static final class FactoryFromOwnerAlt extends Lambda implements Function0 {

        final Fragment fragment;
        final Lazy owner;

        FactoryFromOwnerAlt(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.owner = lazy;
        }

        /**
         * Same fallback as FactoryFromOwner: the parent's default factory first, then this
         * fragment's.
         */
        @Override
        public final ViewModelProvider.Factory invoke() {

            final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory provider;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                provider = (HasDefaultViewModelProviderFactory) owner;
            } else {
                provider = null;
            }

            ViewModelProvider.Factory factory;
            if (provider == null || (factory = provider.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            }

            return factory;
        }
    }

    /**
     * Returns the fragment given at construction, not its parent; its one use passes this
     * fragment.
     */
    private static final class ParentFragmentProvider extends Lambda implements Function0 {

        final Fragment fragment;

        ParentFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final Fragment invoke() {
            return fragment;
        }
    }

    // Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
    private final class ObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        public final void onChanged(Object obj) {
            // Each LiveData value goes straight to the wrapped function, which does its own cast.
            this.function.invoke(obj);
        }

        public final Function getFunctionDelegate() {
            return this.function;
        }

        public final boolean equals(Object obj) {
            // Equal to any Observer that is also a FunctionAdapter with an equal delegate,
            // including another wrapper around the same function instance.
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }

        public final int hashCode() {
            // Hashes the delegate, so wrappers that are equal share a hash code.
            return getFunctionDelegate().hashCode();
        }
    }

}
