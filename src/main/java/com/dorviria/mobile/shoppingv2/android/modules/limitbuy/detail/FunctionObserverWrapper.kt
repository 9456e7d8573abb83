/*
 * Adapts a (Any?) -> Unit lambda to an androidx Observer and forwards each changed value to it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 將 lambda 包裝為 Observer 的轉換類別
 */
class FunctionObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = function.invoke(t)

    override val functionDelegate: Function<*>
        get() = function

    /**
     * An observer equals this wrapper when it is also a FunctionAdapter wrapping the same
     * function. A fresh wrapper around the same lambda therefore matches the registered one, and
     * hashCode follows the same delegate.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate
        else false

    override fun hashCode() = functionDelegate.hashCode()
}
