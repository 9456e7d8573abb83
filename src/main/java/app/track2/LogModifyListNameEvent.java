/*
 * No-argument callback that logs the rename-list analytics event. Every string is resolved from
 * the fragment's B1() through FragmentResourceUtils.
 */
package app.track2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import oa0.v_2;

import ads.AnalyticsTracker;

import app.resources.FragmentResourceUtils;

public final class LogModifyListNameEvent extends r_2 implements bb0.a_2 {
    public final AddOrModifyTrackListFragment fragment;

    public LogModifyListNameEvent(AddOrModifyTrackListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void log() {
        // Unlike LogDeleteListEvent, the second argument carries the edit-list-name string, and
        // the detail ends with the modify-button string; the integer passed is 116.
        AnalyticsTracker.logEvent(FragmentResourceUtils.getString(this.fragment.B1(), R.string.ga_label_tracelist)
                , FragmentResourceUtils.getString(this.fragment.B1(), R.string.track_edit_list_name)
                , null, new oa0.j_2(null, FragmentResourceUtils.getString(this.fragment.B1(), R.string.ev_track_inner_goods) + "-" + FragmentResourceUtils.getString(this.fragment.B1(), R.string.track_edit_list_name) + "-" + FragmentResourceUtils.getString(this.fragment.B1(), R.string.track_name_your_list_modify_button)), null, null, null, 116, null);
    }

    @Override
    public Object invoke() {
        this.log();
        return v_2.a;
    }
}
