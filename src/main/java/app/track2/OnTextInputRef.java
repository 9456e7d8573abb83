/*
 * One-argument method reference. invoke casts its argument to j0_2 and, after q_2.h, passes it to
 * onTextInput on the AddOrModifyTrackListViewModel held in field b.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel;

import cb0.n_2;
import cb0.q_2;

import oa0.v_2;

import u2.j0_2;

public final class OnTextInputRef extends n_2 implements bb0.l_2 {
    public OnTextInputRef(Object receiver) {
        super(1, receiver, AddOrModifyTrackListViewModel.class, "onTextInput", "onTextInput(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0);
    }

    public final void call(j0_2 p0) {
        q_2.h(p0, "p0");
        ((AddOrModifyTrackListViewModel) this.b).onTextInput(p0);
    }

    @Override
    public Object invoke(Object value) {
        // An argument of any other type fails at this cast.
        this.call((j0_2) value);
        return v_2.a;
    }
}
