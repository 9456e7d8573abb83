/*
 * Groups printed receipt rows under a term and a deadline, together with a separate total count.
 * It answers how many rows it holds and how many have no printed time, returning null for both
 * when no item list was given.
 */
package receipt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

public final class ReceiptGroup {
    public final int count;
    public final String deadline;
    public final List<ReceiptPrintItem> items;
    public final String term;

    public ReceiptGroup(String term, String deadline, List<ReceiptPrintItem> items, int count) {
        Intrinsics.checkNotNullParameter(term, "term");
        Intrinsics.checkNotNullParameter(deadline, "deadline");
        this.term = term;
        this.deadline = deadline;
        this.items = items;
        this.count = count;
    }

    public final String getTerm() {
        return this.term;
    }

    public final String getDeadline() {
        return this.deadline;
    }

    public final List<ReceiptPrintItem> getItems() {
        return this.items;
    }

    public final Integer getItemCount() {
        List<ReceiptPrintItem> list = this.items;
        if (list != null) {
            return Integer.valueOf(list.size());
        }
        return null;
    }

    public final String getFormattedCount() {
        // Uses the stored count, not the list size, so the result can differ from getItemCount.
        return ViewUtils.addThousandsNumber(String.valueOf(this.count));
    }

    public final Integer countEmptyPrintedTime() {
        List<ReceiptPrintItem> list = this.items;
        if (list != null) {
            ArrayList<ReceiptPrintItem> arrayList = new ArrayList<>();
            for (ReceiptPrintItem item : list) {
                // ReceiptPrintItem maps a null printed time to an empty string, so null times are
                // counted too; e.g. the times "", null and "10:05" give 2.
                if (item.getPrintedTime().length() == 0) {
                    arrayList.add(item);
                }
            }
            return Integer.valueOf(arrayList.size());
        }
        return null;
    }
}
