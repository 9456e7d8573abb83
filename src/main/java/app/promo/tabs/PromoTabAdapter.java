/*
 * Supplies the pages of a ViewPager2 for one promotion. The page count follows tabList, and each
 * page is a RegisterFragment built from a PromoStatus and the shared promoNumber.
 */
package app.promo.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.promo.model.PromoStatus;
import app.promo.model.RegisterFragment;

import java.util.List;

public final class PromoTabAdapter extends FragmentStateAdapter {
    public final List tabList;
    public final String promoNumber;

    public PromoTabAdapter(FragmentActivity activity, List tabList, String promoNumber) {
        super(activity);
        this.tabList = tabList;
        this.promoNumber = promoNumber;
    }

    @Override
    public Fragment createFragment(int position) {
        // Unknown positions fall back to the promoting tab
        PromoStatus status;
        // Positions map by enum ordinal, so the Registered ordinal gets Registered. Any position
        // matching neither ordinal gets Promoting.
        if (position == PromoStatus.Promoting.ordinal()) {
            status = PromoStatus.Promoting;
        } else {
            status = PromoStatus.Registered;
            if (position != status.ordinal()) {
                status = PromoStatus.Promoting;
            }
        }

        return RegisterFragment.Companion.newInstance(status, this.promoNumber);
    }

    @Override
    public int getItemCount() {
        return this.tabList.size();
    }
}
