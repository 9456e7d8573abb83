/*
 * Confirm screen of a point transfer: it shows the recipient, the amount and up to four notices
 * from the view model, takes a password and sends it for confirmation. Four LiveData observers
 * tied to the view lifecycle fill the views. A text watcher keeps the clear icon, the eye icon and
 * the confirm button in step with whether any password is typed. Clicks on the three buttons are
 * throttled and handled by small listener classes, two of which reach back through the static
 * accessors. A non-success transfer result opens a dialog whose confirm button runs
 * TransferResultAction.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.point.ui.PointTransferConfirmBaseFragment;

import com.dorviria.mobile.domain.data.model.point.CheckTransferParam;
import com.dorviria.mobile.domain.data.model.point.TransferResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.databinding.FragPointTransferConfirmBinding;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailUtils;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.text.ConfirmDialogBuilder;

import util.ViewUtils;


import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.ui2.ViewBindingBinder;

import java.util.List;

public final class PointTransferConfirmFragment extends PointTransferConfirmBaseFragment {

    /**
     * Created lazily on the first getViewModel call; its factory and creation extras come from the
     * hosting activity, through ViewModelFactoryProvider and CreationExtrasProvider.
     */
    public final Lazy viewModel$delegate;
    /**
     * Resolves the view binding through BindFunction, which calls ViewBindingBinder.bind with this
     * fragment.
     */
    public final ReadOnlyProperty binding$delegate;
    /**
     * Holds the KProperty for binding, which is passed to the delegate's getValue on every read.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    public static final int STABILITY = 8;

    static {
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PointTransferConfirmFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragPointTransferConfirmBinding;", 0))};
    }

    public PointTransferConfirmFragment() {
        super(R.layout.frag_point_transfer_confirm);
        // The binder receives the binding class, and BindFunction turns its bind method into the
        // function the delegate calls.
        BindFunction bindFunction = new BindFunction(new ViewBindingBinder(FragPointTransferConfirmBinding.class));
        this.binding$delegate = new ViewBindingDelegate(bindFunction);
        // Passing null as the extras producer makes CreationExtrasProvider always fall back to the
        // activity's default extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointTransferViewModel.class), new ActivityViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    /**
     * Static accessors used by the listener and callback classes; they add no logic of their own.
     */
    public static final FragPointTransferConfirmBinding bindingOf(PointTransferConfirmFragment fragment) {
        return fragment.getBinding();
    }

    public static final PointTransferViewModel viewModelOf(PointTransferConfirmFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void showTransferResultOf(PointTransferConfirmFragment fragment, TransferResult result) {
        fragment.showTransferResult(result);
    }

    public static final void updatePasswordStateOf(PointTransferConfirmFragment fragment) {
        fragment.updatePasswordState();
    }

    /**
     * Adapts the dialog's click callback to a no-argument function; dialog and which are ignored.
     */
    public static final void onConfirmDialogPositive(Function0 onPositiveClick, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(onPositiveClick, "$onPositiveClick");
        onPositiveClick.invoke();
    }

    public final FragPointTransferConfirmBinding getBinding() {
        return (FragPointTransferConfirmBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final PointTransferViewModel getViewModel() {
        return (PointTransferViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Recomputed from the field's current text. It runs once at view creation and again after
     * every edit through the text watcher.
     */
    public final void updatePasswordState() {
        FragPointTransferConfirmBinding binding = getBinding();
        String password = binding.etPassword.getText().toString();
        ImageView imageView;
        // Empty text hides both the clear icon and the eye icon, and any text at all, even a
        // single space, shows them. For example, typing "1" shows both and enables confirm, and
        // deleting it hides them and disables confirm.
        if (password.length() == 0) {
            imageView = binding.ivClosePassword;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClosePassword");
            ViewUtils.hide(imageView);
            imageView = binding.ivEye;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivEye");
            ViewUtils.hide(imageView);
        } else {
            imageView = binding.ivClosePassword;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClosePassword");
            ViewUtils.show(imageView);
            imageView = binding.ivEye;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivEye");
            ViewUtils.show(imageView);
        }
        // The button uses the same emptiness test as the icons.
        binding.btnConfirm.setEnabled(password.length() > 0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed, and a recreated view registers new observers here.
        LiveData transferParamLiveData = getViewModel().getTransferParamLiveData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class TransferParamCallback extends Lambda implements Function1 {
            public final void handle(CheckTransferParam param) {
                // A null value is skipped and the previous texts stay on screen.
                if (param == null) {
                    return;
                }
                TextView tvName = PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvName;
                String name = param.getTarget().getName();
                // A missing name or phone number is shown as empty text.
                tvName.setText(name == null ? "" : name);
                TextView tvPhone = PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvPhone;
                String phoneNo = param.getTarget().getPhoneNo();
                tvPhone.setText(phoneNo != null ? phoneNo : "");
                // The amount is turned into a string, formatted by ViewUtils.formatPrice and then
                // wrapped by GoodsDetailUtils.toPriceText before it is shown.
                PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvAmount
                        .setText(GoodsDetailUtils.toPriceText(ViewUtils.formatPrice(String.valueOf(param.getAmount()))));
            }

            @Override
            public Object invoke(Object o) {
                handle((CheckTransferParam) o);
                return Unit.INSTANCE;
            }

            public TransferParamCallback() {
                super(1);
            }
        }
        TransferParamCallback transferParamCallback = new TransferParamCallback();
        transferParamLiveData.observe(lifecycleOwner, new LiveDataObserver(transferParamCallback));
        LiveData checkRsp = getViewModel().getInfoListLiveData();
        LifecycleOwner lifecycleOwner1 = getViewLifecycleOwner();
        final class NoticeListCallback extends Lambda implements Function1 {
            /**
             * Fills the four notice lines by index: missing positions become empty, and entries
             * after the fourth are not shown. For example, ["a", "b"] gives "a", "b", "", "".
             */
            public final void handle(List list) {
                TextView tvNotice1 = PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvNotice1;
                // A null list throws here, whereas the other observers skip null.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                String first = (String) CollectionsKt.getOrNull(list, 0);
                tvNotice1.setText(first == null ? "" : first);
                TextView tvNotice2 = PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvNotice2;
                String second = (String) CollectionsKt.getOrNull(list, 1);
                tvNotice2.setText(second == null ? "" : second);
                TextView tvNotice3 = PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvNotice3;
                String third = (String) CollectionsKt.getOrNull(list, 2);
                tvNotice3.setText(third == null ? "" : third);
                TextView tvNotice4 = PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).tvNotice4;
                String fourth = (String) CollectionsKt.getOrNull(list, 3);
                tvNotice4.setText(fourth != null ? fourth : "");
            }

            @Override
            public Object invoke(Object o) {
                handle((List) o);
                return Unit.INSTANCE;
            }

            public NoticeListCallback() {
                super(1);
            }
        }
        NoticeListCallback noticeListCallback = new NoticeListCallback();
        checkRsp.observe(lifecycleOwner1, new LiveDataObserver(noticeListCallback));
        LiveData uiState = getViewModel().getDetailsExpandedLiveData();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class PasswordVisibleCallback extends Lambda implements Function1 {
            /**
             * True shows the ic_eye icon and plain text, false shows ic_eyeflash and masks the
             * password; null is ignored.
             */
            public final void handle(Boolean visible) {
                if (visible == null) {
                    return;
                }
                boolean booleanValue = visible;
                PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).ivEye
                        .setImageResource(booleanValue ? R.drawable.ic_eye : R.drawable.ic_eyeflash);
                PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).etPassword
                        .setTransformationMethod(booleanValue ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the transformation method is
                // switched.
                PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).etPassword
                        .setSelection(PointTransferConfirmFragment.bindingOf(PointTransferConfirmFragment.this).etPassword.length());
            }

            @Override
            public Object invoke(Object o) {
                handle((Boolean) o);
                return Unit.INSTANCE;
            }

            public PasswordVisibleCallback() {
                super(1);
            }
        }
        PasswordVisibleCallback passwordVisibleCallback = new PasswordVisibleCallback();
        uiState.observe(lifecycleOwner2, new LiveDataObserver(passwordVisibleCallback));
        LiveData failureResult = getViewModel().getFailureResultLiveData();
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        final class TransferResultCallback extends Lambda implements Function1 {
            public final void handle(TransferResult result) {
                // Only non-null results reach showTransferResult, which itself ignores "success".
                if (result != null) {
                    PointTransferConfirmFragment.showTransferResultOf(PointTransferConfirmFragment.this, result);
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((TransferResult) o);
                return Unit.INSTANCE;
            }

            public TransferResultCallback() {
                super(1);
            }
        }
        TransferResultCallback transferResultCallback = new TransferResultCallback();
        failureResult.observe(lifecycleOwner3, new LiveDataObserver(transferResultCallback));
        FragPointTransferConfirmBinding binding = getBinding();
        TextView etPassword = binding.etPassword;
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        // Only afterTextChanged is used; the other two callbacks do nothing.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                PointTransferConfirmFragment.updatePasswordStateOf(PointTransferConfirmFragment.this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        // Each button gets its own LongRef, so the 700 ms throttle applies to each button
        // separately and a click on one never blocks another.
        binding.ivClosePassword.setOnClickListener(new ClearPasswordClickListener(new Ref.LongRef(), 700, binding));
        binding.ivEye.setOnClickListener(new PasswordVisibilityClickListener(new Ref.LongRef(), 700, this));
        // Sets the initial icon and button state, because the text watcher fires only on later
        // changes.
        updatePasswordState();
        getBinding().btnConfirm.setOnClickListener(new ConfirmClickListener(new Ref.LongRef(), 700, this));
    }

    /**
     * Shows a dialog with the given title and message. onConfirm is attached only to the positive
     * button, and the dialog returned by show() is told not to cancel on a touch outside it.
     */
    public final void showConfirmDialog(String title, String message, Function0<Unit> onConfirm) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        new ConfirmDialogBuilder(requireContext).setTitle(title).setMessage(message).setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmDialogPositive(onConfirm, dialog, which)).setCancelable(true).show().setCanceledOnTouchOutside(false);
    }

    /**
     * Turns a transfer result into a dialog; the result code decides whether a dialog appears and
     * which message it shows.
     */
    public final void showTransferResult(TransferResult result) {
        // A "success" result shows nothing.
        if (Intrinsics.areEqual(result.getResult(), "success")) {
            return;
        }

        String message;
        // A network error uses the app's own string, and any other code shows the result's
        // content, or empty text when it is null. For example, code "invalidPassword" with content
        // "Wrong password" shows that text.
        if (Intrinsics.areEqual(result.getResult(), "networkError")) {
            message = getString(R.string.point_transfer_network_error);
        } else {
            message = result.getContent();
            if (message == null) {
                message = "";
            }
        }
        Intrinsics.checkNotNullExpressionValue(message, "if (result.result == Tra\u2026ntent.orEmpty()\n        }");
        String title = result.getTitle();
        if (title == null) {
            title = "";
        }
        // Pressing confirm runs TransferResultAction, which performs the follow-up for this result
        // code, such as clearing the password on "invalidPassword".
        showConfirmDialog(title, message, new TransferResultAction(result, this));
    }
}
