/*
 * No-argument method reference: invoke calls setTrackList on the receiver in field b. The cast to
 * AddOrModifyTrackListViewModel throws ClassCastException for another type.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel;

import cb0.n_2;

import oa0.v_2;

public final class SetTrackListRef extends n_2 implements bb0.a_2 {
    public SetTrackListRef(Object receiver) {
        super(0, receiver, AddOrModifyTrackListViewModel.class, "setTrackList", "setTrackList()V", 0);
    }

    public final void call() {
        ((AddOrModifyTrackListViewModel) this.b).setTrackList();
    }

    @Override
    public Object invoke() {
        this.call();
        return v_2.a;
    }
}
