package app.recycling.evaluation;

import androidx.recyclerview.widget.DiffUtil;

import cb0.h_2;
import cb0.q_2;

/**
 * viewType holds a layout resource id set by each subclass, and it also decides item identity in
 * DiffCallback.
 */
public abstract class GuidelineListItem {
    public final int viewType;

    public static final class DiffCallback extends DiffUtil.ItemCallback<GuidelineListItem> {
        @Override
        public boolean areContentsTheSame(GuidelineListItem guidelineListItem, GuidelineListItem guidelineListItem2) {
            q_2.h(guidelineListItem, "oldItem");
            q_2.h(guidelineListItem2, "newItem");
            // Only two NoticeItems or two CustomerServiceItems can have equal contents. Any other
            // pairing reports a change.
            if ((guidelineListItem instanceof NoticeItem) && (guidelineListItem2 instanceof NoticeItem)) {
                return q_2.c(guidelineListItem, guidelineListItem2);
            }
            if ((guidelineListItem instanceof CustomerServiceItem) && (guidelineListItem2 instanceof CustomerServiceItem)) {
                return q_2.c(guidelineListItem, guidelineListItem2);
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(GuidelineListItem guidelineListItem, GuidelineListItem guidelineListItem2) {
            q_2.h(guidelineListItem, "oldItem");
            q_2.h(guidelineListItem2, "newItem");
            // Items of the same layout count as the same item, so two NoticeItems are matched even
            // if their titles differ.
            if (guidelineListItem.getViewType() == guidelineListItem2.getViewType()) {
                return true;
            }
            return false;
        }
    }

    /**
     * The second argument is not used. This just delegates to the one-argument constructor.
     */
    public GuidelineListItem(int viewType, h_2 defaultConstructorMarker) {
        this(viewType);
    }

    public final int getViewType() {
        return this.viewType;
    }

    public GuidelineListItem(int viewType) {
        this.viewType = viewType;
    }
}
