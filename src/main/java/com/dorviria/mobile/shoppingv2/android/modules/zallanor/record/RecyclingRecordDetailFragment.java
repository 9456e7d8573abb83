/*
 * Shows one recycling order's details in a list and handles the order's actions. The order view
 * model lives in the host activity's ViewModelStore, so it outlives this fragment and is shared
 * with other fragments of that activity that request RecycleOrderViewModel. onViewCreated asks it
 * to load the order named by the navigation arguments and then observes six of its LiveData
 * streams with the view lifecycle owner. The adapter calls back through RecyclingListCallback for
 * refresh, report and item actions. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.record;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.records.PhoneRecycleDetailAdapter;

import kotlin.jvm.functions.Function0;

import app.binding.FragRecyclingRecordDetailBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity;

import app.zallanor.viewmodel.ZallaNorViewModel;

import recycling.RecyclingDialogs;


import androidx.navigation.NavArgsLazy;
import androidx.navigation.Navigation;

import java.util.List;

import message.MessageBuilder;
import message.MessageShower;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import app.recycling2.PickupStatus;
import app.recycling2.RecyclingListCallback;
import app.recycling2.RecyclingRecordDetailArgs;

import util.ViewUtils;

import app.text.DialogFactory;
import app.text.DimenUtils;

import app.recycle.order.RecycleOrderViewModel;

public final class RecyclingRecordDetailFragment extends Fragment implements RecyclingListCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView; read it through getBinding, which fails
     * fast when it is null.
     */
    public FragRecyclingRecordDetailBinding viewBinding;
    /**
     * Built by createViewModelLazy from ViewModelStoreProvider, CreationExtrasProvider and
     * ViewModelFactoryProvider, and resolved on the first getViewModel call.
     */
    public final Lazy viewModelLazy;
    /**
     * Created on the first getAdapter call and kept for the fragment's whole life, so the same
     * adapter is handed to each newly built RecyclerView.
     */
    public final Lazy adapterLazy;
    public final NavArgsLazy argsLazy;

    /**
     * Opens the photo upload screen for this order from the re-upload button and drops repeated
     * taps.
     */
    private static final class ThrottledClickListener implements View.OnClickListener {
        private final RecyclingRecordDetailFragment fragment;
        /**
         * Mutable holder for the time of the last handled click in milliseconds; it starts at 0,
         * so the first tap always goes through.
         */
        private final LongRef lastClickTime;
        private final long interval;

        ThrottledClickListener(LongRef lastClickTime, long interval, RecyclingRecordDetailFragment fragment) {
            super();
            this.lastClickTime = lastClickTime;
            this.interval = interval;
            this.fragment = fragment;
        }

        // Ignores clicks that come within the interval after the last handled one.
        @Override
        public final void onClick(View view) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only a gap strictly greater than the interval passes. With the 700 ms interval set
            // in onViewCreated, a tap at 10,000 ms is handled, a tap at 10,500 ms (gap 500) is
            // dropped, and a tap at 10,800 ms (gap 800) is handled. The time is stored only for
            // handled taps, so dropped taps do not extend the wait.
            if ((((long)(currentTimeMillis - this.lastClickTime.element))) > this.interval) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Passes the order id from this fragment's navigation arguments to the upload
                // photo direction.
                Navigation.findNavController(view).navigate(RecyclingRecordDirections.Companion.toRecyclingUploadPhotoFragment(this.fragment.getArgs().getOrderId()));
                this.lastClickTime.element = currentTimeMillis;
            }
        }
    }

    /**
     * Supplies the factory for createViewModelLazy; the factory's create is called only when the
     * activity's store has no RecycleOrderViewModel yet.
     */
    private static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Each call builds a new ZallaNorViewModel inside a new factory.
            return new ViewModelProvider.Factory() {
                @Override
                public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                    // Every create call returns a RecycleOrderViewModel wrapping a new
                    // ZallaNorViewModel. modelClass.cast throws ClassCastException if the
                    // requested class does not accept that type.
                    return modelClass.cast(new RecycleOrderViewModel(new ZallaNorViewModel()));
                }
            };
        }

        ViewModelFactoryProvider() {
            super(0);
        }
    }

    /**
     * Points the view model lookup at the host activity's store, which ties the view model's life
     * to the activity; requireActivity throws if the fragment is not attached.
     */
    private static final class ViewModelStoreProvider extends Lambda<ViewModelStore>
            implements Function0<ViewModelStore> {
        private final Fragment fragment;

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the host activity's default view model factory; requireActivity throws if the
     * fragment is detached.
     */
    private static final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        private final Fragment fragment;

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

        public DefaultFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
        private final Fragment fragment;

        @Override
        public final Bundle invoke() {
            // Reads the Bundle for NavArgsLazy; a missing Bundle throws IllegalStateException
            // naming the fragment.
            Bundle result = this.fragment.getArguments();
            if (result == null) {
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            }
            return result;
        }

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class CreationExtrasProvider extends Lambda<CreationExtras>
            implements Function0<CreationExtras> {
        private final Fragment fragment;
        private final Function0<CreationExtras> extrasProducer;

        @Override
        public final CreationExtras invoke() {
            // Uses the producer's extras when they are non-null. The constructor passes a null
            // producer, so this returns the activity's default creation extras.
            CreationExtras result = this.extrasProducer != null ? this.extrasProducer.invoke() : null;
            if (result != null) {
                return result;
            } else {
                CreationExtras defaultCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultCreationExtras;
            }
        }

        public CreationExtrasProvider(Function0<CreationExtras> extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }
    }

    private final class AdapterProvider extends Lambda<PhoneRecycleDetailAdapter>
            implements Function0<PhoneRecycleDetailAdapter> {
        @Override
        public final PhoneRecycleDetailAdapter invoke() {
            // Passes this fragment as the adapter's RecyclingListCallback, so adapter events
            // arrive at onRefresh, onFilter and onItemAction.
            return new PhoneRecycleDetailAdapter(RecyclingRecordDetailFragment.this);
        }

        AdapterProvider() {
            super(0);
        }
    }

    public RecyclingRecordDetailFragment() {
        super();
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecycleOrderViewModel.class),
                new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
                ViewModelFactoryProvider.INSTANCE != null ? ViewModelFactoryProvider.INSTANCE
                        : new DefaultFactoryProvider(this));
        // Lazy, so the adapter is built only when onViewCreated first asks for it.
        this.adapterLazy = LazyKt.lazy(new AdapterProvider());
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RecyclingRecordDetailArgs.class),
                new ArgumentsProvider(this));
    }

    public final FragRecyclingRecordDetailBinding getBinding() {
        FragRecyclingRecordDetailBinding binding = this.viewBinding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final PhoneRecycleDetailAdapter getAdapter() {
        return (PhoneRecycleDetailAdapter) this.adapterLazy.getValue();
    }

    public final RecyclingRecordDetailArgs getArgs() {
        return (RecyclingRecordDetailArgs) this.argsLazy.getValue();
    }

    public final RecycleOrderViewModel getViewModel() {
        return (RecycleOrderViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Each observer is registered with the view lifecycle owner, so callbacks stop at
     * onDestroyView and never touch the cleared binding. Each new view adds a fresh set of
     * observers.
     */
    public final void observeViewModel() {
        final class RetryDialogObserver implements Observer {
            private final void showReloadDialog(Boolean it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // A true value opens a retry dialog. Confirm reloads the detail for the same order
                // id, and return pops this fragment off the navigation back stack. A false value
                // does nothing.
                if (it.booleanValue()) {
                    DialogFactory dialogFactory = DialogFactory.instance;
                    Context context = RecyclingRecordDetailFragment.this.requireContext();
                    RecyclingRecordDetailFragment fragment = RecyclingRecordDetailFragment.this;
                    DialogInterface.OnClickListener onConfirm =
                            (DialogInterface dialog, int which)
                            -> viewModelOf(fragment).loadOrderDetail(argsOf(fragment).getOrderId());
                    RecyclingRecordDetailFragment fragment1 = RecyclingRecordDetailFragment.this;
                    DialogInterface.OnClickListener onReturn =
                            (DialogInterface dialog, int which)
                            -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment1).popBackStack();
                    dialogFactory.createRecyclingRetryDialog(context, onConfirm, onReturn);
                }
            }

            @Override
            public void onChanged(Object value) {
                this.showReloadDialog((Boolean) value);
            }
        }

        this.getViewModel().getRecycleInfo().observe(getViewLifecycleOwner(), new RetryDialogObserver());

        final class LoadingObserver implements Observer {
            private final void setLoading(Boolean it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ZallaNorActivity activity = null;
                // Both branches act only when the host is a ZallaNorActivity. Any other host
                // ignores the value.
                if (it.booleanValue()) {
                    FragmentActivity hostActivity = RecyclingRecordDetailFragment.this.getActivity();
                    if (hostActivity instanceof ZallaNorActivity) {
                        activity = (ZallaNorActivity) hostActivity;
                    }

                    if (activity != null) {
                        activity.showLoadingDialog();
                    }
                } else {
                    FragmentActivity hostActivity = RecyclingRecordDetailFragment.this.getActivity();
                    if (hostActivity instanceof ZallaNorActivity) {
                        activity = (ZallaNorActivity) hostActivity;
                    }

                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                this.setLoading((Boolean) value);
            }
        }

        this.getViewModel().getOrderSummary().observe(getViewLifecycleOwner(), new LoadingObserver());

        final class ItemsObserver implements Observer {
            private final void updateItems(List it) {
                // Replaces the adapter's items with the emitted list.
                PhoneRecycleDetailAdapter adapter = RecyclingRecordDetailFragment.adapterOf(RecyclingRecordDetailFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                adapter.setItems(it);
            }

            @Override
            public void onChanged(Object value) {
                this.updateItems((List) value);
            }
        }

        this.getViewModel().getItems().observe(getViewLifecycleOwner(), new ItemsObserver());

        final class ReUploadButtonObserver implements Observer {
            /**
             * The Pair's second value decides whether the re-upload button is shown, and its first
             * value becomes the button text. The list's bottom margin is 10 dp, converted to
             * pixels, when the button is shown and 0 when it is hidden.
             */
            private final void updateReUploadButton(Pair it) {
                ViewGroup.LayoutParams currentParams = RecyclingRecordDetailFragment.bindingOf(RecyclingRecordDetailFragment.this).recordList.getLayoutParams();
                ConstraintLayout.LayoutParams params = currentParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)currentParams : null;

                TextView button = RecyclingRecordDetailFragment.bindingOf(RecyclingRecordDetailFragment.this).reUploadButton;
                RecyclingRecordDetailFragment fragment = RecyclingRecordDetailFragment.this;
                if ((Boolean) it.getSecond()) {
                    Intrinsics.checkNotNullExpressionValue(button, "onChanged$lambda$0");
                    ViewUtils.show(button);
                    if (params != null) {
                        params.bottomMargin = DimenUtils.dpToPxByXdpi(button.getContext(), 10);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(button, "onChanged$lambda$0");
                    ViewUtils.hide(button);
                    if (params != null) {
                        params.bottomMargin = DimenUtils.dpToPxByXdpi(button.getContext(), 0);
                    }
                }

                button.setText((CharSequence) it.getFirst());
                // Setting the layout params again makes the list lay out with the changed margin;
                // changing the field alone does not request a new layout.
                RecyclingRecordDetailFragment.bindingOf(fragment).recordList.setLayoutParams(params);
            }

            @Override
            public void onChanged(Object value) {
                this.updateReUploadButton((Pair) value);
            }
        }

        this.getViewModel().getDialogEvent().observe(getViewLifecycleOwner(), new ReUploadButtonObserver());

        final class RefreshResultObserver implements Observer {
            private final void handleRefreshResult(Boolean success) {
                Intrinsics.checkNotNullExpressionValue(success, "it");
                // True reloads the order and then this order id's detail; false shows an error
                // dialog whose button does nothing further.
                if (success.booleanValue()) {
                    RecyclingRecordDetailFragment.viewModelOf(RecyclingRecordDetailFragment.this).reloadOrder();
                    RecyclingRecordDetailFragment.viewModelOf(RecyclingRecordDetailFragment.this).loadOrderDetail(RecyclingRecordDetailFragment.argsOf(RecyclingRecordDetailFragment.this).getOrderId());
                } else {
                    DialogFactory.instance.createRecyclingErrorDialog(RecyclingRecordDetailFragment.this.requireContext(), (DialogInterface dialog, int which) -> {
                        // empty callback
                    });
                }
            }

            @Override
            public void onChanged(Object value) {
                this.handleRefreshResult((Boolean) value);
            }
        }

        this.getViewModel().getDeliveryInfo().observe(getViewLifecycleOwner(), new RefreshResultObserver());

        final class CancelResultObserver implements Observer {
            private final void handleCancelResult(Integer bottomBar) {
                int retrievePhoneCode = PickupStatus.RetrievePhone.getCode();
                // A null value, or any code other than PickupStatus.RetrievePhone's, shows a short
                // success message over the view. Only the RetrievePhone code opens a message
                // dialog with the cancel dialog text.
                if (bottomBar == null || bottomBar.intValue() != retrievePhoneCode) {
                    MessageBuilder.Message message = new MessageBuilder.Message(R.string.recycling_record_cancel_success, null);
                    View view = RecyclingRecordDetailFragment.this.requireView();
                    Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                    MessageShower.show(message, view);
                } else {
                    DialogFactory dialogFactory = DialogFactory.instance;
                    Context context = RecyclingRecordDetailFragment.this.requireContext();
                    String message = ViewUtils.getString(RecyclingRecordDetailFragment.this.requireContext(), R.string.recycling_record_cancel_dialog_text);
                    dialogFactory.createMessageDialog(context, message, (DialogInterface dialog, int which) -> {
                        // empty callback
                    });
                }
            }

            @Override
            public void onChanged(Object value) {
                this.handleCancelResult((Integer) value);
            }
        }

        this.getViewModel().getBonusInfo().observe(getViewLifecycleOwner(), new CancelResultObserver());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates against the container without attaching, so the fragment attaches the returned
        // root itself.
        this.viewBinding = FragRecyclingRecordDetailBinding.inflate(inflater, container, false);

        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy. Because the view model lives in the activity's store, this
        // list refresh request outlives this fragment.
        this.getViewModel().refreshOrderList();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so that a later getBinding call fails instead of reaching views of a
        // destroyed layout.
        this.viewBinding = null;
    }

    @Override // app.recycling2.RecyclingListCallback
    public void onRefresh() {
        // Builds the refresh dialog for this order from the shared view model, then shows it with
        // the parent fragment manager and no tag.
        RecyclingDialogs.companion
                .show(this.requireContext(), this.getViewModel(), this.getArgs().getOrderId())
                .show(this.getParentFragmentManager(), null);
    }

    @Override // app.recycling2.RecyclingListCallback
    public void onFilter(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Navigates to the device report direction with the URL the adapter passed.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                RecyclingRecordDirections.Companion.toRecyclingDeviceReportFragment(url));
    }

    @Override // app.recycling2.RecyclingListCallback
    public void onItemAction(String content, int actionType) {
        Intrinsics.checkNotNullParameter(content, "content");

        // Asks for confirmation with the given text. Only confirm calls updateOrderState with this
        // order's id and the action type; cancel and dismiss leave the order as it is.
        DialogFactory dialogFactory = DialogFactory.instance;
        Context context = this.requireContext();
        final class ConfirmListener implements DialogInterface.OnClickListener {
            public ConfirmListener() {
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModelOf(RecyclingRecordDetailFragment.this).updateOrderState(argsOf(RecyclingRecordDetailFragment.this).getOrderId(), actionType);
            }
        }

        final class CancelListener implements DialogInterface.OnClickListener {
            public CancelListener() {
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // empty callback
            }
        }

        final class DismissListener implements DialogInterface.OnCancelListener {
            public DismissListener() {
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                // empty callback
            }
        }

        dialogFactory
                .createConfirmDialog(context, content, new ConfirmListener(), new CancelListener(), new DismissListener());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The load starts before the observers are added. LiveData hands its latest value to each
        // new active observer, so a result set in between is not lost.
        this.getViewModel().loadOrderDetail(this.getArgs().getOrderId());
        this.observeViewModel();

        RecyclerView recyclerView = this.getBinding().recordList;
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change,
        // and the null item animator removes change animations on setItems updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.getAdapter());

        View button = this.getBinding().reUploadButton;
        // A fresh LongRef for each view keeps the throttle state per view; 700 ms is the gap a tap
        // must exceed to be handled.
        button.setOnClickListener(new ThrottledClickListener(new LongRef(), 700L, this));
    }

    /**
     * Static accessors that the observer and listener classes above use to reach the fragment's
     * binding, adapter, args and view model.
     */
    public static final FragRecyclingRecordDetailBinding bindingOf(RecyclingRecordDetailFragment fragment) {
        return fragment.getBinding();
    }

    public static final PhoneRecycleDetailAdapter adapterOf(RecyclingRecordDetailFragment fragment) {
        return fragment.getAdapter();
    }

    public static final RecyclingRecordDetailArgs argsOf(RecyclingRecordDetailFragment fragment) {
        return fragment.getArgs();
    }

    public static final RecycleOrderViewModel viewModelOf(RecyclingRecordDetailFragment fragment) {
        return fragment.getViewModel();
    }
}
