package com.dorviria.mobile.shoppingv2.android.app.initializer;

import android.content.Context;

import java.util.List;

import sdkinit.SdkInitializer;

import kotlinruntime.Intrinsics;

import startup.Initializer;

import kotlinbase.Unit;

import kotlincollections.CollectionUtils;

/**
 * Startup initializer that runs the SDK setup; create delegates to initialize.
 */
public final class JalderioInitializer implements Initializer {
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so it waits on no other initializer.
        return CollectionUtils.emptyList();
    }

    @Override
    public Object create(Context context) {
        initialize(context);
        return Unit.INSTANCE;
    }

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SdkInitializer.init();
    }
}
