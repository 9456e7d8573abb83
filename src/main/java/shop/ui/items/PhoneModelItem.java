/*
 * Holds an immutable phone model entry, an image reference and a model name, together with the
 * DiffUtil callback that PhoneModelAdapter uses. The callback treats two entries as the same row
 * when their model names are equal, and as unchanged when both fields are equal. A new image under
 * the same name therefore gives an in-place update, while a renamed model counts as a removal plus
 * an insertion. No payload is supplied, so an update rebinds the whole row.
 */
package shop.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneModelItem {
    @NotNull
    public final String phoneImg;
    @NotNull
    public final String modelName;

    public PhoneModelItem(@NotNull String phoneImg, @NotNull String modelName) {
        Intrinsics.checkNotNullParameter(phoneImg, "phoneImg");
        // Both strings are checked here, so equals and hashCode use them without null handling.
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        this.phoneImg = phoneImg;
        this.modelName = modelName;
    }

    @NotNull public final String getModelName() {
        return this.modelName;
    }

    @NotNull public final String getPhoneImg() {
        return this.phoneImg;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneModelItem)) return false;
        PhoneModelItem that = (PhoneModelItem)other;
        if (!Intrinsics.areEqual(this.phoneImg, that.phoneImg)) return false;
        return Intrinsics.areEqual(this.modelName, that.modelName);
    }

    public int hashCode() {
        int phoneImgHash = this.phoneImg.hashCode();
        // For phoneImg "a" (97) and modelName "b" (98) this gives 97 * 31 + 98 = 3105.
        return phoneImgHash * 31 + this.modelName.hashCode();
    }

    @NotNull
    public String toString() {
        return "PhoneModelItem(phoneImg=" + this.phoneImg + ", modelName=" + this.modelName + ")";
    }

    public static final class PhoneModelDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((PhoneModelItem) oldItem, (PhoneModelItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((PhoneModelItem) oldItem, (PhoneModelItem) newItem);
        }

        public boolean itemsMatch(@NotNull PhoneModelItem oldItem, @NotNull PhoneModelItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            String oldName = oldItem.getModelName();
            String newName = newItem.getModelName();
            // Only the name is compared: ("x.png", "A1") and ("y.png", "A1") are the same item,
            // and contentsMatch then finds them different.
            boolean result = Intrinsics.areEqual(oldName, newName);
            return result;
        }

        public boolean contentsMatch(@NotNull PhoneModelItem oldItem, @NotNull PhoneModelItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean result = Intrinsics.areEqual(oldItem, newItem);
            // Delegates to equals, so both image and name must match for the row to be left
            // untouched.
            return result;
        }
    }
}
