/*
 * Carries one non-null actionValue string, either passed in directly or read from the
 * actionValueArg key of a SavedStateHandle or of a NavBackStackEntry's arguments.
 */
package app.giftbox.navigation;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

public final class GiftDetailArgs {
    public final String actionValue;

    public GiftDetailArgs(String str) {
        Intrinsics.checkNotNullParameter(str, "actionValue");
        this.actionValue = str;
    }

    public final String getActionValue() {
        return this.actionValue;
    }

    public GiftDetailArgs(SavedStateHandle savedStateHandle) {
        // A missing or null key becomes an empty string, and a stored value that is not a String
        // fails the cast.
        this(savedStateHandle.get("actionValueArg") == null ? "" : (String) savedStateHandle.get("actionValueArg"));
    }

    public GiftDetailArgs(NavBackStackEntry navBackStackEntry) {
        // Null arguments and a missing key both give an empty string, so the String constructor
        // does not receive null from this path.
        this(navBackStackEntry.getArguments() == null || navBackStackEntry.getArguments().getString("actionValueArg") == null ? "" : navBackStackEntry.getArguments().getString("actionValueArg"));
    }
}
