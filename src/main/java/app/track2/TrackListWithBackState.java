/*
 * Top bar settings for a track list with a back button, keyed by a single flag, editMode. The
 * constructor turns the flag into the navigation settings it passes up, and equals, hashCode and
 * toString read only that flag.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class TrackListWithBackState extends TopBarSettings {
    public final boolean editMode;

    public TrackListWithBackState(boolean editMode) {
        // editMode true passes false as the second navigation setting, and false passes true; the
        // other four navigation values and all action settings are fixed.
        super(new NavigationButtonSettings(
                false,
                !editMode,
                false,
                false,
                true
        ), new ActionButtonSettings(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false, 120,
                null
        ), null, 4,
                null);
        this.editMode = editMode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackListWithBackState)) {
            return false;
        } else {
            TrackListWithBackState that = (TrackListWithBackState) other;
            return this.editMode == that.editMode;
        }
    }

    public int hashCode() {
        // Consistent with equals: the two possible states hash to 1 and 0.
        return this.editMode ? 1 : 0;
    }

    public String toString() {
        return "TrackListWithBack(editMode=" + this.editMode + ")";
    }

}
