/*
 * Function reference bound to one LiveExpandableTextView; invoking it toggles that view between
 * collapsed and expanded. getCollapseText attaches it to the "read more" label.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToggleFromCollapse extends FunctionReferenceImpl implements Function0 {
    public ToggleFromCollapse(Object receiver) {
        // The name and signature strings describe the referenced method and must match
        // toggleExpandableTextView.
        super(0, receiver, LiveExpandableTextView.class, "toggleExpandableTextView", "toggleExpandableTextView()V", 0);
    }

    public final void toggle() {
        ((LiveExpandableTextView) this.receiver).toggleExpandableTextView();
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        toggle();
        return Unit.INSTANCE;
    }
}
