/*
 * Hands the fragment's argument bundle to navigation-argument parsing and refuses to go on without
 * one.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Missing arguments are a hard error here, not an empty bundle, so a fragment opened
        // without arguments fails on its first argument read.
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
