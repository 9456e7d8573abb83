/*
 * Renders a payment result and handles its two buttons, with its view model taken from the host
 * activity's store. Once the view exists, onViewCreated registers four view-lifecycle observers,
 * for payment details, a URL to open, the error type and the loading state. It then wires
 * debounced listeners: confirm finishes the activity, and download-detail asks the view model for
 * a payment query. A loading dialog is created on first use and closed when the view is destroyed,
 * and a new view gets the latest values again.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.action.PageType;

import app.text.ConfirmDialogBuilder;

import app.ui2.ViewBindingBinder;

import app.binding.SchoolingResultBinding;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking.BindingFactoryReference;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking.SchoolingCheckFragment;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.dialog.LoadingDialog;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.selsanix.SelsaNixViewModel;

/**
 * Shows the outcome of a school-fee payment. All data comes from the SelsaNixViewModel shared
 * through the host activity; this fragment only renders it and reacts to its events.
 */
public final class SchoolingResultFragment extends Fragment {
    /**
     * Produces SchoolingResultBinding through a ViewBindingBinder for that class; getBinding reads
     * it with bindingProperties[0] as the property key.
     */
    public final ReadOnlyProperty bindingDelegate;
    /**
     * Built on the first getProgressDialog call with requireContext, so that first call must
     * happen while the fragment is attached.
     */
    public final Lazy progressDialog;
    /**
     * Store, extras and factory all come from requireActivity, so the first getViewModel call
     * needs an attached fragment and returns the instance held in the activity's store.
     */
    public final Lazy viewModel;
    /**
     * Single KProperty describing the binding property, passed to the delegate's getValue as its
     * key.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(SchoolingResultFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragSchoolingResultBinding;", 0))};

    /**
     * Static bridges that the click listeners and the local handler classes call to reach this
     * fragment's members.
     */
    public static final void access$showErrorDialog(SchoolingResultFragment schoolingResultFragment, int messageId) {
        schoolingResultFragment.showErrorDialog(messageId);
    }

    public static final SchoolingResultBinding access$getBinding(SchoolingResultFragment schoolingResultFragment) {
        return schoolingResultFragment.getBinding();
    }

    public static final LoadingDialog access$getProgressDialog(SchoolingResultFragment schoolingResultFragment) {
        return schoolingResultFragment.getProgressDialog();
    }

    public static final SelsaNixViewModel access$getViewModel(SchoolingResultFragment schoolingResultFragment) {
        return schoolingResultFragment.getViewModel();
    }

