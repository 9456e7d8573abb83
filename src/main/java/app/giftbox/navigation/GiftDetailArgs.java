package app.giftbox.navigation;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;

import cb0.Intrinsics;

public final class GiftDetailArgs {
    public final String actionValue;

    public GiftDetailArgs(String str) {
        Intrinsics.h(str, "actionValue");
        this.actionValue = str;
    }

    public final String getActionValue() {
        return this.actionValue;
    }

    /**
     * Both lookup constructors read "actionValueArg" and fall back to "" on null, so actionValue
     * is never null from them.
     */
    public GiftDetailArgs(SavedStateHandle savedStateHandle) {
        // A stored value that is not a String throws ClassCastException here.
        this(savedStateHandle.c("actionValueArg") == null ? "" : (String) savedStateHandle.c("actionValueArg"));
    }

    public GiftDetailArgs(NavBackStackEntry navBackStackEntry) {
        this(navBackStackEntry.c() == null || navBackStackEntry.c().getString("actionValueArg") == null ? "" : navBackStackEntry.c().getString("actionValueArg"));
    }
}
