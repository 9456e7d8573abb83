/*
 * Guideline list row with a title, a description and a nested list of GuidelineItem links, drawn
 * with the vh_notice_item layout. Equality and hashing cover all three fields, so a change to any
 * guideline inside the list makes the row differ.
 */
package app.recycling.evaluation;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public final class NoticeItem extends GuidelineListItem {
    public final String description;
    public final List<GuidelineItem> guidelines;
    public final String title;

    public NoticeItem(String title, String description, List<GuidelineItem> guidelines) {
        super(R.layout.vh_notice_item, null);
        this.title = title;
        this.description = description;
        // Keeps the caller's list reference as given, so later changes to that list also change
        // this item's equality and hash.
        this.guidelines = guidelines;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<GuidelineItem> getGuidelines() {
        return this.guidelines;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeItem)) {
            return false;
        }
        NoticeItem noticeItem = (NoticeItem) obj;
        if (Intrinsics.areEqual(this.title, noticeItem.title) && Intrinsics.areEqual(this.description, noticeItem.description) && Intrinsics.areEqual(this.guidelines, noticeItem.guidelines)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "NoticeItem(title=" + this.title + ", description=" + this.description + ", guideLineList=" + this.guidelines + ")";
    }

    @Override
    public int hashCode() {
        // Chains the factor 31 over title, description and guidelines in that order, matching the
        // fields equals compares; all three must be non-null here.
        return (((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.guidelines.hashCode();
    }
}
