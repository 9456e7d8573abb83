/*
 * Pager adapter with one page per entry in tabTitles. The page count and titles come from that
 * list, and each page is a RedListFragment.
 */
package app.redenvelope;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RedEnvelopeTabAdapter extends FragmentPagerAdapter {

    public final List<String> tabTitles;

    public RedEnvelopeTabAdapter(List<String> list, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(list, "tabTitles");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.tabTitles = list;
    }

    @Override
    public int getCount() {
        return this.tabTitles.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Each position gets a fresh RedListFragment with no arguments set. FragmentPagerAdapter
        // calls this only when it has no stored fragment for that position.
        return new RedListFragment();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // i must be below getCount(), the size of tabTitles.
        return this.tabTitles.get(i);
    }
}
