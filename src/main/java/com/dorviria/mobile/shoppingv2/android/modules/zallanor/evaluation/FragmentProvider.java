/*
 * Wraps a fragment as a zero-argument function that always returns that same fragment, so it can
 * be passed wherever an owner producer is expected.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider
extends Lambda
implements Function0 {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
