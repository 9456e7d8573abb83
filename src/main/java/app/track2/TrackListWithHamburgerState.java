/*
 * Top bar settings for a track list with a hamburger button, keyed by editMode. The constructor
 * folds the flag into the navigation settings it passes up, and equals, hashCode and toString read
 * only that flag.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class TrackListWithHamburgerState extends TopBarSettings {

    public final boolean editMode;

    /**
     * @param editMode 編輯清單
     */
    public TrackListWithHamburgerState(boolean editMode) {
        // Here the flag lands in the third navigation setting: editMode false puts true there, as
        // when lambda4's top bar builds new TrackListWithHamburgerState(false).
        super(
                new NavigationButtonSettings(
                        false, false, !editMode, false, true
                ),
                new ActionButtonSettings(
                        false, false, false, false, false, false, false,
                        false, 120, null
                ),
                null,
                4,
                null
        );
        this.editMode = editMode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TrackListWithHamburgerState)) {
            return false;
        } else {
            TrackListWithHamburgerState that = (TrackListWithHamburgerState) o;
            return this.editMode == that.editMode;
        }
    }

    /**
     * true hashes to 1 and false to 0, consistent with equals comparing only editMode.
     */
    public int hashCode() {
        return this.editMode ? 1 : 0;
    }

    public String toString() {
        return "TrackListWithHamburger(editMode=" + this.editMode + ")";
    }

}
