/*
 * Provides a reusable popUpTo options block that marks the pop as inclusive, so the target
 * destination is removed too. A single stateless INSTANCE is shared, and
 * BottomBarMode.navigateToBottomRoute passes it.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateOptionsPopUpToStart extends Lambda implements Function1 {
    public static final NavigateOptionsPopUpToStart INSTANCE = new NavigateOptionsPopUpToStart();

    public NavigateOptionsPopUpToStart() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configure((PopUpToBuilder) o);
        return Unit.INSTANCE;
    }

    public final void configure(PopUpToBuilder popUpTo) {
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(true);
    }
}
