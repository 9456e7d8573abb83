/*
 * Returns a fragment's arguments bundle when asked for it. If the fragment has no arguments, it
 * throws instead of returning null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider
extends Lambda
implements Function0 {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // Reached when no arguments were ever set on the fragment, so code that reads navigation
        // arguments fails at first access rather than carrying a null bundle forward.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
