/*
 * Pages limited-buy tabs in a ViewPager2 and creates one list fragment per tab wrapper, each given
 * the shared fsCode. submitList diffs the old and new wrapper lists, replaces the contents and
 * dispatches the changes. Item ids come from each wrapper's hashCode and are kept in stableIds so
 * containsItem can answer for them.
 */
package app.result.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.limitbuy.diff.ListDiffCallback;
import app.limitbuy.list.LimitBuyListFragment;
import app.limitbuy.wrapper.LimitBuyTabWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ItemPagerAdapter extends FragmentStateAdapter {

    public List<LimitBuyTabWrapper> items;
    public final String fsCode;
    public final Set<Long> stableIds = new LinkedHashSet<>();

    public ItemPagerAdapter(final FragmentActivity fa, final String fsCode) {
        super(fa);
        this.fsCode = fsCode;
        this.items = new ArrayList<>();
    }

    public final List<LimitBuyTabWrapper> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Fragment createFragment(final int position) {
        return LimitBuyListFragment.Companion.newInstance(items.get(position), fsCode);
    }

    public final void submitList(final List<LimitBuyTabWrapper> newList) {
        // The diff is calculated before items is cleared, because the callback compares the old
        // contents with newList.
        final ListDiffCallback diffCallback = new ListDiffCallback(items, newList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.items.clear();
        this.items.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the wrapper's hashCode widened to long, so equal wrappers share an id; it is
        // recorded each time it is asked for.
        final long id = items.get(position).hashCode();
        stableIds.add(id);
        return id;
    }

    @Override
    public boolean containsItem(final long itemId) {
        // True for any id that getItemId has returned since this adapter was created.
        return stableIds.contains(itemId);
    }

}
