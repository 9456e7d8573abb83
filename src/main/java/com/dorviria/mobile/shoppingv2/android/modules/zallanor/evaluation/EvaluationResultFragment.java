/*
 * Shows a device's evaluation result built from navigation arguments and lets the user agree or
 * start over. onViewCreated copies the arguments into the view model, turns the price data into
 * display strings with nulls replaced by empty text, and hands them to showEvaluation. The two
 * buttons call the view model through listeners that ignore clicks arriving within 700 ms of the
 * last accepted one. Navigation events from the view model's result LiveData are turned into
 * NavController calls. The view model is reached lazily through a chain of small Function0 classes
 * that all share one cached store owner, and that owner is this fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceData;
import com.dorviria.mobile.shoppingv2.android.R;
import app.binding.GoodsEvaluationItemBinding;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationResultViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.ui2.ViewBindingBinder;

import format.DateFormatUtils;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.zallanor.ServiceDefaultsAlt;

import app.recycling.BaseEvaluationResultFragment;
import app.recycling.EvaluationResultFragmentArgs;

import util.ViewUtils;

/**
 * 行動回收-評估結果頁
 */
public final class EvaluationResultFragment extends BaseEvaluationResultFragment {
    /**
     * Single-entry array holding the reflective "binding" property, passed as the property
     * argument on every read through the delegate.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(EvaluationResultFragment.class, "binding",
            "getBinding()Lapp/binding/GoodsEvaluationItemBinding;", 0))};

    //region view binding
    public final ReadOnlyProperty bindingProperty;
    /**
     * Each call reads through bindingProperty, passing this fragment and entry 0 of
     * bindingProperties.
     */
    public final GoodsEvaluationItemBinding getBinding() {
        return (GoodsEvaluationItemBinding) bindingProperty.getValue(this, bindingProperties[0]);
    }
    //endregion

    //region View
    // 頁面參數
    public final NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EvaluationResultFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Built in the constructor; nothing is created until getViewModel first reads it.
     */
    public final Lazy viewModelLazy;

