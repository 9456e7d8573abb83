/*
 * Shows the outcome of a finished point transfer and lets the user close the screen. The view
 * model comes lazily from the host activity's ViewModelStore, factory and extras, so fragments of
 * that activity asking for the same class get one shared instance. onViewCreated observes the view
 * model's success result to fill four text views. It also wires the complete button through
 * DebouncedClickListener, which calls back into getViewModel.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.dorviria.mobile.domain.data.model.point.TargetData;
import com.dorviria.mobile.domain.data.model.point.TransferResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.ui2.ViewBindingBinder;
import databinding.FragPointTransferCompleteBinding;
import app.point.ui.PointTransferCompleteBaseFragment;

public final class PointTransferCompleteFragment extends PointTransferCompleteBaseFragment {
    /**
     * Property metadata handed to the delegate's getValue in getBinding.
     */
    public static final KProperty<?>[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(PointTransferCompleteFragment.class, "binding",
            "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragPointTransferCompleteBinding;", 0))};
    public static final int STABLE_FLAGS = 8;
    public final ReadOnlyProperty bindingDelegate;
    public final Lazy<PointTransferViewModel> viewModel;

    public PointTransferCompleteFragment() {
        super(R.layout.frag_point_transfer_complete);
        // The delegate calls this function with the fragment to get a
        // FragPointTransferCompleteBinding from ViewBindingBinder.
        ViewBindingBindReference bindFunction = new ViewBindingBindReference(new ViewBindingBinder(FragPointTransferCompleteBinding.class));
        bindingDelegate = new ViewBindingDelegate(bindFunction);
        // Nothing is resolved until the first getValue. The getters call requireActivity, so
        // getViewModel must only run once the fragment is attached.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointTransferViewModel.class),
                new ViewModelStoreGetter(this), new CreationExtrasGetter(null, this), new ViewModelFactoryGetter(this));
    }

    public final FragPointTransferCompleteBinding getBinding() {
        return (FragPointTransferCompleteBinding) bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final PointTransferViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData<TransferResult> data = getViewModel().getSuccessResultLiveData();
        // Using the view's lifecycle rather than the fragment's lets LiveData drop the observer
        // when the view is destroyed, so recreated views don't stack observers.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Missing values are shown as empty text.
        Function1<TransferResult, Unit> onResult = result -> {
            // A null result leaves the previous texts in place.
            if (result != null) {
                FragPointTransferCompleteBinding binding = getBinding();
                String amount = result.getAmount();
                binding.amountText.setText(amount == null ? "" : amount);
                TargetData target = result.getTarget();
                String name = target != null ? target.getName() : null;
                binding.targetNameText.setText(name == null ? "" : name);
                TargetData phoneTarget = result.getTarget();
                String phoneNo = phoneTarget != null ? phoneTarget.getPhoneNo() : null;
                binding.targetPhoneText.setText(phoneNo == null ? "" : phoneNo);
                String datetime = result.getDatetime();
                binding.datetimeText.setText(datetime == null ? "" : datetime);
            }
            return Unit.INSTANCE;
        };
        data.observe(owner, new FunctionObserver(onResult));
        View completeButton = getBinding().completeButton;
        LongRef lastClickTime = new LongRef();
        // Each onViewCreated gets a new LongRef starting at 0, so the 700 ms debounce restarts
        // with every new view.
        completeButton.setOnClickListener(new DebouncedClickListener(lastClickTime, 700L, this));
    }
}
