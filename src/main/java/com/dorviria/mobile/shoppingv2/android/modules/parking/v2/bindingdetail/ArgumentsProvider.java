/*
 * Supplies a fragment's arguments Bundle on demand, for lazy readers such as NavArgsLazy. When no
 * arguments were set it throws an IllegalStateException naming the fragment rather than returning
 * null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return bundle;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
