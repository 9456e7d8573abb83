/*
 * Fragment that inflates its layout through the Fragment constructor, lazily decodes its
 * navigation arguments from the fragment's argument bundle, and in onViewCreated loads the url
 * from those arguments into the WebView of its view binding. The binding comes from a
 * ViewBindingDelegate fed with a BindingFunction, and the arguments from NavArgsLazy fed with an
 * ArgumentsSupplier, so both are produced on demand rather than in the constructor.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import app.binding.WebViewBinding2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import state.InstructionViewModel;

import app.ui2.ViewBindingBinder;

/**
 * @Description: 收據抽獎說明書
 */

public final class InstructionFragment extends Fragment {
    /** 導覽參數 */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(InstructionViewModel.class), new ArgumentsSupplier(this));
    /** 使用 viewBinding */
    public final ReadOnlyProperty binding;

    /**
     * Property reference for binding, handed to the delegate's getValue as the KProperty that
     * ReadOnlyProperty requires.
     */
    public static final KProperty[] delegatedProperties
            = new KProperty[]{Reflection.property1(new PropertyReference1Impl(InstructionFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentReceiptInstructBinding;", 0))};
    public static final int LIMIT = 8;

    public InstructionFragment() {
        super(R.layout.fragment_receipt_instruct);

        binding = new ViewBindingDelegate(new BindingFunction(new ViewBindingBinder(WebViewBinding2.class)));
    }

    public final InstructionViewModel getViewModel() {
        return (InstructionViewModel) this.viewModel.getValue();
    }

    public final WebViewBinding2 getBinding() {
        return (WebViewBinding2) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // 使用 webView 顯示連結
        WebView webView = getBinding().webView;
        // Throws IllegalStateException from ArgumentsSupplier if the fragment was shown without an
        // arguments bundle.
        webView.loadUrl(getViewModel().getUrl());
    }
}
