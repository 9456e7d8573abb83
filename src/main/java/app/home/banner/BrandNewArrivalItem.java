/*
 * Immutable value holding a see-more image URL and a content-info group, both required non-null by
 * the constructor. It defines equality over both fields, and BrandNewArrivalAdapter's diff
 * callback relies on that equality.
 */
package app.home.banner;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject;

import kotlin.jvm.internal.Intrinsics;

public final class BrandNewArrivalItem {
    public final ContentInfoGroupObject contentInfoGroup;
    public final String seeMoreImgUrl;

    public BrandNewArrivalItem(String seeMoreImgUrl, ContentInfoGroupObject contentInfoGroup) {
        Intrinsics.checkNotNullParameter(seeMoreImgUrl, "seeMoreImgUrl");
        Intrinsics.checkNotNullParameter(contentInfoGroup, "contentInfoGroup");
        this.seeMoreImgUrl = seeMoreImgUrl;
        this.contentInfoGroup = contentInfoGroup;
    }

    public final ContentInfoGroupObject getContentInfoGroup() {
        return this.contentInfoGroup;
    }

    public final String getSeeMoreImgUrl() {
        return this.seeMoreImgUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandNewArrivalItem)) {
            return false;
        }
        BrandNewArrivalItem brandNewArrivalItem = (BrandNewArrivalItem) obj;
        // Two items are equal only when both the URL and the group are equal, so a change in
        // either one makes DiffUtil treat the item as replaced.
        if (!Intrinsics.areEqual(this.seeMoreImgUrl, brandNewArrivalItem.seeMoreImgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentInfoGroup, brandNewArrivalItem.contentInfoGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier combination: the URL hash times 31 plus the group hash. This
        // keeps equal items at equal hashes.
        return (this.seeMoreImgUrl.hashCode() * 31) + this.contentInfoGroup.hashCode();
    }

    @Override
    public String toString() {
        return "BrandNewArrivalItemData(seeMoreImgUrl=" + this.seeMoreImgUrl + ", contentInfoGroup=" + this.contentInfoGroup + ")";
    }
}
