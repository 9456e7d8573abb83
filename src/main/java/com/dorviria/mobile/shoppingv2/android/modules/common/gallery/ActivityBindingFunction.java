/*
 * Adapts a ViewBindingFactory into a one-argument Kotlin function: the factory is held as the
 * bound receiver, and each invoke casts its argument to Activity and returns what the factory's
 * bind produces.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui2.ViewBindingFactory;

/**
 * 指向 ViewBindingFactory.bind 的函式參照。
 */
public final class ActivityBindingFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * obj must be a ViewBindingFactory, because bindActivity casts the receiver back to that type
     * before calling bind.
     */
    public ActivityBindingFunction(Object obj) {
        super(1, obj, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bindActivity(Activity activity) {
        return ((ViewBindingFactory) this.receiver).bind(activity);
    }

    @Override
    public Object invoke(Object activity) {
        return bindActivity((Activity) activity);
    }

}
