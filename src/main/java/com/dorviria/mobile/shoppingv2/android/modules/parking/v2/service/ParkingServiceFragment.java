/*
 * Runs the parking service agreement screen. The confirm button is enabled only while the
 * agreement checkbox is checked. A click on it navigates to the add-car screen through
 * ParkingServiceDirections. Rapid repeat clicks are dropped by comparing each click against a
 * timestamp shared across clicks.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.service;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingBinder;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.databinding.FragParkingServiceBinding;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ParkingServiceFragment extends Fragment {

    public final ReadOnlyProperty binding =
            new ViewBindingDelegate((Function1<Fragment, ViewBinding>) new ViewBindingBinder(FragParkingServiceBinding.class)::bind);

    public ParkingServiceFragment() {
        super(R.layout.frag_parking_service);
    }

    public final FragParkingServiceBinding getBinding()
	{
		return (FragParkingServiceBinding) binding.getValue(
                this, viewBindingDelegates[0]
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The listener fires only when the checked state changes, so the button's starting enabled
        // state comes from the layout.
        getBinding().parkingAgreeCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> toggleConfirmButton(this, buttonView, isChecked)
        );

        View parkingAgreeButton = getBinding().parkingAgreeButton;
        // Holds the time of the last accepted click and is shared by every invocation of the
        // listener. It starts at 0, so the first click always passes, since now minus 0 is far
        // above 700.
        final LongRef lastClick = new LongRef();
        // Ignores clicks that come within 700 ms of the last handled one
        parkingAgreeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        long now = System.currentTimeMillis();
                        if (now - lastClick.element > 700) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            FragmentKt.findNavController(ParkingServiceFragment.this).navigate(ParkingServiceDirections.Companion
                                    .toParkingAddCarFragment());
                            // The timestamp moves only when navigation was requested, so dropped
                            // clicks do not extend the window. With clicks at 1000, 1500 and 1800
                            // ms, the one at 1500 is dropped (500 ms). The one at 1800 passes,
                            // because it is 800 ms after 1000.
                            lastClick.element = now;
                        }
                    }
                }
        );
    }

    /**
     * Static, with the fragment passed in explicitly. buttonView is ignored and only isChecked
     * sets the button's enabled state.
     */
    public static final void toggleConfirmButton(
            ParkingServiceFragment this$0,
            CompoundButton buttonView,
            boolean isChecked
    )
	{
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getBinding().parkingAgreeButton.setEnabled(isChecked);
    }

    /**
     * The key getBinding hands to the binding delegate. It is read at index 0, its only entry.
     */
    public static final KProperty[] viewBindingDelegates = {
            Reflection.property1(
                    new PropertyReference1Impl(
                            ParkingServiceFragment.class,
                            "binding",
                            "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragParkingServiceBinding;",
                            0
                    )
            )
    };

    public static final int stableFlag = 8;
}
