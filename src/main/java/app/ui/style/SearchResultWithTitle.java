/*
 * Builds a top bar whose second action flag comes from the constructor argument, with no
 * SearchBarSettings. It is a value type: equals, hashCode and toString depend only on
 * searchVisibility.
 */
package app.ui.style;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class SearchResultWithTitle extends TopBarSettings {
    /**
     * Kept as a field because the superclass arguments are derived from it. Equality and hashing
     * rely on it alone.
     */
    public final boolean searchVisibility;

    public SearchResultWithTitle(boolean searchVisibility) {
        // The flag feeds only the second ActionButtonSettings argument, and the SearchBarSettings
        // slot is null. Two instances with the same flag are therefore built from identical
        // arguments, which is why equals can ignore the superclass.
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(true, searchVisibility, true, false, false, false, false, false, 120, null), null, 4, null);
        this.searchVisibility = searchVisibility;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other TopBarSettings subclasses before the cast.
        if (!(obj instanceof SearchResultWithTitle)) {
            return false;
        }
        SearchResultWithTitle searchResultWithTitle = (SearchResultWithTitle) obj;
        return this.searchVisibility == searchResultWithTitle.searchVisibility;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false. The early return and the ternary agree, so equal
        // objects always hash alike.
        boolean visible = this.searchVisibility;
        if (visible) {
            return 1;
        }
        return visible ? 1 : 0;
    }

    @Override
    public String toString() {
        // For example, new SearchResultWithTitle(true) prints
        // SearchResultWithTitle(searchVisibility=true).
        return "SearchResultWithTitle(searchVisibility=" + this.searchVisibility + ')';
    }
}
