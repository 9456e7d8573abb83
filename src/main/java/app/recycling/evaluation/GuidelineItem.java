/*
 * Immutable title and URL pair for one guideline row, with value equality over both fields. Its
 * nested diff callback lets a list adapter decide whether a row's shown data changed.
 */
package app.recycling.evaluation;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class GuidelineItem {
    public final String title;
    public final String url;

    public static final class GuidelineDiffCallback extends DiffUtil.ItemCallback<GuidelineItem> {
        @Override
        public boolean areItemsTheSame(GuidelineItem oldItem, GuidelineItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every pair counts as the same item here, so whether a row is rebound depends only on
            // areContentsTheSame.
            return true;
        }

        @Override
        public boolean areContentsTheSame(GuidelineItem oldItem, GuidelineItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Uses equals below, so a change to either the title or the URL marks the row as
            // changed.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public GuidelineItem(String title, String url) {
        // Both fields are checked non-null on construction, which lets hashCode call hashCode on
        // them directly.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuidelineItem)) {
            return false;
        }
        GuidelineItem guidelineItem = (GuidelineItem) obj;
        if (Intrinsics.areEqual(this.title, guidelineItem.title) && Intrinsics.areEqual(this.url, guidelineItem.url)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "GuidelineItem(title=" + this.title + ", url=" + this.url + ")";
    }
}
