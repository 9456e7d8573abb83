/*
 * Method reference used as a no-argument callback: invoke calls onClickDelete on the receiver in
 * field b. The cast to AddOrModifyTrackListViewModel throws ClassCastException for any other type.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel;

import cb0.n_2;

import oa0.v_2;

public final class OnClickDeleteRef extends n_2 implements bb0.a_2 {
    public OnClickDeleteRef(Object receiver) {
        super(0, receiver, AddOrModifyTrackListViewModel.class, "onClickDelete", "onClickDelete()V", 0);
    }

    public final void call() {
        ((AddOrModifyTrackListViewModel) this.b).onClickDelete();
    }

    @Override
    public Object invoke() {
        this.call();
        return v_2.a;
    }
}
