/*
 * Zero-argument Kotlin function bound to one fragment; each invoke reads that fragment's current
 * arguments, so the bundle must be set before the navigation arguments are first read.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands NavArgsLazy the Bundle from the fragment's getArguments(), throwing IllegalStateException instead of
 * returning null.
 */
public final class ArgumentsSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return bundle;
        }
    }

    public ArgumentsSupplier(Fragment fragment) {
        // Arity 0 tells the Kotlin runtime this lambda takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
