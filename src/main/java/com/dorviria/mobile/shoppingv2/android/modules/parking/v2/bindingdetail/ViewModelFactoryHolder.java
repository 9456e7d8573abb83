/*
 * A single shared function that creates a new ParkingFeeViewModelFactory on every call. The
 * binding detail fragment uses it as its view model factory producer.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import androidx.lifecycle.ViewModelProvider;

import app.parking.ParkingFeeViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryHolder extends Lambda implements Function0 {
    public static final ViewModelFactoryHolder INSTANCE = new ViewModelFactoryHolder();

    public ViewModelFactoryHolder() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return new ParkingFeeViewModelFactory();
    }
}
