/*
 * Supplies the CreationExtras for a ViewModelLazy, preferring an optional producer and falling
 * back to the activity's defaults.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;
    public final Function0 $extrasProducer;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$activity = componentActivity;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        Function0 producer = this.$extrasProducer;
        // Example: with a null producer, as BodyContent passes, or with a producer that returns
        // null, the result is getDefaultViewModelCreationExtras(). Otherwise the producer's extras
        // are returned unchanged.
        return (producer == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke()) == null) ? this.$activity.getDefaultViewModelCreationExtras() : extras;
    }
}
