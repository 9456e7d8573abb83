/*
 * Click listener that navigates from the binding detail screen to the add-binding-city screen,
 * passing the car's type and number. It drops clicks that come too soon after the last navigation.
 * The shared LongRef holds the time of the last accepted click.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedClickListener implements View.OnClickListener {
    public final LongRef lastClickRef;
    public final long interval;
    public final BindingDetailFragment fragment;

    public DebouncedClickListener(LongRef lastClickRef, long j, BindingDetailFragment bindingDetailFragment) {
        this.lastClickRef = lastClickRef;
        this.interval = j;
        this.fragment = bindingDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With interval 700 and a last click at 1000, a tap at 1700 is
        // ignored and a tap at 1701 navigates.
        if (currentTime - this.lastClickRef.element > this.interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment)
                    .navigate(BindingDetailDirections.factory.toAddBindingCityFragment(BindingDetailFragment.access$getInfoViewModel$p(this.fragment).getCarType(), BindingDetailFragment.access$getInfoViewModel$p(this.fragment).getCarNum()));
            this.lastClickRef.element = currentTime;
        }
    }
}
