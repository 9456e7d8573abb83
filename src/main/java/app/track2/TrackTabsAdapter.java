/*
 * Pages for the tabs view pager: the page count follows tabNames, and each position gets a new
 * goods or brands fragment.
 */
package app.track2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorviria.mobile.shoppingv2.android.modules.track.brands.TrackBrandFragment;
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3;

import java.util.List;

/**
 * Pager adapter for the goods and brands tabs.
 */
public final class TrackTabsAdapter extends FragmentStateAdapter {
    public final List tabNames;

    public TrackTabsAdapter(Fragment fragment, List tabNames) {
        // getViewLifecycleOwner() throws unless the fragment's view exists, so the adapter must be
        // built after onCreateView has returned.
        super(
                fragment.getChildFragmentManager(),
                fragment.getViewLifecycleOwner().getLifecycle()
        );
        this.tabNames = tabNames;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives the goods fragment and 1 the brands fragment; any other position falls
        // back to goods.
        return position == app.track2.TrackTab.Goods.ordinal() ? TalleZoFragmentV3.Companion.newInstance()
                : (position == app.track2.TrackTab.Brands.ordinal() ? TrackBrandFragment.
                Companion.createInstance() : TalleZoFragmentV3.Companion.newInstance());
    }

    @Override
    public int getItemCount() {
        return this.tabNames.size();
    }
}
