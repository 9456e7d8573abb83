/*
 * Shows a sheet dialog listing video promotions and, when one is tapped, closes itself and hands
 * that promotion's action to PageType for navigation. Companion.newInstance stores the list in the
 * fragment arguments under "promotions". onViewCreated reads that list back, builds a
 * PromotionsAdapter whose click callback calls navigate, and wires the close button. The sheet
 * also dismisses itself as soon as picture-in-picture mode turns on, so it never shows over the
 * shrunken window.
 */
package app.live.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.action.PageType;
import app.dialog2.SheetDialogFragment;
import app.ui2.ViewBindingBinder;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.live.VideoPromotions;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.databinding.LivePromotionsBinding;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LivePromotionsDialogFragment extends SheetDialogFragment {
    /**
     * Holds the single property reference for binding. getBinding passes entry 0 to the delegate's
     * getValue, so this array must stay in step with that call.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(LivePromotionsDialogFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/LivePromotionsBinding;", 0))};
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set once in the static initializer to the class's simple name and read through
     * Companion.getTAG.
     */
    @NotNull
    public static final String TAG;
    /**
     * The delegate builds the binding from this fragment through ViewBindingBinder for
     * LivePromotionsBinding. Read it only through getBinding.
     */
    @NotNull
    public final ReadOnlyProperty binding$delegate = new ViewBindingDelegate((Function1<Fragment, ViewBinding>) new ViewBindingBinder(LivePromotionsBinding.class)::bind);

    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final String getTAG() {
            return LivePromotionsDialogFragment.TAG;
        }

        @NotNull
        public final LivePromotionsDialogFragment newInstance(@NotNull List<VideoPromotions> promotions) {
            Intrinsics.checkNotNullParameter(promotions, "promotions");
            LivePromotionsDialogFragment livePromotionsDialogFragment = new LivePromotionsDialogFragment();
            livePromotionsDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("promotions", promotions)));
            return livePromotionsDialogFragment;
        }
    }

    static {
        String simpleName = LivePromotionsDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "LivePromotionsDialogFrag…nt::class.java.simpleName");
        TAG = simpleName;
    }

    public LivePromotionsDialogFragment() {
        super(R.layout.live_promotions);
    }

    // Ignores repeated clicks within 700 ms of the last handled one.
    private static void handleCloseClick(LongRef longRef, LivePromotionsDialogFragment livePromotionsDialogFragment, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The LongRef starts at 0, so the first click always passes. For example, a click at
        // 1,000,000 ms gives a gap of 1,000,000 and dismisses, while a second click at 1,000,400
        // gives 400 and is ignored.
        if (currentTimeMillis - longRef.element > ((long) 700)) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            livePromotionsDialogFragment.dismiss();
            longRef.element = currentTimeMillis;
        }
    }

    public final LivePromotionsBinding getBinding() {
        return (LivePromotionsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Dismisses the sheet first, then resolves the promotion's action against the hosting
     * activity, passing along the activity's simple class name as well.
     */
    public final void navigate(VideoPromotions promotions) {
        dismiss();
        FragmentActivity activity = requireActivity();
        ActionResult action = promotions.getAction();
        String simpleName = requireActivity().getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "requireActivity()::class.java.simpleName");
        PageType.Companion.handleAction(activity, action, false, simpleName, null, null);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean enabled) {
        if (enabled) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        ArrayList parcelableArrayList;
        List list;
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // Missing arguments, no "promotions" entry or a null result from toList all fall back to
        // an empty list, so the sheet opens with no rows and does not fail.
        if (arguments == null || (parcelableArrayList = arguments.getParcelableArrayList("promotions")) == null
                || (list = CollectionsKt.toList(parcelableArrayList)) == null) {
            list = CollectionsKt.emptyList();
        }
        // Each row click goes through the row's own debounce and then calls navigate with the
        // promotion that was tapped.
        getBinding().promotionList.setAdapter(new PromotionsAdapter(list, promotion -> {
            navigate((VideoPromotions) promotion);
            return Unit.INSTANCE;
        }));
        RecyclerView recyclerView = getBinding().promotionList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.promotionList");
        limitRecyclerHeight(recyclerView, ViewUtils.dpToPx(50.0f), ViewUtils.dpToPx(64.0f));
        View closeButton = getBinding().closeButton;
        // A single LongRef is created for each view creation and shared by every click on the
        // close button, so the 700 ms window is measured across all of that button's clicks.
        LongRef longRef = new LongRef();
        closeButton.setOnClickListener(clickedView -> handleCloseClick(longRef, this, clickedView));
    }
}
