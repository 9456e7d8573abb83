package com.dorviria.mobile.shoppingv2.android.modules.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 *
 * 此類別實現了一個函數介面，用於提供與指定 Fragment 所屬 Activity 的 ViewModelStore
 *
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    // 綁定的 Fragment 實例，用於獲取其所屬 Activity
    public final Fragment fragment;

    // 構造函式，初始化 Fragment 實例
    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;

    }

    // 執行函數，返回 Fragment 所屬 Activity 的 ViewModelStore
    @Override
    public final ViewModelStore invoke() {
        // Using the activity's store, not the fragment's, gives every fragment of that activity
        // the same OAuthViewModel. This throws if the fragment is not attached.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        return store;
    }

}
