/*
 * Runs the point-transfer input screen, where the user types a name, phone and amount, or picks a
 * saved target, and submits. In onViewCreated it subscribes to the view model's LiveData to fill
 * the available points, the info lines and the target link, and to lock the fields when a target
 * is selected. It then attaches text watchers and 700 ms debounced click listeners that call back
 * into the view model. A transfer-check result arrives through LiveData. Unless it is "pass", it
 * opens either a sheet for choosing among several matched targets or a confirm dialog. The static
 * helpers ending in "Of" let this package's listener classes reach the binding, the view model and
 * these steps.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import base.BannerItem;

import app.ui2.ViewBindingBinder;

import com.dorviria.mobile.domain.data.model.point.CheckTransferResult;
import com.dorviria.mobile.domain.data.model.point.TargetData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;
import com.dorviria.ui.bottomsheet.ImageRadioBottomSheetV2;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import databinding.FragPointTransferInputBinding;

import app.text.ConfirmDialogBuilder;

import app.text.DimenUtils;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import message.MessageBuilder;
import message.MessageShower;

public final class PointTransferInputFragment extends BannerItem {
    /**
     * Property metadata for the binding delegate; entry 0 is passed to getValue so the delegate
     * knows which property it serves.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(PointTransferInputFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragPointTransferInputBinding;", 0))};
    public static final int FIELD_COUNT = 8;
    public final ReadOnlyProperty binding;
    /**
     * Resolved on the first getViewModel call. The store comes from the host activity, so other
     * fragments of that activity asking for the same class get the same instance, and it outlives
     * this fragment's view.
     */
    public final Lazy viewModel;

    public PointTransferInputFragment() {
        super(R.layout.frag_point_transfer_input);
        // The binder is wrapped as a function so the delegate can build the binding from this
        // fragment when it is first read.
        BindingFunction bindingFunction = new BindingFunction(new ViewBindingBinder(FragPointTransferInputBinding.class));
        this.binding = new ViewBindingDelegate(bindingFunction);
        // The three providers supply the store (the activity's), the creation extras and the
        // factory. This lazy must not be read before the fragment is attached, because the store
        // provider calls requireActivity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointTransferViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    public static final void handleCheckResultOf(PointTransferInputFragment fragment, CheckTransferResult.RtnData rtnData) {
        fragment.handleCheckResult(rtnData);
    }

    public static final FragPointTransferInputBinding getBindingOf(PointTransferInputFragment fragment) {
        return fragment.getBinding();
    }

    public static final PointTransferViewModel getViewModelOf(PointTransferInputFragment fragment) {
        return fragment.getViewModel();
    }

    public static final boolean validatePhoneOf(PointTransferInputFragment fragment, String phone) {
        return fragment.validatePhone(phone);
    }

    public static final void showTargetSheetOf(PointTransferInputFragment fragment) {
        fragment.showTargetSheet();
    }

    public static final void onInputChangedStatic(PointTransferInputFragment fragment) {
        fragment.updateFieldState();
    }

    /**
     * Runs the given callback on the dialog's positive button; the dialog and button index are
     * ignored.
     */
    public static final void showConfirmDialog$lambda$15(Function0 function0, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(function0, "$onPositiveClick");
        function0.invoke();
    }

    /**
     * Picks the reaction from the result's check code. "pass" does nothing, "multiTarget" opens
     * the chooser with the matched list, and any other code shows a dialog. For "networkError" the
     * dialog uses a local string in place of the server's content. A null title or content becomes
     * "". For example, a result with code "fail", title null and content "X" gives a dialog with
     * an empty title and message "X".
     */
    public final void handleCheckResult(CheckTransferResult.RtnData rtnData) {
        if (Intrinsics.areEqual(rtnData.getCheckResult(), "pass")) {
            return;
        }
        if (Intrinsics.areEqual(rtnData.getCheckResult(), "multiTarget")) {
            showMultiTargetSheet(rtnData.getMultiTargetList());
            return;
        }
        String content = Intrinsics.areEqual(rtnData.getCheckResult(), "networkError") ? getString(R.string.point_transfer_network_error) : rtnData.getContent();
        if (content == null) {
            content = "";
        }
        String title = rtnData.getTitle();
        // TransferResultAction receives the full result and runs only when the user presses the
        // positive button.
        showConfirmDialog(title != null ? title : "", content, new TransferResultAction(rtnData, this));
    }

    public final FragPointTransferInputBinding getBinding() {
        // Reads through the delegate. It is valid only while the fragment has a view, which is why
        // the observers below use the view lifecycle.
        return (FragPointTransferInputBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    public final PointTransferViewModel getViewModel() {
        return (PointTransferViewModel) this.viewModel.getValue();
    }

    // Returns true when the phone number is invalid, after showing an error message.
    public final boolean validatePhone(String phone) {
        // Rejects numbers shorter than ten characters or not starting with "09". "0912345678"
        // passes and returns false, while "091234567" (nine characters) and "0812345678" both show
        // the error and return true. Longer numbers that start with "09" are accepted.
        if (phone.length() < 10 || !StringsKt.startsWith(phone, "09", false)) {
            // requireView throws if the fragment has no view. The caller runs from a click on that
            // view, so one exists.
            View view = requireView();
            Intrinsics.checkNotNullExpressionValue(view, "requireView()");
            MessageShower.show(new MessageBuilder.MessageConfig(R.string.point_transfer_phone_number_error, null), view);
            return true;
        }
        return false;
    }

    /**
     * Shows a dialog that Back can close but a tap outside cannot. Only the positive button runs
     * the callback; cancelling runs nothing.
     */
    public final void showConfirmDialog(String title, String message, final Function0<Unit> onPositiveClick) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        new ConfirmDialogBuilder(requireContext).setTitle(title).setMessage(message).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PointTransferInputFragment.showConfirmDialog$lambda$15(onPositiveClick, dialogInterface, which);
            }
        }).setCancelable(true).show().setCanceledOnTouchOutside(false);
    }

    /**
     * Builds a radio-style sheet with one row per matched target, in list order. Each row's click
     * sets the bottom button's listener to confirm that row's target, so the confirm button acts
     * on the last row picked.
     */
    public final void showMultiTargetSheet(final List<TargetData> targets) {
        final class MultiTargetSheetBuilder extends Lambda implements Function1 {
            MultiTargetSheetBuilder() {
                super(1);
            }

            public final void build(ImageRadioBottomSheetV2.Param param) {
                Intrinsics.checkNotNullParameter(param, "$this$build");
                param.setTitle(FragmentResourceUtils.getString(PointTransferInputFragment.this, R.string.point_transfer_select_multi_target_title));
                param.setTitleColor(FragmentResourceUtils.getColor(PointTransferInputFragment.this, R.color.gray_454545));
                param.setEnabled(true);
                for (TargetData data : targets) {
                    // Every row gets the same param and full list, so a click can reach the bottom
                    // button and fetch its target by position.
                    param.addItem(new TargetItemBuilder(data, param, PointTransferInputFragment.this, targets));
                }
                param.cancelButton(ConfirmButtonConfigurer.INSTANCE);
            }

            @Override
            public Object invoke(Object o) {
                build((ImageRadioBottomSheetV2.Param) o);
                return Unit.INSTANCE;
            }
        }
        // Shown on the parent fragment manager with no tag.
        ImageRadioBottomSheetV2.Companion.build(new MultiTargetSheetBuilder()).show(getParentFragmentManager(), null);
    }

    /**
     * Shows the saved targets, with one deletable row per entry. The list is read once here. Row
     * indices are positions in that snapshot and are later passed back to the view model's select
     * and remove calls, so they only match while the view model's list is unchanged.
     */
    public final void showTargetSheet() {
        final List<TargetData> targets = getViewModel().getTargets();
        final class TargetSheetBuilder extends Lambda implements Function1 {
            TargetSheetBuilder() {
                super(1);
            }

            public final void build(DeleteStyleBottomSheet.Param param) {
                Intrinsics.checkNotNullParameter(param, "$this$build");
                param.setTitle(FragmentResourceUtils.getString(PointTransferInputFragment.this, R.string.point_transfer_select_target_title));
                param.setTitleColor(FragmentResourceUtils.getColor(PointTransferInputFragment.this, R.color.gray_454545));
                // Counts from 0, so the row for the first target carries index 0. This must match
                // the view model's getSelectedTargetIndex for the checked mark to land on the
                // right row.
                int index = 0;
                for (TargetData data : targets) {
                    param.addItem(new TargetRowBuilder(data, index, PointTransferInputFragment.this));
                    index++;
                }
                // A cancel-style bordered button with 15 dp side padding and 10 dp vertical
                // padding; the other arguments are passed as given.
                BasicBottomSheet.BottomButton bottom = new BasicBottomSheet.BottomButton(BasicBottomSheet.ButtonType.CANCEL_BORDER, null, 0, true, new Rect(DimenUtils.dpToPx(15), DimenUtils.dpToPx(10), DimenUtils.dpToPx(15), DimenUtils.dpToPx(10)), 6, null);
                // The shared listener only closes the sheet.
                bottom.setListener(DismissButtonListener.INSTANCE);
                param.setBottomButton(bottom);
            }

            @Override
            public Object invoke(Object o) {
                build((DeleteStyleBottomSheet.Param) o);
                return Unit.INSTANCE;
            }
        }
        DeleteStyleBottomSheet.companion.create(new TargetSheetBuilder()).show(getParentFragmentManager(), null);
    }

    // Shows the clear icons of non-empty fields and enables "next" only when all fields are filled.
    public final void updateFieldState() {
        FragPointTransferInputBinding binding = getBinding();
        String name = binding.etName.getText().toString();
        String phone = binding.etPhone.getText().toString();
        String amount = binding.amountInput.getText().toString();
        // The default applies unless a field is empty. With name "Amy", phone "" and amount "100",
        // the phone icon hides, the other two show, and "next" is disabled.
        boolean allFilled = true;
        if (name.length() == 0) {
            ImageView ivCloseName = binding.ivCloseName;
            Intrinsics.checkNotNullExpressionValue(ivCloseName, "ivCloseName");
            ViewUtils.hide(ivCloseName);
        } else {
            ImageView ivCloseName = binding.ivCloseName;
            Intrinsics.checkNotNullExpressionValue(ivCloseName, "ivCloseName");
            ViewUtils.show(ivCloseName);
        }
        if (phone.length() == 0) {
            ImageView ivClosePhone = binding.ivClosePhone;
            Intrinsics.checkNotNullExpressionValue(ivClosePhone, "ivClosePhone");
            ViewUtils.hide(ivClosePhone);
        } else {
            ImageView ivClosePhone = binding.ivClosePhone;
            Intrinsics.checkNotNullExpressionValue(ivClosePhone, "ivClosePhone");
            ViewUtils.show(ivClosePhone);
        }
        if (amount.length() == 0) {
            ImageView ivCloseAmount = binding.ivCloseAmount;
            Intrinsics.checkNotNullExpressionValue(ivCloseAmount, "ivCloseAmount");
            ViewUtils.hide(ivCloseAmount);
        } else {
            ImageView ivCloseAmount = binding.ivCloseAmount;
            Intrinsics.checkNotNullExpressionValue(ivCloseAmount, "ivCloseAmount");
            ViewUtils.show(ivCloseAmount);
        }
        // This is the same as requiring all three fields to be non-empty; any one empty field
        // disables "next".
        if (!(name.length() > 0) || !(phone.length() > 0) || !(amount.length() > 0)) {
            allFilled = false;
        }
        binding.nextText.setEnabled(allFilled);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every observer is tied to getViewLifecycleOwner(). Updates stop when the view is
        // destroyed, and a recreated view registers fresh observers instead of stacking them on
        // the fragment's lifecycle.
        Intrinsics.checkNotNullParameter(view, "view");
        final class PointAvailableObserver extends Lambda implements Function1 {
            PointAvailableObserver() {
                super(1);
            }

            public final void update(String pointAvailable) {
                // The text is shown exactly as the view model supplies it.
                PointTransferInputFragment.this.getBinding().pointAvailableText.setText(pointAvailable);
            }

            @Override
            public Object invoke(Object obj) {
                update((String) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getPointAvailableLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new PointAvailableObserver()));
        final class InfoListObserver extends Lambda implements Function1 {
            InfoListObserver() {
                super(1);
            }

            public final void update(List<String> it) {
                TextView textView = PointTransferInputFragment.this.getBinding().infoText1;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Fills at most four info lines from the list's first four entries, and anything
                // further is ignored. A missing entry blanks its line: a two-item list sets
                // infoText3 and infoText4 to "".
                String info1 = CollectionsKt.getOrNull(it, 0);
                if (info1 == null) {
                    info1 = "";
                }
                textView.setText(info1);
                String info2 = CollectionsKt.getOrNull(it, 1);
                PointTransferInputFragment.this.getBinding().infoText2.setText(info2 == null ? "" : info2);
                String info3 = CollectionsKt.getOrNull(it, 2);
                PointTransferInputFragment.this.getBinding().infoText3.setText(info3 == null ? "" : info3);
                String info4 = CollectionsKt.getOrNull(it, 3);
                PointTransferInputFragment.this.getBinding().infoText4.setText(info4 != null ? info4 : "");
            }

            @Override
            public Object invoke(Object obj) {
                update((List) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getInfoListLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new InfoListObserver()));
        final class HasTargetsObserver extends Lambda implements Function1 {
            HasTargetsObserver() {
                super(1);
            }

            public final void update(Boolean hasTargets) {
                // Both null and false hide the target link; only TRUE shows it.
                if (Intrinsics.areEqual(hasTargets, Boolean.TRUE)) {
                    TextView tvTarget = PointTransferInputFragment.this.getBinding().tvTarget;
                    Intrinsics.checkNotNullExpressionValue(tvTarget, "binding.tvTarget");
                    ViewUtils.show(tvTarget);
                } else {
                    TextView tvTarget = PointTransferInputFragment.this.getBinding().tvTarget;
                    Intrinsics.checkNotNullExpressionValue(tvTarget, "binding.tvTarget");
                    ViewUtils.hide(tvTarget);
                }
            }

            @Override
            public Object invoke(Object obj) {
                update((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getHasTargetsLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new HasTargetsObserver()));
        final class SelectedTargetObserver extends Lambda implements Function1 {
            SelectedTargetObserver() {
                super(1);
            }

            // A selected target fills name and phone and locks both fields.
            public final void update(TargetData targetData) {
                FragPointTransferInputBinding binding = PointTransferInputFragment.this.getBinding();
                EditText editText = binding.etName;
                String phoneText = "";
                // With no target, the name field goes back to person-name input and the phone
                // field to numeric input, and both are enabled. With a target, both get TYPE_NULL
                // and are disabled, so the filled values cannot be edited.
                editText.setInputType(targetData == null ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME : InputType.TYPE_NULL);
                editText.setEnabled(targetData == null);
                String name;
                // A null target or a null name both put "" in the field, so clearing the selection
                // empties it.
                if (targetData == null || (name = targetData.getName()) == null) {
                    name = "";
                }
                editText.setText(name);
                EditText editText2 = binding.etPhone;
                String phoneNo = null;
                editText2.setInputType(targetData == null ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL);
                editText2.setEnabled(targetData == null);
                if (targetData != null) {
                    phoneNo = targetData.getPhoneNo();
                }
                if (phoneNo != null) {
                    phoneText = phoneNo;
                }
                // Writing text fires the name and phone watchers, so the clear icons and "next"
                // follow the filled or emptied values.
                editText2.setText(phoneText);
            }

            @Override
            public Object invoke(Object obj) {
                update((TargetData) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getSelectedTargetLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new SelectedTargetObserver()));
        final class CheckResultObserver extends Lambda implements Function1 {
            CheckResultObserver() {
                super(1);
            }

            public final void update(CheckTransferResult.RtnData rtnData) {
                // Null values are skipped; only a non-null result reaches handleCheckResult.
                if (rtnData != null) {
                    PointTransferInputFragment.this.handleCheckResult(rtnData);
                }
            }

            @Override
            public Object invoke(Object obj) {
                update((CheckTransferResult.RtnData) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getCheckResultLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new CheckResultObserver()));
        final class AmountObserver extends Lambda implements Function1 {
            AmountObserver() {
                super(1);
            }

            public final void update(String amount) {
                // A null amount leaves the field untouched. A non-null one is written through
                // setText, so it passes through the amount watcher and is cut to four digits and
                // reformatted.
                if (amount != null) {
                    PointTransferInputFragment.this.getBinding().amountInput.setText(amount);
                }
            }

            @Override
            public Object invoke(Object obj) {
                update((String) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getAmountLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new AmountObserver()));
        FragPointTransferInputBinding binding = getBinding();
        TextView etName = binding.etName;
        Intrinsics.checkNotNullExpressionValue(etName, "etName");
        // The name and phone watchers only refresh field state; they do not filter input the way
        // the amount watcher does.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                PointTransferInputFragment.this.updateFieldState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        TextView etPhone = binding.etPhone;
        Intrinsics.checkNotNullExpressionValue(etPhone, "etPhone");
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                PointTransferInputFragment.this.updateFieldState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The amount field gets its own watcher, which cleans the text before refreshing field
        // state.
        binding.amountInput.addTextChangedListener(new AmountTextWatcher(binding, this));
        // Each listener gets its own LongRef, so the 700 ms windows are independent: clearing the
        // name does not block an immediate tap on the phone clear icon.
        binding.ivCloseName.setOnClickListener(new ClearNameClickListener(new Ref.LongRef(), 700L, binding, this));
        binding.ivClosePhone.setOnClickListener(new ClearPhoneClickListener(new Ref.LongRef(), 700L, binding, this));
        binding.ivCloseAmount.setOnClickListener(new ClearAmountClickListener(new Ref.LongRef(), 700L, binding));
        // Sets icon visibility and the "next" state once, before any text change, so the screen
        // starts consistent with the fields' current text.
        updateFieldState();
        getBinding().tvTarget.setOnClickListener(new TargetSelectClickListener(new Ref.LongRef(), 700L, this));
        // Submission and phone checking happen in SubmitClickListener; the button is enabled only
        // while all three fields are non-empty.
        getBinding().nextText.setOnClickListener(new SubmitClickListener(new Ref.LongRef(), 700L, this));
    }

}
