/*
 * Shows a user's point history as a paged list, with a panel offering redeem, bank-to-point and
 * transfer actions, backed by a PointHistoryViewModel scoped to the hosting activity. Adapter
 * clicks go through one handler that dispatches by item type and clicked view id. Every action
 * except transfer first checks whether the user is a business user and, if so, only shows an alert
 * dialog. Load-more events from the scroll listener ask the view model for the next page. Coming
 * back from the transfer screen with a refresh flag resets paging and reloads history, while view
 * model LiveData for the list and for redeem messages drives the adapter and dialogs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.action.PageType;
import point.redeem.adapter.PanelWrapper;
import adapter.PointHistoryAdapter;
import point.redeem.adapter.HistoryWrapper;
import app.ui2.ViewBindingBinder;
import databinding.FragPointHistoryBinding;
import app.text.ConfirmDialogBuilder;
import app.list.LimitProvider;
import resources.FragmentResourceUtils;
import app.point.ui.PointHistoryBaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointHistoryViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.properties.ReadOnlyProperty;

import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.Unit;

public final class PointHistoryFragment extends PointHistoryBaseFragment {

    public static final Companion Companion = new Companion(null);
    public static final int SPAN_COUNT = 8;

    /**
     * Created on the first getViewModel call, and scoped to the activity by the three providers
     * passed in the constructor.
     */
    public final Lazy viewModel;
    public final ReadOnlyProperty bindingDelegate;
    public final PaginationScrollListener scrollListener;
    /**
     * The adapter and scroll listener belong to the fragment instance and are attached to each new
     * RecyclerView in onViewCreated.
     */
    public final PointHistoryAdapter adapter;
    public final Function3 itemClickHandler;
    /**
     * Launches the transfer screen. Its boolean result decides whether history is reloaded.
     */
    public final ActivityResultLauncher refreshLauncher;

    /**
     * Property descriptor handed to the binding delegate on every getBinding call.
     */
    public static final KProperty[] bindingProperties = new KProperty[]{
        Reflection.property1(new PropertyReference1Impl(PointHistoryFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragPointHistoryBinding;", 0))
    };

    public PointHistoryFragment() {
        super(R.layout.frag_point_history);
        // Store, extras and factory all come from the activity; the extras producer is null, so
        // the activity extras are used. This fragment therefore gets the same
        // PointHistoryViewModel instance as anything else in that activity that asks for it.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointHistoryViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
        // The binding for FragPointHistoryBinding is produced through ViewBindingBinder and read
        // back through this delegate.
        this.bindingDelegate = new ViewBindingDelegate(new FragmentBindingFunction(new ViewBindingBinder(FragPointHistoryBinding.class)));
        // Dispatches adapter clicks by item type and clicked view id; the position argument plays
        // no part in the choice. Example: a PanelWrapper clicked on tvTransfer launches the
        // transfer screen, while a HistoryWrapper clicked on any view other than history_item does
        // nothing.
        final class ItemClickHandler extends Lambda implements Function3 {
            public final void invoke(LimitProvider item, int viewId, int idx) {
                Intrinsics.checkNotNullParameter(item, "item");
                if (item instanceof PanelWrapper) {
                    // Passes the panel's current input on to redeem, which does the empty check.
                    if (viewId == R.id.tvRedeem) {
                        PointHistoryFragment.access$onRedeemClick(PointHistoryFragment.this, ((PanelWrapper) item).getRedeemInput());
                    } else {
                        // The view model's bank-to-point action goes through showResult, so the
                        // business-user gate applies to it.
                        if (viewId == R.id.tvBankToPoint) {
                            PointHistoryFragment pointHistoryFragment = PointHistoryFragment.this;
                            PointHistoryFragment.access$handleResult(pointHistoryFragment, PointHistoryFragment.access$getViewModelOf(pointHistoryFragment).getBankToPointAction());
                            return;
                        }
                        if (viewId == R.id.tvTransfer) {
                            PointHistoryFragment.access$onTransferClick(PointHistoryFragment.this);
                        }
                    }
                } else if ((item instanceof HistoryWrapper) && viewId == R.id.history_item) {
                    // History rows act only when the row view itself was clicked, and their action
                    // also passes the business-user gate in showResult.
                    PointHistoryFragment.access$handleResult(PointHistoryFragment.this, ((HistoryWrapper) item).getAction());
                }
            }

            @Override
            public Object invoke(Object item, Object viewId, Object idx) {
                // Function3 receives its arguments as objects, so the ints arrive boxed and are
                // unboxed through Number before the typed overload runs.
                invoke((LimitProvider) item, ((Number) viewId).intValue(), ((Number) idx).intValue());
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                super(3);
            }
        }
        this.itemClickHandler = new ItemClickHandler();
        // The handler must exist before the adapter, which takes it at construction.
        this.adapter = new PointHistoryAdapter(this.itemClickHandler);
        this.scrollListener = new PaginationScrollListener(new PaginationCallback(this));
        // Registered during construction because activity result registration has to happen before
        // the fragment is created, not later in its lifecycle.
        ActivityResultLauncher refreshLauncher = registerForActivityResult(new RefreshResultContract(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                onRefreshResult((Boolean) result);
            }

            public final void onRefreshResult(Boolean refreshData) {
                // Only an explicit TRUE reloads; false or null leaves the list as it is. The
                // scroll listener is reset before loadHistory is requested.
                if (Intrinsics.areEqual(refreshData, Boolean.TRUE)) {
                    PointHistoryFragment.access$getScrollListener$p(PointHistoryFragment.this).reset();
                    PointHistoryFragment.access$getViewModelOf(PointHistoryFragment.this).loadHistory("");
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(refreshLauncher, "registerForActivityResul…eshData()\n        }\n    }");
        this.refreshLauncher = refreshLauncher;
    }

    /**
     * Static pass-throughs that the nested handler, observer and callback classes call; each one
     * just forwards to the matching member of the given fragment.
     */
    public static final PaginationScrollListener access$getScrollListener$p(PointHistoryFragment pointHistoryFragment) {
        return pointHistoryFragment.scrollListener;
    }

    public static final PointHistoryAdapter access$getAdapter$p(PointHistoryFragment pointHistoryFragment) {
        return pointHistoryFragment.adapter;
    }

    public static final PointHistoryViewModel access$getViewModelOf(PointHistoryFragment pointHistoryFragment) {
        return pointHistoryFragment.getViewModel();
    }

    public static final void access$handleResult(PointHistoryFragment pointHistoryFragment, ActionResult actionResult) {
        pointHistoryFragment.showResult(actionResult);
    }

    public static final void access$onTransferClick(PointHistoryFragment pointHistoryFragment) {
        pointHistoryFragment.launchTransfer();
    }

    public static final void access$onRedeemClick(PointHistoryFragment pointHistoryFragment, String redeemInput) {
        pointHistoryFragment.redeem(redeemInput);
    }

    /**
     * Resolved through the delegate with the first bindingProperties entry; onViewCreated reads it
     * once the view exists.
     */
    public final FragPointHistoryBinding getBinding() {
        return (FragPointHistoryBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final String getAlertMessage() {
        // Uses the view model's business-user message when it is non-empty and otherwise the
        // point_business_user_alert string. For example, an empty message from the view model
        // falls back to the resource.
        return getViewModel().getBusinessUserAlertMessage().length() > 0 ? getViewModel().getBusinessUserAlertMessage() : FragmentResourceUtils.getString(this, R.string.point_business_user_alert);
    }

    public final PointHistoryViewModel getViewModel() {
        return (PointHistoryViewModel) this.viewModel.getValue();
    }

    /**
     * Stops when the business-user alert was shown, or when the result is null or its value is
     * null or empty. Only a non-empty value navigates, with this class's simple name passed as the
     * source.
     */
    public final void showResult(ActionResult actionResult) {
        if (showAlertIfNeeded()) {
            return;
        }
        CharSequence value = actionResult != null ? actionResult.getValue() : null;
        if (!(value == null || value.length() == 0)) {
            Context context = requireContext();
            String simpleName = PointHistoryFragment.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this::class.java.simpleName");
            PageType.Companion.navigateWithUpdateCheck(context, actionResult, true, simpleName, null, null);
        }
    }

    public final void launchTransfer() {
        // The contract never reads its input but rejects null, so a fresh Object is passed.
        this.refreshLauncher.launch(new Object());
    }

    /**
     * Returns true when the alert dialog was shown, which tells callers to stop. Non-business
     * users get false and no dialog.
     */
    public final boolean showAlertIfNeeded() {
        if (!getViewModel().isBusinessUser()) {
            return false;
        }
        showDialog$default(this, getAlertMessage(), null, 2, null);
        return true;
    }

    public final void redeem(String redeemInput) {
        if (showAlertIfNeeded()) {
            return;
        }
        // An empty input never reaches the view model; the view model's redeem alert message is
        // shown instead.
        if (redeemInput.length() == 0) {
            showDialog$default(this, getViewModel().getRedeemAlertMessage(), null, 2, null);
        } else {
            getViewModel().redeem(redeemInput);
        }
    }

    /**
     * The dialog can be cancelled with back but not by touching outside; onPositiveClick runs only on
     * the positive button.
     */
    public final void showDialog(String message, final Function0 onPositiveClick) {
        final ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(requireContext());
        confirmDialogBuilder.setMessage(message).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PointHistoryFragment.showDialog$lambda$5$lambda$4(onPositiveClick, dialogInterface, which);
            }
        }).setCancelable(true).show().setCanceledOnTouchOutside(false);
    }

    /**
     * Default-argument entry: bit 2 of mask means onPositiveClick was omitted, so NoOpAction
     * replaces it. Example: mask 2 with null yields a dialog whose confirm button runs nothing,
     * while mask 0 keeps the given function. The marker is ignored.
     */
    public static void showDialog$default(PointHistoryFragment pointHistoryFragment, String message, Function0 onPositiveClick, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onPositiveClick = NoOpAction.INSTANCE;
        }
        pointHistoryFragment.showDialog(message, onPositiveClick);
    }

    public static final void showDialog$lambda$5$lambda$4(Function0 onPositiveClick, DialogInterface dialogInterface, int which) {
        // The captured action is null-checked at click time, just before it runs.
        Intrinsics.checkNotNullParameter(onPositiveClick, "$onPositiveClick");
        onPositiveClick.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view exists at this point, so the binding can be read.
        RecyclerView recyclerView = getBinding().rvList;
        Context context = recyclerView.getContext();
        // Uses the layout manager that declines focus-driven scrolling.
        recyclerView.setLayoutManager(new PointHistoryLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
        // Load-more events from this listener reach the view model's loadNextPage through
        // PaginationCallback.
        recyclerView.addOnScrollListener(this.scrollListener);
        LiveData historyList = getViewModel().getHistoryList();
        // Observing with the view lifecycle owner ties each observer to this view, so observers
        // from an earlier view stop when it is destroyed and do not pile up when the view is
        // recreated.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class HistoryListObserver extends Lambda implements Function1 {
            public final void invoke(List list) {
                // Each emitted list replaces the adapter's contents through submitList.
                PointHistoryFragment.access$getAdapter$p(PointHistoryFragment.this).submitList(list);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public HistoryListObserver() {
                super(1);
            }
        }
        historyList.observe(viewLifecycleOwner, new ObserverFunctionWrapper(new HistoryListObserver()));
        LiveData redeemResult = getViewModel().getRedeemResult();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class RedeemResultObserver extends Lambda implements Function1 {
            public final void invoke(String message) {
                // Null and empty messages are ignored. Any other text is shown in a dialog whose
                // confirm button does nothing more.
                String text = message == null ? "" : message;
                if (text.length() == 0) {
                    return;
                }
                PointHistoryFragment.showDialog$default(PointHistoryFragment.this, text, null, 2, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public RedeemResultObserver() {
                super(1);
            }
        }
        redeemResult.observe(viewLifecycleOwner2, new ObserverFunctionWrapper(new RedeemResultObserver()));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
