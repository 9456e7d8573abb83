/*
 * Holds an immutable brand entry, an image reference plus a selected flag, and the DiffUtil
 * callback used by PhoneBrandAdapter. Equality covers both fields, and the callback's content
 * check is that equality. Toggling isSelected on an entry with the same image therefore makes
 * DiffUtil rebind that row. No change payload is given, so such a rebind redraws the whole row,
 * including the image load.
 */
package shop.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneBrandItem {
    @NotNull
    public final String brandImg;
    public final boolean isSelected;

    public PhoneBrandItem(@NotNull String brandImg, boolean isSelected) {
        // Throws on a null brandImg, so hashCode and the image load can use it without null
        // handling.
        Intrinsics.checkNotNullParameter(brandImg, "brandImg");
        this.brandImg = brandImg;
        this.isSelected = isSelected;
    }

    @NotNull public final String getBrandImg() {
        return this.brandImg;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneBrandItem)) return false;
        PhoneBrandItem that = (PhoneBrandItem)other;
        if (!Intrinsics.areEqual(this.brandImg, that.brandImg)) return false;
        return this.isSelected == that.isSelected;
    }

    public int hashCode() {
        int brandImgHash = this.brandImg.hashCode();
        // For brandImg "a" (hash 97) and isSelected false the result is 97 * 31 + 0 = 3007.
        return brandImgHash * 31 + (this.isSelected ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "PhoneBrandItem(brandImg=" + this.brandImg + ", isSelected=" + this.isSelected + ")";
    }

    public static final class PhoneBrandDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((PhoneBrandItem) oldItem, (PhoneBrandItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((PhoneBrandItem) oldItem, (PhoneBrandItem) newItem);
        }

        public boolean itemsMatch(@NotNull PhoneBrandItem oldItem, @NotNull PhoneBrandItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every pair counts as the same item, so rows are told apart only by contentsMatch.
            return true;
        }

        public boolean contentsMatch(@NotNull PhoneBrandItem oldItem, @NotNull PhoneBrandItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean result = Intrinsics.areEqual(oldItem, newItem);
            return result;
        }
    }
}
