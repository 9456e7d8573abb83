/*
 * Supplies a fragment's arguments Bundle on demand, so that UpdateStateFragment's NavArgsLazy
 * reads its navigation arguments only when they are first needed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Fragment target = fragment;
        Bundle arguments = target.getArguments();
        Bundle argumentsProducer = arguments;
        // A fragment created without arguments fails here with IllegalStateException rather than
        // handing null to the NavArgsLazy caller.
        if (argumentsProducer != null) {
            return argumentsProducer;
        }
        throw new IllegalStateException("Fragment " + target + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
