/*
 * Holds an immutable option row, a name plus a selected flag, and the DiffUtil callback that
 * compares old and new lists of such rows. Equality and hashing use both fields, and the
 * callback's content check is that equality, so a field added without updating equals would not
 * trigger a redraw. When only the selection flips on a row with the same name, the callback hands
 * DiffUtil the new flag as a payload, so a bound view can update just its selection state.
 */
package shop.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionItem {
    @NotNull
    public final String name;
    public final boolean isSelected;

    public OptionItem(@NotNull String name, boolean isSelected) {
        // Throws on a null name at construction, so getName and hashCode can dereference it
        // without checks.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.isSelected = isSelected;
    }

    @NotNull public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionItem)) return false;
        OptionItem that = (OptionItem)other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return this.isSelected == that.isSelected;
    }

    public int hashCode() {
        int nameHash = this.name.hashCode();
        // For name "a" (hash 97) and selected true this gives 97 * 31 + 1 = 3008.
        return nameHash * 31 + (this.isSelected ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "OptionItem(name=" + this.name + ", isSelected=" + this.isSelected + ")";
    }

    public static final class OptionDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((OptionItem) oldItem, (OptionItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((OptionItem) oldItem, (OptionItem) newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, Object newItem) {
            return payloadFor((OptionItem) oldItem, (OptionItem) newItem);
        }

        public boolean itemsMatch(@NotNull OptionItem oldItem, @NotNull OptionItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every old/new pair is reported as the same item, so whether a row is redrawn rests
            // only on contentsMatch and payloadFor.
            return true;
        }

        public boolean contentsMatch(@NotNull OptionItem oldItem, @NotNull OptionItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean result = Intrinsics.areEqual(oldItem, newItem);
            return result;
        }

        @Nullable
        public Object payloadFor(@NotNull OptionItem oldItem, @NotNull OptionItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            Object payload = null;
            // Old ("Red", false) and new ("Red", true) yield a boxed true; a changed name or an
            // unchanged flag yields null, so no partial payload is sent.
            if (oldItem.isSelected() != newItem.isSelected() && Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                payload = newItem.isSelected();
            }

            return payload;
        }
    }
}
