/*
 * Shared one-argument callback that ignores a MsgList and returns Unit.a; PushMainKt substitutes
 * INSTANCE for an omitted onIgnoreMsgs.
 */
package push.ui;

import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.member.push.MsgList;

import bb0.Function1;

import oa0.Unit;

public final class IgnoreMsgList extends Lambda implements Function1 {
    public static final IgnoreMsgList INSTANCE = new IgnoreMsgList();

    public IgnoreMsgList() {
        super(1);
    }

    public final void invoke(MsgList it) {}

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        // Any non-null argument that is not a MsgList throws ClassCastException here.
        invoke((MsgList) obj);
        return Unit.a;
    }
}
