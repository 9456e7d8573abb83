/*
 * ViewPager2 adapter that creates one LiveStreamingFragment per live id in the pager params. Each
 * page gets params made from the shared filter lists, quick response messages and ended-alert
 * flag, plus two per-page values: the restore-giveaway state and the sharer number, each kept only
 * when its live id matches the page's id.
 */
package app.livestream;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingDetailPageParams;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.RestoreGiveawayParams;

import app.hotsale2.LiveStreamingFragment;

import repository.AnchorInfo;
import repository.LivePagerParams;

public final class LiveStreamingPagerAdapter extends FragmentStateAdapter {

    public final LivePagerParams params;

    public LiveStreamingPagerAdapter(FragmentActivity fragmentActivity,
            LivePagerParams params) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fa");
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    public int getItemCount() {
        // The page count is the size of the id list; an empty list gives an empty pager.
        return params.getIds().size();
    }

    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions from zero to getItemCount minus one, so the index is
        // in range.
        String liveId = (String) params.getIds().get(position);

        // Restored giveaway state only applies to the live it was saved for.
        RestoreGiveawayParams rawRestore = params.getRestoreGiveawayParams();
        RestoreGiveawayParams restore = null;
        if (rawRestore != null) {
            restore = Intrinsics.areEqual(rawRestore.getLiveId(), liveId) ? rawRestore : null;
        }

        AnchorInfo sharer = params.getSharerParams();
        String sharerId = sharer.component1();
        String sharerNo = sharer.component2();
        // Example: ids [A, B] with sharer id B gives page 1 the sharer number and page 0 an empty
        // string.
        String bandId = Intrinsics.areEqual(liveId, sharerId) ? sharerNo : "";

        LiveStreamingDetailPageParams pageParams = createPageParams(liveId, restore, bandId);
        return LiveStreamingFragment.Companion.getInstance(pageParams);
    }

    /**
     * Adds the shared pager values to the per-page live id, restore state and band id.
     */
    public final LiveStreamingDetailPageParams createPageParams(String liveId,
            RestoreGiveawayParams restore, String bandId) {
        return new LiveStreamingDetailPageParams(
                liveId,
                params.getFilterTextList(),
                params.getFilterNicknameList(),
                params.getQuickRspdMsg(),
                params.isShowEndedAlert(),
                restore,
                bandId
        );
    }
}
