/*
 * Describes a title row with view type 2013, holding a title, the position it was built for and a
 * selection flag. The position and title are fixed, while selected is a public mutable field with
 * no setter.
 */
package sidemenu.categories;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

public final class ChildTitleWrapper implements LimitProvider {
    public final int position;
    public boolean selected;
    public final String title;
    public final int viewType;

    public ChildTitleWrapper(int position, String title, boolean selected) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.position = position;
        this.title = title;
        this.selected = selected;
        this.viewType = 2013;
    }

    // Default-argument constructor: bits 2 and 4 of the mask select the defaults for title and selected
    public /* synthetic */ ChildTitleWrapper(int position, String title, boolean selected, int shift, DefaultConstructorMarker marker) {
        // With mask 6 both defaults apply, giving an empty title and an unselected row whatever
        // was passed; with mask 2 only the title is replaced.
        this(position, (shift & 2) != 0 ? "" : title, (shift & 4) != 0 ? false : selected);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.selected;
    }

}
