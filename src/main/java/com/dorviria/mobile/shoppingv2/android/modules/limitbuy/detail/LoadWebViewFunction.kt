package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import kotlin.jvm.internal.FunctionReference

/**
 * 指向 DaldeRexActivityV2.loadWebView 的函式參照
 */
class LoadWebViewFunction(receiver: Any) : FunctionReference(
    1,
    receiver,
    DaldeRexActivityV2::class.java,
    "loadWebView",
    "loadWebView(Ljava/lang/String;)V",
    0), Function1<String, Unit> {

    /**
     * The arity of 1 and the signature string must match loadWebView(String). The receiver must be
     * a DaldeRexActivityV2.
     */
    override fun invoke(url: String) {
        (this.receiver as DaldeRexActivityV2).loadWebView(url)
    }
}
