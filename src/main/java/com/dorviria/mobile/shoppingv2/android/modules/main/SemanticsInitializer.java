/*
 * Sets the testTagsAsResourceId semantics flag to true on the receiver it is applied to.
 * NavHostContent uses the shared INSTANCE in the modifier of its d1_2.c call.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

public final class SemanticsInitializer extends Lambda implements Function1 {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final SemanticsInitializer INSTANCE = new SemanticsInitializer();

    public SemanticsInitializer() {
        super(1);
    }

    public final void applySemantics(SemanticsPropertyReceiver $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        SemanticsProperties_androidKt.setTestTagsAsResourceId($this$semantics, true);
    }

    @Override
    public Object invoke(Object obj) {
        applySemantics((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
