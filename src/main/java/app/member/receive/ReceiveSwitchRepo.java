/*
 * Declares a suspend-style update that sets the receive switch to open or closed.
 */
package app.member.receive;

import kotlin.coroutines.Continuation;

public interface ReceiveSwitchRepo {
    Object updateReceiveSwitch(boolean isOpen, Continuation continuation);
}
