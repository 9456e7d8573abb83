/*
 * One-argument method reference. invoke casts its argument to ShowMsg, rejects null through
 * checkNotNullParameter, and calls onShowCriticalError on the TrackActivityViewModel held in field
 * b.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel;

import cb0.n_2;
import kotlin.jvm.internal.Intrinsics;

import oa0.v_2;

import app.common.ShowMsg;

public final class OnShowCriticalErrorRef extends n_2 implements bb0.l_2 {
    public OnShowCriticalErrorRef(Object receiver) {
        super(1, receiver, TrackActivityViewModel.class, "onShowCriticalError", "onShowCriticalError(Lcom/dorviria/mobile/shoppingv2/android/common/ShowMsg;)V", 0);
    }

    public final void call(ShowMsg p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((TrackActivityViewModel) this.b).onShowCriticalError(p0);
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a ShowMsg fails at this cast with ClassCastException.
        this.call((ShowMsg) value);
        return v_2.a;
    }
}
