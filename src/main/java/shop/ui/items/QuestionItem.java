/*
 * Holds an immutable question entry with a title, its options, an expanded flag and an optional
 * explanation, together with the DiffUtil callback that compares lists of them. Equality and
 * hashing cover all four fields, with the options list compared by its own equals. A change inside
 * options is therefore a content change as far as the list's elements compare by value. The
 * callback gives DiffUtil a narrow payload when exactly one of two things changed: the expanded
 * flag alone, or the options list alone. Any other difference, including both changing at once,
 * yields no payload.
 */
package shop.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class QuestionItem {
    @NotNull
    public final String title;
    @NotNull
    public final List options;
    public final boolean isExpanded;
    @Nullable
    public final String explanation;

    public QuestionItem(@NotNull String title, @NotNull List options, boolean isExpanded, @Nullable String explanation) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(options, "options");
        this.title = title;
        this.options = options;
        this.isExpanded = isExpanded;
        // explanation may be null; equals compares it null-safely and hashCode maps null to 0.
        this.explanation = explanation;
    }

    @Nullable public final String getExplanation() {
        return this.explanation;
    }

    @NotNull public final List getOptions() {
        return this.options;
    }

    @NotNull public final String getTitle() {
        return this.title;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionItem)) return false;
        QuestionItem that = (QuestionItem)other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.options, that.options)) return false;
        if (this.isExpanded != that.isExpanded) return false;
        return Intrinsics.areEqual(this.explanation, that.explanation);
    }

    public int hashCode() {
        int hash = this.title.hashCode();
        // Folds title, options and the expanded flag, then multiplies by 31 once more so the
        // explanation's hash can be added. For title "a" (97), an empty options list (hash 1), not
        // expanded and no explanation: ((97 * 31 + 1) * 31 + 0) * 31 + 0 = 2890688.
        int result = ((hash * 31 + this.options.hashCode()) * 31 + (this.isExpanded ? 1 : 0)) * 31;
        hash = this.explanation == null ? 0 : this.explanation.hashCode();
        return result + hash;
    }

    @NotNull
    public String toString() {
        return "QuestionItem(title=" + this.title + ", options=" + this.options + ", isExpanded=" + this.isExpanded + ", " + "explanation=" + this.explanation + ")";
    }

    public static final class QuestionDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((QuestionItem) oldItem, (QuestionItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((QuestionItem) oldItem, (QuestionItem) newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, Object newItem) {
            return payloadFor((QuestionItem) oldItem, (QuestionItem) newItem);
        }

        public boolean itemsMatch(@NotNull QuestionItem oldItem, @NotNull QuestionItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every pair is reported as the same item, so which rows changed is decided only by
            // contentsMatch and payloadFor.
            return true;
        }

        public boolean contentsMatch(@NotNull QuestionItem oldItem, @NotNull QuestionItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Delegates to equals, so any of the four fields differing sends DiffUtil on to
            // payloadFor.
            boolean result = Intrinsics.areEqual(oldItem, newItem);
            return result;
        }

        @Nullable
        public Object payloadFor(@NotNull QuestionItem oldItem, @NotNull QuestionItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            Object payload = null;
            // Collapsing a question whose other fields are unchanged, for example isExpanded going
            // from true to false, yields a boxed false as the payload.
            if (oldItem.isExpanded() != newItem.isExpanded() && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getOptions(), newItem.getOptions()) && Intrinsics.areEqual(oldItem.getExplanation(), newItem.getExplanation())) {
                payload = newItem.isExpanded();
            } else if (!Intrinsics.areEqual(oldItem.getOptions(), newItem.getOptions()) && oldItem.isExpanded() == newItem.isExpanded() && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getExplanation(), newItem.getExplanation())) {
               payload = newItem.getOptions();
            }

            return payload;
        }
    }
}
