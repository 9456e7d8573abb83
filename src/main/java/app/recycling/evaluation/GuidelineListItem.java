/*
 * Base type for the mixed guideline list, where each row kind stores a layout resource id as its
 * viewType. Its diff callback treats rows with equal viewType as the same item, then compares
 * contents only between rows of the same concrete kind, NoticeItem or CustomerServiceItem.
 */
package app.recycling.evaluation;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GuidelineListItem {
    public final int viewType;

    public static final class DiffCallback extends DiffUtil.ItemCallback<GuidelineListItem> {
        @Override
        public boolean areContentsTheSame(GuidelineListItem guidelineListItem, GuidelineListItem guidelineListItem2) {
            Intrinsics.checkNotNullParameter(guidelineListItem, "oldItem");
            Intrinsics.checkNotNullParameter(guidelineListItem2, "newItem");
            if ((guidelineListItem instanceof NoticeItem) && (guidelineListItem2 instanceof NoticeItem)) {
                return Intrinsics.areEqual(guidelineListItem, guidelineListItem2);
            }
            if ((guidelineListItem instanceof CustomerServiceItem) && (guidelineListItem2 instanceof CustomerServiceItem)) {
                return Intrinsics.areEqual(guidelineListItem, guidelineListItem2);
            }
            // Mixed kinds, and any other subclass, report changed contents and so are rebound.
            return false;
        }

        @Override
        public boolean areItemsTheSame(GuidelineListItem guidelineListItem, GuidelineListItem guidelineListItem2) {
            Intrinsics.checkNotNullParameter(guidelineListItem, "oldItem");
            Intrinsics.checkNotNullParameter(guidelineListItem2, "newItem");
            // For example, two CustomerServiceItem rows always match here because both carry the
            // same layout id, even with different titles.
            if (guidelineListItem.getViewType() == guidelineListItem2.getViewType()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Delegates to the one-argument constructor; the marker is ignored, so subclasses pass null.
     */
    public GuidelineListItem(int viewType, DefaultConstructorMarker defaultConstructorMarker) {
        this(viewType);
    }

    public final int getViewType() {
        return this.viewType;
    }

    public GuidelineListItem(int viewType) {
        this.viewType = viewType;
    }
}