    /**
     * Initializer for progressDialog; requireContext throws if the fragment is detached when it
     * first runs.
     */
    public final class ProgressDialogProvider extends Lambda implements Function0 {
        public ProgressDialogProvider() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            Context context = SchoolingResultFragment.this.requireContext();
            return new LoadingDialog(context);
        }
    }

    public SchoolingResultFragment() {
        // Passing the layout id lets Fragment inflate frag_schooling_result itself, so no
        // onCreateView override is needed.
        super(R.layout.frag_schooling_result);
        this.bindingDelegate = new ViewBindingDelegate(new BindingFactoryReference(new ViewBindingBinder(SchoolingResultBinding.class)));
        // The extras producer is null, so the extras provider always falls back to the activity's
        // default extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelsaNixViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentCreationExtrasProvider(null, this), new FragmentViewModelFactoryProvider(this));
        this.progressDialog = LazyKt.lazy(new ProgressDialogProvider());
    }

    public final SchoolingResultBinding getBinding() {
        // Call this only while the view exists; every caller here runs from the observers or
        // button listeners set up in onViewCreated.
        return (SchoolingResultBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final LoadingDialog getProgressDialog() {
        return (LoadingDialog) this.progressDialog.getValue();
    }

    public final SelsaNixViewModel getViewModel() {
        return (SelsaNixViewModel) this.viewModel.getValue();
    }

    /**
     * Must run after the view exists, because getViewLifecycleOwner throws before there is a view.
     * Each observer is removed when the view is destroyed, and a recreated view registers again
     * and receives each LiveData's latest value.
     */
    public final void observeViewModel() {
        LiveData<SelsaNixResultResult.SelsaNixPaymentResult> paymentResultLive = getViewModel().getPaymentResultLive();
        LifecycleOwner resultOwner = getViewLifecycleOwner();
        final class PaymentResultHandler extends Lambda implements Function1 {
            public PaymentResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((SelsaNixResultResult.SelsaNixPaymentResult) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(SelsaNixResultResult.SelsaNixPaymentResult it) {
                // Copies each field of the payment into the header, column and info rows of the
                // binding.
                TextView textView = SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.finishPrice;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                // Arrays.copyOf with length 2 copies both arguments unchanged, so the text is a
                // dollar sign followed by formatPrice's output; if that output were 1,500 the
                // header would read $1,500.
                String formattedPrice = String.format("%s%s", Arrays.copyOf(new Object[]{"$", ViewUtils.formatPrice(it.getPaymentTotalAmount())}, 2));
                textView.setText(formattedPrice);
                SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultColumn.transTime.setText(it.getPayTime());
                SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultColumn.schoolId.setText(it.getSchoolId());
                SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultColumn.schoolName.setText(it.getSchoolName());
                SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultColumn.studentName.setText(it.getStudentName());
                SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultColumn.paymentAccount.setText(it.getPaymentAccountId());
                SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultInfo.tvCreditCardId.setText(it.getCardNum());
                // A processing payment swaps the status text, its color and the icon, and hides
                // the price and download button. Other results leave those views as the layout
                // inflates them.
                if (it.isProcessing()) {
                    SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.finishStatus.setText(FragmentResourceUtils.getString(SchoolingResultFragment.this, R.string.schooling_finish_status_processing));
                    SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.finishStatus.setTextColor(FragmentResourceUtils.getColor(SchoolingResultFragment.this, R.color.rad_dd2726));
                    SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.feeTotalAmount.setText(FragmentResourceUtils.getString(SchoolingResultFragment.this, R.string.schooling_finish_status_processing_info));
                    SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.feeTotalAmount.setTextColor(FragmentResourceUtils.getColor(SchoolingResultFragment.this, R.color.rad_dd2726));
                    SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.schoolingFinishIcon.setImageResource(R.drawable.ic_exclamation_mark);
                    TextView tvSchoolingFinishPrice = SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).resultHeader.finishPrice;
                    ViewUtils.hide(tvSchoolingFinishPrice);
                    Button btnDownloadDetail = SchoolingResultFragment.access$getBinding(SchoolingResultFragment.this).downloadDetail;
                    ViewUtils.hide(btnDownloadDetail);
                }
            }
        }
        PaymentResultHandler paymentResultHandler = new PaymentResultHandler();
        // The wrapper turns the Kotlin function into an Observer tied to the view lifecycle.
        paymentResultLive.observe(resultOwner, new ResultObserverWrapper(paymentResultHandler));
        LiveData<String> paymentQueryResultLive = getViewModel().getPaymentQueryResultLive();
        LifecycleOwner queryOwner = getViewLifecycleOwner();
        final class PaymentQueryHandler extends Lambda implements Function1 {
            public PaymentQueryHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            /**
             * Each emitted URL opens as a web page: the ActionResult carries PageType.Web's code
             * and the URL, with an empty list, an empty string and 0 in its other fields. This
             * class's simple name is passed along to the navigation call.
             */
            public final void invoke(String url) {
                ActionResult actionResult = new ActionResult(Integer.valueOf(PageType.Web.getCode()), url, true, new ArrayList(), null, "", 0L, null);
                Context context = SchoolingResultFragment.this.getContext();
                String simpleName = SchoolingResultFragment.this.getClass().getSimpleName();
                PageType.Companion.navigateWithUpdateCheck(context, actionResult, true, simpleName, null, null);
            }
        }
        PaymentQueryHandler paymentQueryHandler = new PaymentQueryHandler();
        // The download-detail listener calls queryPaymentResult; the handler above opens any URL
        // delivered on this LiveData.
        paymentQueryResultLive.observe(queryOwner, new ResultObserverWrapper(paymentQueryHandler));
        LiveData<SchoolingCheckFragment.PaymentError> errorTypeLive = getViewModel().getErrorTypeLive();
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        final class ErrorTypeHandler extends Lambda implements Function1 {
            public ErrorTypeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((SchoolingCheckFragment.PaymentError) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(SchoolingCheckFragment.PaymentError paymentError) {
                // Only network errors are reported here; other error types are ignored
                if (paymentError == SchoolingCheckFragment.PaymentError.NETWORK_ERROR) {
                    // showErrorDialog does nothing when the fragment has no context.
                    SchoolingResultFragment.access$showErrorDialog(SchoolingResultFragment.this, R.string.schooling_error_msg_network_error);
                }
            }
        }
        ErrorTypeHandler errorTypeHandler = new ErrorTypeHandler();
        errorTypeLive.observe(errorOwner, new ResultObserverWrapper(errorTypeHandler));
        LiveData<Boolean> loadingStateLive = getViewModel().getLoadingStateLive();
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        final class LoadingStateHandler extends Lambda implements Function1 {
            public LoadingStateHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }

            /**
             * true shows and false dismisses the same dialog; even a first false creates it,
             * through requireContext, before dismissing it.
             */
            public final void invoke(Boolean isLoading) {
                if (isLoading) {
                    LoadingDialog loadingDialog = SchoolingResultFragment.access$getProgressDialog(SchoolingResultFragment.this);
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else {
                    LoadingDialog loadingDialog = SchoolingResultFragment.access$getProgressDialog(SchoolingResultFragment.this);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        }
        LoadingStateHandler loadingStateHandler = new LoadingStateHandler();
        loadingStateLive.observe(loadingOwner, new ResultObserverWrapper(loadingStateHandler));
    }

    /**
     * Builds a confirm dialog with the given message and a single OK close button; nothing is
     * shown when getContext is null, that is, when the fragment is detached.
     */
    public final void showErrorDialog(int messageId) {
        Context context = getContext();
        if (context != null) {
            new ConfirmDialogBuilder(context).setMessage(messageId).addCloseButton(R.string.text_ok).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The loading observer goes away with the view, so close any dialog it left open. A new
        // view gets the current loading state again and shows the dialog if still needed.
        if (this.progressDialog.isInitialized()) {
            // The isInitialized check avoids building a dialog, which would need a context, only
            // to close it.
            getProgressDialog().dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here rather than in onCreate ties each observer to this view's lifecycle.
        observeViewModel();
        // Each button gets its own LongRef, so taps on one never debounce the other; both use a
        // 700 ms window.
        getBinding().confirm.setOnClickListener(new ExitClickListener(new Ref.LongRef(), 700L, this));
        getBinding().downloadDetail.setOnClickListener(new DetailClickListener(new Ref.LongRef(), 700L, this));
    }
}
