/*
 * Singleton Function3 that forwards a LayoutInflater, a parent ViewGroup and an attach flag to
 * ExtraBuyAddGoodsBinding.inflate. The dialog's getBindingInflater returns it, so view binding
 * creation goes through this one shared object.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import app.binding.ExtraBuyAddGoodsBinding;

/**
 * Wraps ExtraBuyAddGoodsBinding.inflate as a three-argument function for getBindingInflater.
 * The descriptor string must keep matching the inflate signature.
 */
final public class BindingInflaterFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    final public static BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    public final ExtraBuyAddGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
        return ExtraBuyAddGoodsBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped arguments are cast back, and a null attach flag would fail when the Boolean
        // is unboxed.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public BindingInflaterFunction() {
        // Arity 3 must match Function3 and the three-argument invoke.
        super(3, ExtraBuyAddGoodsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/ExtraBuyAddGoodsBinding;", 0);
    }
}
