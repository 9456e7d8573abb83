/*
 * A stateless default callback for PushCard that only null-checks the given MsgList and does
 * nothing else.
 */
package push.ui;

import com.dorviria.mobile.domain.data.model.member.push.MsgList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyMsgHandler extends Lambda implements bb0.l_2 {
    public static final EmptyMsgHandler INSTANCE = new EmptyMsgHandler();

    public EmptyMsgHandler() {
        super(1);
    }

    public final void handle(MsgList msgList) {
        Intrinsics.checkNotNullParameter(msgList, "it");
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for an argument that is not a MsgList; the caller
        // always receives Unit.
        handle((MsgList) value);
        return Unit.INSTANCE;
    }
}
