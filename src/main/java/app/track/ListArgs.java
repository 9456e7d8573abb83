/*
 * Collects three String arguments for a list screen, read from either a navigation back-stack
 * entry's argument Bundle or a SavedStateHandle under the keys "mode", "listTitle" and "listId".
 * Both secondary constructors turn an absent Bundle or a missing or null value into an empty
 * string, so the primary constructor's non-null checks pass for values they read. The title field
 * is filled from "listTitle" and the id field from "listId", the same names
 * navigateToAddOrModifyTrackList appends to its route.
 */
package app.track;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;

public final class ListArgs {
    public final String mode;
    public final String title;
    public final String id;

    public ListArgs(String mode,
                    String title,
                    String id) {
        Intrinsics.checkNotNullParameter(mode,
                                         "mode");
        Intrinsics.checkNotNullParameter(title,
                                         "title");
        Intrinsics.checkNotNullParameter(id,
                                         "id");
        this.mode = mode;
        this.title = title;
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * getArguments() is called again for each test and read, so each value is looked up twice; a
     * null Bundle yields "" for all three fields.
     */
    public ListArgs(NavBackStackEntry navBackStackEntry) {
        this(navBackStackEntry.getArguments() == null || navBackStackEntry.getArguments()
                                                                          .getString("mode") == null ?
                "" : navBackStackEntry.getArguments()
                                      .getString("mode"),
             navBackStackEntry.getArguments() == null || navBackStackEntry.getArguments()
                                                                          .getString("listTitle") == null ?
                     "" : navBackStackEntry.getArguments()
                                           .getString("listTitle"),
             navBackStackEntry.getArguments() == null || navBackStackEntry.getArguments()
                                                                          .getString("listId") == null ?
                     "" : navBackStackEntry.getArguments()
                                           .getString("listId"));
    }

    public ListArgs(SavedStateHandle savedStateHandle) {
        // Each value is cast to String after the null test, so a stored value of another type
        // throws ClassCastException instead of becoming "".
        this(savedStateHandle.get("mode") == null ? "" : (String) savedStateHandle.get("mode"),
             savedStateHandle.get("listTitle") == null ? "" : (String) savedStateHandle.get("listTitle"),
             savedStateHandle.get("listId") == null ? "" : (String) savedStateHandle.get("listId"));
    }
}
