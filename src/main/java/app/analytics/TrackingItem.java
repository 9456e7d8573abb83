/*
 * Holds one product line for the purchase and cart-view events (content id, name, category names,
 * quantity and price), which Analytics turns into line items. The constructor rejects null for the
 * three reference fields, every field is final, and equals, hashCode and toString are based on all
 * five values.
 */
package app.analytics;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingItem {
    public final String contentId;
    public final String contentName;
    public final List<String> categoryList;
    public final int quantity;
    public final double price;

    public TrackingItem(String contentId, String contentName, List<String> categoryList, int quantity, double price) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentName, "contentName");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        this.contentId = contentId;
        this.contentName = contentName;
        // Stores the caller's list itself, so later changes to that list show through this item
        // and affect its equality.
        this.categoryList = categoryList;
        this.quantity = quantity;
        this.price = price;
    }

    public final List<String> getCategoryList() {
        return this.categoryList;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getContentName() {
        return this.contentName;
    }

    public final double getPrice() {
        return this.price;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingItem)) {
            return false;
        }
        TrackingItem trackingItem = (TrackingItem) obj;
        // Compares all five fields; price uses Double.compare, so two NaN prices are equal while
        // 0.0 and -0.0 are not.
        if (!Intrinsics.areEqual(this.contentId, trackingItem.contentId) || !Intrinsics.areEqual(this.contentName, trackingItem.contentName) || !Intrinsics.areEqual(this.categoryList, trackingItem.categoryList) || this.quantity != trackingItem.quantity || Double.compare(this.price, trackingItem.price) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields with a multiply-by-31 chain, so equal items always get
        // equal hashes.
        return (((((((this.contentId.hashCode() * 31) + this.contentName.hashCode()) * 31) + this.categoryList.hashCode()) * 31) + Integer.hashCode(this.quantity)) * 31) + Double.hashCode(this.price);
    }

    @Override
    public String toString() {
        String id = this.contentId;
        String name = this.contentName;
        List<String> list = this.categoryList;
        int count = this.quantity;
        double amount = this.price;
        // The label reads 'TAItem' rather than the class name.
        return "TAItem(contentId=" + id + ", contentName=" + name + ", categoryList=" + list + ", quantity=" + count + ", price=" + amount + ")";
    }
}
