/*
 * Shows the outcome of a recycling order submission as a list, with a done button below it. The
 * constructor only wires lazies for the view model, list adapter and navigation arguments, so none
 * of them exist until first use. When the view is created, the list is bound to the adapter and
 * the view model's final result is observed into it. The submission result from the arguments is
 * then handed to the view model, and the done button navigates onward with click throttling.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycling.evaluation.EvaluationAdapter;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.viewmodel.OrderSubmitViewModel;

import app.binding.RecyclingOrderSubmitBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.recycling.BaseRecyclingOrderSubmitFragment;
import app.recycling.RecyclingOrderSubmitFragmentArgs;

/**
 * 回收评估 訂單送出結果頁
 */
public final class RecyclingOrderSubmitFragment extends BaseRecyclingOrderSubmitFragment {

    /**
     * Stored in this fragment's own ViewModelStore, because the owner lazy resolves to the
     * fragment itself through FragmentProvider.
     */
    public final Lazy viewModel;
    public final Lazy adapter;
    public final NavArgsLazy args;
    /**
     * Cached between getBinding calls and cleared in onDestroyView, so each view instance gets its
     * own binding.
     */
    private RecyclingOrderSubmitBinding viewBinding;

    public RecyclingOrderSubmitFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips synchronization, so this lazy is meant to be read from one thread only. The
        // same lazy feeds the store, extras and factory providers, so all three use one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderSubmitViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
        adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
        // Arguments are parsed on the first getArgs call. A fragment without arguments throws
        // IllegalStateException at that point.
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RecyclingOrderSubmitFragmentArgs.class), new ArgumentsProvider(this));
    }

    public final RecyclingOrderSubmitBinding getBinding() {
        if (viewBinding == null) {
            // Inflated without a parent, so onCreateView hands back an unattached root for the
            // fragment to attach.
            viewBinding = RecyclingOrderSubmitBinding.inflate(getLayoutInflater());
        }
        return viewBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy. The adapter and view model outlive
        // it and are reused by the next view.
        viewBinding = null;
    }

    public final EvaluationAdapter getAdapter() {
        return (EvaluationAdapter) adapter.getValue();
    }

    public final RecyclingOrderSubmitFragmentArgs getArgs() {
        return (RecyclingOrderSubmitFragmentArgs) args.getValue();
    }

    public final OrderSubmitViewModel getViewModel() {
        return (OrderSubmitViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getBinding().rvOrderSubmit;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getAdapter());
        LiveData items = getViewModel().getFinalResult();
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a recreated view does not leave an earlier observer active.
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1<List, Unit> onItems = list -> {
            getAdapter().submitList(list);
            return Unit.INSTANCE;
        };
        items.observe(owner, new LiveDataObserver(onItems));
        // Runs on every view creation, so the view model receives the same submission result again
        // after the view is recreated.
        getViewModel().showResult(getArgs().getOrderSubmitResult());
        View doneButton = getBinding().tvDone;
        // Each view gets a new timestamp starting at 0, so the first tap on a fresh view always
        // navigates and later taps within 700 ms are ignored.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        doneButton.setOnClickListener(new ClickThrottleListener(lastClickTime, 700L));
    }
}