    /**
     * The owner chain runs FragmentProvider, which returns this fragment, into StoreOwnerProvider,
     * which casts it. The resulting ownerLazy is shared by the store, extras and factory
     * providers, so all three resolve the same owner.
     */
    public EvaluationResultFragment() {
        super(R.layout.frag_evaluation_result);
        bindingProperty = new ViewBindingDelegate(new ViewBindingFunction(new ViewBindingBinder(GoodsEvaluationItemBinding.class)));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE caches the owner without synchronization, so first access must
        // not race across threads.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // A null extras provider makes CreationExtrasProvider fall back to the owner's default
        // creation extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EvaluationResultViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    /**
     * The first call creates the view model in the owner's ViewModelStore or fetches the one
     * already there; later calls return the cached instance.
     */
    public final EvaluationResultViewModel getViewModel() {
        return (EvaluationResultViewModel) viewModelLazy.getValue();
    }
    /**
     * Observing with the view lifecycle owner ties delivery to the fragment's view rather than to
     * the fragment itself.
     */
    public final void observeNavigation(final NavController navController, LiveData navigation) {
        navigation.observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<NavDirections, Unit>() {
            @Override
            public Unit invoke(NavDirections result) {
                // ServiceDefaultsAlt.INSTANCE is treated as a request to go back; any other value
                // is handed to navigate as a NavDirections.
                if (Intrinsics.areEqual(result, ServiceDefaultsAlt.INSTANCE))
                    navController.navigateUp();
                else
                    navController.navigate(result);
                return Unit.INSTANCE;
            }
        }));
    }
    /**
     * Arguments are parsed on first access; ArgumentsProvider throws IllegalStateException if the
     * fragment has no arguments bundle.
     */
    public final EvaluationResultFragmentArgs getArgs() {
        return (EvaluationResultFragmentArgs) navArgsLazy.getValue();
    }
    //endregion

    /** 顯示評估結果 */
    public final void showEvaluation(String modelPhotoURL, CharSequence priceString, String evaluationText,
        boolean isAllowRecycle, String feeRemark) {
        // 手機圖片
        Glide.with(requireContext())
            .load(modelPhotoURL)
            .placeholder(R.drawable.main_page_load_default)
            .into(getBinding().phoneImage);

        // 評估結果文字
        getBinding().priceText.setText(priceString);
        getBinding().evaluationText.setText(evaluationText);

        // There is no else branch, so when recycling is allowed the agree and re-evaluate views
        // keep whatever the layout gives them.
        if (!isAllowRecycle) {
            // 無法回收，則隱藏同意按鈕並改變重新評估按鈕樣式
            ViewUtils.gone(getBinding().agreeText);
            getBinding().reEvaluateText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_common_r3));
            getBinding().reEvaluateText.setTextColor(Color.WHITE);
        }
        // 備註訊息
        getBinding().noteText.setText(feeRemark);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 準備ViewModel
        getViewModel().setDeviceModelInfo(getArgs().getDeviceModelInfo());
        // The view model is filled with the price data, device info and exam IDs before any
        // listener is attached, so a click can never reach it unset.
        getViewModel().setDevicePriceData(getArgs().getPriceData());
        getViewModel().setExamIDs(getArgs().getExamIDs());

        // 載入評估結果
        DevicePriceData modelInfo = getArgs().getPriceData();

        String modelPhotoURL = modelInfo.getModelImageURL();
        // Null becomes an empty string, so Glide always receives a non-null model.
        if (modelPhotoURL == null) {
            modelPhotoURL = "";
        }

        // The recycle flag picks the text. For example, when getCanRecycle is false the fixed
        // label is used even if a price is present, and when it is true a null price then becomes
        // "".
        String priceString = modelInfo.getCanRecycle() ? modelInfo.getPrice() : "\u7121\u6cd5\u56de\u6536";
        if (priceString == null) {
            priceString = "";
        }

        // The price text becomes the CharSequence that showEvaluation puts into priceText.
        CharSequence priceText = DateFormatUtils.format(priceString);


        String brandName = modelInfo.getBrandName();
        if (brandName == null) {
            brandName = "";
        }
        String modelName = modelInfo.getModelName();
        if (modelName == null) {
            modelName = "";
        }

        // Brand and model, each already defaulted to "", fill the two format arguments of the
        // string resource.
        String evaluationText = getString(R.string.recycling_evaluation_price, brandName, modelName);

        String feeRemark = modelInfo.getAnnotationText();
        if (feeRemark == null) {
            feeRemark = "";
        }
        // The same getCanRecycle flag that chose the price label also decides whether the agree
        // button is hidden.
        showEvaluation(modelPhotoURL, priceText, evaluationText, modelInfo.getCanRecycle(), feeRemark);

        // Each listener gets its own LongRef starting at 0, so the first click always passes the
        // now - 0 > 700 check.
        getBinding().agreeText.setOnClickListener(new AgreeClickListener(new Ref.LongRef(), 700L, this));

        getBinding().reEvaluateText.setOnClickListener(new DisagreeClickListener(new Ref.LongRef(), 700L, this));

        // This runs inside onViewCreated because observeNavigation needs the view lifecycle owner,
        // which exists only once a view has been created.
        observeNavigation(FragmentKt.findNavController(this), getViewModel().getResultLiveData());
    }

    /**
     * Supplies the fragment's arguments bundle to NavArgsLazy; it fails loudly instead of
     * returning null.
     */
    private static final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
        private final Fragment fragment;

        public final Bundle invoke() {
            Bundle arguments = this.fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            } else {
                return arguments;
            }
        }

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the owner's default factory when the owner implements
     * HasDefaultViewModelProviderFactory and gives a non-null one; otherwise it uses the
     * fragment's own default factory.
     */
    private static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final Lazy ownerLazy;
        private final Fragment fragment;

        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }

            if (factoryOwner != null) {
                ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
            return this.fragment.getDefaultViewModelProviderFactory();
        }

        public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }
    }


    /**
     * Returns the supplied provider's extras if there are any; otherwise it uses the owner's
     * default extras, or CreationExtras.Empty when the owner has no defaults.
     */
    private static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        private final Function0 provider;
        private final Lazy ownerLazy;

        public final CreationExtras invoke() {
            if (this.provider != null) {
                CreationExtras extras = (CreationExtras) this.provider.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }

        public CreationExtrasProvider(Function0 provider, Lazy ownerLazy) {
            super(0);
            this.provider = provider;
            this.ownerLazy = ownerLazy;
        }
    }

    /**
     * Resolves the shared owner and returns its ViewModelStore, which holds the view model.
     */
    private static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final Lazy ownerLazy;

        public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }

        public ViewModelStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }
    }

    /**
     * Casts whatever the wrapped provider returns, so a value that is not a ViewModelStoreOwner
     * fails with ClassCastException.
     */
    private static final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        private final Function0 provider;

        public StoreOwnerProvider(Function0 provider) {
            super(0);
            this.provider = provider;
        }

        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Start of the owner chain; it always returns the fragment it was built with.
     */
    private static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        private final Fragment fragment;

        public final Fragment invoke() {
            return this.fragment;
        }

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Adapts ViewBindingBinder.bind to the Function1 shape that ViewBindingDelegate takes.
     */
    private static final class ViewBindingFunction implements Function1<Fragment, ViewBinding> {
        private final ViewBindingBinder receiver;

        public final ViewBinding invoke(Fragment p0) {
            return this.receiver.bind(p0);
        }

        public ViewBindingFunction(ViewBindingBinder binder) {
            this.receiver = binder;
        }
    }


    /**
     * On an accepted click it asks the view model to submit the order.
     */
    private static final class AgreeClickListener implements View.OnClickListener {
        private final Ref.LongRef lastClickTime;
        private final long delay;
        private final EvaluationResultFragment fragment;

        @Override
        public final void onClick(View v) {
            final long now = System.currentTimeMillis();
            // A click is accepted only when more than delay ms have passed since the last accepted
            // one. For example, with an accepted click at 10000 ms, a click at 10700 is dropped
            // (700 is not > 700) and one at 10701 is accepted.
            if (now - this.lastClickTime.element > this.delay) {
                EvaluationResultFragment.viewModelOf(this.fragment).submitOrder();
                // The timestamp moves only on accepted clicks, so a burst of rejected taps does
                // not extend the wait.
                this.lastClickTime.element = now;
            }

        }

        public AgreeClickListener(Ref.LongRef lastClickTime, long delay, EvaluationResultFragment fragment) {
            this.lastClickTime = lastClickTime;
            this.delay = delay;
            this.fragment = fragment;
        }
    }

    /**
     * Uses the same 700 ms throttle as AgreeClickListener, but an accepted click calls resetResult
     * on the view model.
     */
    private static final class DisagreeClickListener implements View.OnClickListener {
        private final Ref.LongRef lastClickTime;
        private final long delay;
        private final EvaluationResultFragment fragment;

        @Override
        public final void onClick(View v) {
            final long now = System.currentTimeMillis();
            if (now - this.lastClickTime.element > this.delay) {
                EvaluationResultFragment.viewModelOf(this.fragment).resetResult();
                this.lastClickTime.element = now;
            }

        }

        public DisagreeClickListener(Ref.LongRef lastClickTime, long delay, EvaluationResultFragment fragment) {
            this.lastClickTime = lastClickTime;
            this.delay = delay;
            this.fragment = fragment;
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer by forwarding each value to the wrapped
     * function.
     */
    private static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object o) {
            // Equality depends only on the wrapped function, so two wrappers around the same
            // function count as the same observer.
            if (o instanceof Observer && o instanceof FunctionAdapter) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        public FunctionObserver(Function1 function) {
            this.function = function;
        }
    }



    /**
     * Static accessor that the click listeners use to reach the fragment's view model.
     */
    public static final EvaluationResultViewModel viewModelOf(EvaluationResultFragment fragment) {
        return fragment.getViewModel();
    }
}
