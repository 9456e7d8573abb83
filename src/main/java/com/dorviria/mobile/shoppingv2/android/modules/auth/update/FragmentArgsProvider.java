/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy. When the arguments are null it throws
 * an IllegalStateException that names the fragment, so the arguments must be set before the
 * navigation args are first read.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgsProvider extends Lambda implements Function0 {

    public final Fragment $this_navArgs;

    public FragmentArgsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
