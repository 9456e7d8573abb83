/*
 * Adapts a one-argument Kotlin function into a LiveData Observer by passing each new value to that
 * function. Equality and hashing come from the wrapped function, so two wrappers around the same
 * function instance compare equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 *
 * 此類別實現 Observer 與 FunctionAdapter 介面，將 LiveData 的值變化委派給指定的函數處理
 *
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

    // 要執行的函數，用於處理 LiveData 的值變化
    public final Function1 function;

    // 建構函式，初始化要執行的函數
    public FunctionObserver(Function1 function) {
        this.function = function;

    }

    // 當 LiveData 值變化時，執行初始化時傳入的函數，並將新值作為參數傳入
    @Override
    public final void onChanged(Object obj) {
        // Whatever the function returns is ignored, because Observer.onChanged returns void.
        this.function.invoke(obj);
    }

    // 檢查此觀察者與另一個物件是否相等
    @Override
    public final boolean equals(Object obj) {
        // Compares the delegate functions, not the wrappers. Any object that is both an Observer
        // and a FunctionAdapter with an equal delegate counts as equal, so a second wrapper of the
        // same lambda matches the first.
        return (obj instanceof Observer && (obj instanceof FunctionAdapter))
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    // 返回內部函數的哈希碼
    @Override
    public final int hashCode() {
        // Hashes the delegate so the hash stays consistent with equals.
        return getFunctionDelegate().hashCode();
    }

    // 返回與此函數相關聯的函數物件
    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

}
