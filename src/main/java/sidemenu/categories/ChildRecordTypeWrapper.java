/*
 * Turns a record type string into a list row with view type 2001 and a label resource.
 */
package sidemenu.categories;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ChildRecordTypeWrapper implements LimitProvider {
    public final String type;
    public final int viewType;

    public ChildRecordTypeWrapper(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.viewType = 2001;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public final int getLabelRes() {
        // Only the exact type "0" gives the divide label; any other value gives the brand label.
        return !Intrinsics.areEqual("0", this.type) ? R.string.categories_menu_record_brand : R.string.categories_menu_record_divide;
    }

    public final String getType() {
        return this.type;
    }

}
