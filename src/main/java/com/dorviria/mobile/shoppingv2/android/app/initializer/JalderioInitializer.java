/*
 * Runs SDK setup at app startup through the androidx.startup Initializer contract. create hands
 * off to initialize, which rejects a null context and then calls SdkInitializer.init without
 * passing the context on. An empty dependencies list means this initializer does not wait on any
 * other initializer.
 */
package com.dorviria.mobile.shoppingv2.android.app.initializer;

import android.content.Context;

import java.util.List;

import sdkinit.SdkInitializer;

import kotlin.jvm.internal.Intrinsics;

import androidx.startup.Initializer;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class JalderioInitializer implements Initializer {
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object create(Context context) {
        initialize(context);
        // The startup result is Unit, so no useful value is kept for other initializers to read.
        return Unit.INSTANCE;
    }

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SdkInitializer.init();
    }
}
