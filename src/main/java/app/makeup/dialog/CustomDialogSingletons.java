/*
 * Builds, once at class load, the shared holders of a custom dialog: one two-argument initialising
 * message and two three-argument button labels, each wrapping a stateless lambda singleton through
 * c_2.c.
 */
package app.makeup.dialog;

import bb0.p_2;
import bb0.q_2;

import i1.c_2;

public final class CustomDialogSingletons {
    public static final CustomDialogSingletons INSTANCE = new CustomDialogSingletons();
    /**
     * Each key matches the one its lambda passes to m_2.V, and these fields are not final.
     */
    public static p_2 customMakeupInitialing = c_2.c(1157230735, false, CustomMakeupInitialingLambda.INSTANCE);
    public static q_2 customCancelButton = c_2.c(-920074482, false, CustomCancelButtonLambda.INSTANCE);
    public static q_2 customConfirmButton = c_2.c(-1385540370, false, CustomConfirmButtonLambda.INSTANCE);

    public final p_2 getCustomMakeupInitialing() {
        return customMakeupInitialing;
    }

    public final q_2 getCustomCancelButton() {
        return customCancelButton;
    }

    public final q_2 getCustomConfirmButton() {
        return customConfirmButton;
    }
}
