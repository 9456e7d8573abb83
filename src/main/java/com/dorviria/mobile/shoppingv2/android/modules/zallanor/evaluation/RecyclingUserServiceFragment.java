/*
 * Shows a web page whose URL comes from this fragment's navigation arguments. NavArgsLazy resolves
 * the args from the Bundle that ArgumentsProvider returns, on the first getViewModel call in
 * onViewCreated. The view binding lives from onCreateView to onDestroyView, and getBinding fails
 * outside that window.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import app.binding.FragRecyclingWebOnlyBinding;
import app.recycling.RecyclingUserServiceFragmentArgs;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecyclingUserServiceFragment extends Fragment {

    /**
     * Parsed from the arguments Bundle on first access, then reused for the life of the fragment.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RecyclingUserServiceFragmentArgs.class),
            new ArgumentsProvider(this));

    public FragRecyclingWebOnlyBinding binding;

    public RecyclingUserServiceFragment() {
        // The layout id goes to the base class, but onCreateView below inflates the binding itself
        // and returns its root.
        super(R.layout.frag_recycling_web_only);
    }

    public final FragRecyclingWebOnlyBinding getBinding() {
        FragRecyclingWebOnlyBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final RecyclingUserServiceFragmentArgs getViewModel() {
        return (RecyclingUserServiceFragmentArgs) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Must be assigned before getBinding is called, because getBinding throws while the field
        // is null.
        binding = FragRecyclingWebOnlyBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view; a later getBinding call throws until onCreateView runs
        // again.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The args are first accessed here, so a fragment started without arguments fails at this
        // point with the IllegalStateException from ArgumentsProvider.
        getBinding().webView.loadUrl(getViewModel().getServiceUrl());
    }

    // Supplies the fragment's arguments to the navigation args lazy; fails if none were set.
    public static final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

        public final Fragment fragment;

        @Override
        public final Bundle invoke() {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
            }
            return arguments;
        }

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
