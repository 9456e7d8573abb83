/*
 * Guideline list row holding a title and description, drawn with the vh_customer_service_item
 * layout, whose id becomes its viewType. Equality and hashing use both text fields, so the list
 * differ can tell when this entry's contents changed.
 */
package app.recycling.evaluation;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CustomerServiceItem extends GuidelineListItem {
    public final String description;
    public final String title;

    public CustomerServiceItem(String title, String description) {
        super(R.layout.vh_customer_service_item, null);
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerServiceItem)) {
            return false;
        }
        CustomerServiceItem customerServiceItem = (CustomerServiceItem) obj;
        if (Intrinsics.areEqual(this.title, customerServiceItem.title) && Intrinsics.areEqual(this.description, customerServiceItem.description)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CustomerServiceItem(title=" + this.title + ", description=" + this.description + ")";
    }

    @Override
    public int hashCode() {
        // Unlike equals, which compares through the null-safe Intrinsics.areEqual, this calls
        // hashCode on both fields, so it needs a non-null title and description.
        return (this.title.hashCode() * 31) + this.description.hashCode();
    }
}
