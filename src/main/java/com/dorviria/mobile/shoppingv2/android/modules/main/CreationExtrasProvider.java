package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.activity.ComponentActivity;

import bb0.a_2;

import cb0.r_2;

public final class CreationExtrasProvider extends r_2 implements a_2 {
    public final ComponentActivity $activity;
    public final a_2 $extrasProducer;

    public CreationExtrasProvider(a_2 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$activity = componentActivity;
    }

    @Override
    public final c5.a_2 invoke() {
        c5.a_2 extras;
        a_2 producer = this.$extrasProducer;
        // A null producer or a null result falls back to the activity's default extras.
        // BodyContent passes null, so it always gets the defaults.
        return (producer == null || (extras = (c5.a_2) producer.invoke()) == null) ? this.$activity.getDefaultViewModelCreationExtras() : extras;
    }
}
