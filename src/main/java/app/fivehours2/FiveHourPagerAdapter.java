/*
 * Pages five-hour tabs in a ViewPager2: the first page is always the hot goods fragment, and each
 * later page is a search fragment for its tab's category. A page id is the tab category hash plus
 * the hash of a random refresh id, which is renewed whenever the tabs are replaced. containsItem
 * applies the same formula, so the adapter can match pages to live fragments.
 */
package app.fivehours2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;

import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabResult;
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.HotGoodsFragment;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import ui.galveria.search.GalveRiaSearchFragment;

public final class FiveHourPagerAdapter extends FragmentStateAdapter {
    public UUID refreshId;
    public List tabs;

    public FiveHourPagerAdapter(Fragment fragment, List list) {
        super(fragment);
        Intrinsics.checkNotNullParameter(list, "tabs");
        this.tabs = list;
        UUID randomUUID = UUID.randomUUID();
        this.refreshId = randomUUID;
    }

    @Override
    public boolean containsItem(long j) {
        Iterable iterable = this.tabs;
        // Returns false at once for an empty collection; otherwise it scans every tab for an id
        // equal to j, computed the way getItemId computes it.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String tabCategory = ((FiveHourTabResult.Tab) it.next()).getTabCategory();
                // Both hashes are widened to long before adding, so the sum cannot overflow; a
                // null category counts as 0.
                if (((long) (tabCategory != null ? tabCategory.hashCode() : 0) + ((long) this.refreshId.hashCode())) == j) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 0 ignores its tab's category.
        if (i == 0) {
            return HotGoodsFragment.Companion.newInstance();
        }
        return GalveRiaSearchFragment.Companion.newInstance(SpecialGoodsType.NONE, Boolean.FALSE, Boolean.TRUE, ((FiveHourTabResult.Tab) this.tabs.get(i)).getTabCategory());
    }

    // The id mixes in refreshId so that a new tab list yields new fragments.
    @Override
    public long getItemId(int i) {
        String tabCategory = ((FiveHourTabResult.Tab) this.tabs.get(i)).getTabCategory();
        return ((long) (tabCategory != null ? tabCategory.hashCode() : 0)) + ((long) this.refreshId.hashCode());
    }

    public FiveHourPagerAdapter(Fragment fragment, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of the mask is set, the list argument counts as omitted and an empty list is
        // used instead.
        this(fragment, (i & 2) != 0 ? CollectionsKt.emptyList() : list);
    }

    /** No tabs yet: the pager starts with no pages. */
    public FiveHourPagerAdapter(Fragment fragment) {
        this(fragment, null, 2, null);
    }

    public final void setTabs(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.tabs = list;
        UUID randomUUID = UUID.randomUUID();
        this.refreshId = randomUUID;
        // The fresh refreshId changes every page id, so after this notification no old fragment
        // matches and each page is created again.
        notifyDataSetChanged();
    }
}
