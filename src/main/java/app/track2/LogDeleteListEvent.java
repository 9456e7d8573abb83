/*
 * No-argument callback that logs the delete-list analytics event. Each string is resolved from the
 * fragment's B1() through FragmentResourceUtils.
 */
package app.track2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import oa0.v_2;

import ads.AnalyticsTracker;

import app.resources.FragmentResourceUtils;

public final class LogDeleteListEvent extends r_2 implements bb0.a_2 {
    public final AddOrModifyTrackListFragment fragment;

    public LogDeleteListEvent(AddOrModifyTrackListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void log() {
        // The detail joins three resource strings with hyphens. Only the first label and that
        // detail object are passed; the other arguments are null, apart from the integer 118.
        AnalyticsTracker.logEvent(FragmentResourceUtils.getString(this.fragment.B1(), R.string.ga_label_tracelist)
                , null, null, new oa0.j_2(null, FragmentResourceUtils.getString(this.fragment.B1(), R.string.ev_track_inner_goods) + "-" + FragmentResourceUtils.getString(this.fragment.B1(), R.string.track_edit_list_name) + "-" + FragmentResourceUtils.getString(this.fragment.B1(), R.string.track_delete_list)), null, null, null, 118, null);
    }

    @Override
    public Object invoke() {
        this.log();
        return v_2.a;
    }
}
