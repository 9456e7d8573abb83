/*
 * Holds an immutable service entry, made of an image URL, a title and an English title, together
 * with the DiffUtil callback that ServiceAdapter uses. Equality and hashing cover all three
 * strings, and the callback's content check is that equality, so a change to any single field
 * makes DiffUtil rebind the row. Every pair is treated as the same item and no payload is given,
 * so such a change shows up as a full rebind of the row at that position.
 */
package shop.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceItem {
    @NotNull
    public final String imgUrl;
    @NotNull
    public final String title;
    @NotNull
    public final String englishTitle;

    public ServiceItem(@NotNull String imgUrl, @NotNull String title, @NotNull String englishTitle) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        // A null value for any of the three strings throws here, so the getters and hashCode need
        // no null handling.
        Intrinsics.checkNotNullParameter(englishTitle, "englishTitle");
        this.imgUrl = imgUrl;
        this.title = title;
        this.englishTitle = englishTitle;
    }

    @NotNull public final String getEnglishTitle() {
        return this.englishTitle;
    }

    @NotNull public final String getImgUrl() {
        return this.imgUrl;
    }

    @NotNull public final String getTitle() {
        return this.title;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceItem)) return false;
        ServiceItem that = (ServiceItem)other;
        if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return Intrinsics.areEqual(this.englishTitle, that.englishTitle);
    }

    public int hashCode() {
        int imgUrlHash = this.imgUrl.hashCode();
        // For "a", "b" and "c" (97, 98, 99): (97 * 31 + 98) * 31 + 99 = 96354.
        return (imgUrlHash * 31 + this.title.hashCode()) * 31 + this.englishTitle.hashCode();
    }

    @NotNull
    public String toString() {
        String url = this.imgUrl;
        return "ServiceItem(imgUrl=" + url + ", title=" + this.title + ", englishTitle=" + this.englishTitle + ")";
    }

    public static final class ServiceDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((ServiceItem) oldItem, (ServiceItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((ServiceItem) oldItem, (ServiceItem) newItem);
        }

        public boolean itemsMatch(@NotNull ServiceItem oldItem, @NotNull ServiceItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Returning true for every pair means DiffUtil does not pair rows by identity; it
            // relies on contentsMatch alone.
            return true;
        }

        public boolean contentsMatch(@NotNull ServiceItem oldItem, @NotNull ServiceItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Delegates to equals, so all three fields must match for the row to be left alone.
            boolean result = Intrinsics.areEqual(oldItem, newItem);
            return result;
        }
    }
}
