/*
 * DiffUtil callback that compares two lists of LimitBuyTabWrapper by position, using equality of
 * getTabInfo() both to match items and to compare their contents. It holds the lists as given, so
 * they should not change while a diff runs.
 */
package app.limitbuy.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.limitbuy.wrapper.LimitBuyTabWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List<LimitBuyTabWrapper> oldList;
    public final List<LimitBuyTabWrapper> newList;

    public ListDiffCallback(List<LimitBuyTabWrapper> oldList, List<LimitBuyTabWrapper> newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // This uses the same test as areItemsTheSame, so a matched pair always has equal contents.
        // The diff therefore yields only inserts, removals and moves, never change notifications.
        return Intrinsics.areEqual(oldList.get(oldItemPosition).getTabInfo(), newList.get(newItemPosition).getTabInfo());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition).getTabInfo(), newList.get(newItemPosition).getTabInfo());
    }
}
