/*
 * Gathers eleven singleton lambdas of this package into static fields. Each field is set once in
 * the static initializer by passing a key, false and the lambda's instance to i1.c_2.c. The three
 * lambdas without a RowScope go into Function2 fields and the eight that take one go into
 * Function3 fields. The fields are public and not final, so an assignment elsewhere would change
 * what the matching getter returns.
 */
package membercenter;

import bb0.Function2;
import bb0.Function3;

public final class MemberCenterComposables {
    /**
     * The getters are instance methods but read static fields, so every instance sees the same
     * values. This is the shared instance callers use.
     */
    public static final MemberCenterComposables instance = new MemberCenterComposables();

    public static Function3 memberOkButton;
    public static Function3 confirmOkButton;
    public static Function2 maintenanceDialogText;
    public static Function3 dialogOkButton;
    public static Function3 dialogCancelButton;
    public static Function2 dialogMessageText;
    public static Function3 promptOkButton;
    public static Function3 biometricCancelButton;
    public static Function2 biometricOffText;
    public static Function3 socialMediaConfirmButton;
    public static Function3 cancelButton;

    public final Function3 getMemberOkButton() {
        return memberOkButton;
    }

    public final Function3 getSocialMediaConfirmButton() {
        return socialMediaConfirmButton;
    }

    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function3 getConfirmOkButton() {
        return confirmOkButton;
    }

    public final Function2 getMaintenanceDialogText() {
        return maintenanceDialogText;
    }

    public final Function3 getDialogOkButton() {
        return dialogOkButton;
    }

    public final Function3 getDialogCancelButton() {
        return dialogCancelButton;
    }

    public final Function2 getDialogMessageText() {
        return dialogMessageText;
    }

    public final Function3 getPromptOkButton() {
        return promptOkButton;
    }

    public final Function3 getBiometricCancelButton() {
        return biometricCancelButton;
    }

    public final Function2 getBiometricOffText() {
        return biometricOffText;
    }

    static {
        // Each key equals the number the wrapped lambda passes to ComposerKt.V; for example,
        // -2080544502 for MemberCenterOkButton. Keep the two paired when adding an entry.
        memberOkButton = i1.c_2.c(-2080544502, false, MemberCenterOkButton.instance);
        confirmOkButton = i1.c_2.c(1357545857, false, ConfirmOkButton.instance);
        maintenanceDialogText = i1.c_2.c(1870700506, false, MaintenanceDialogText.instance);
        dialogOkButton = i1.c_2.c(1550477058, false, DialogOkButton.instance);
        dialogCancelButton = i1.c_2.c(-415509696, false, DialogCancelButton.instance);
        dialogMessageText = i1.c_2.c(2063631707, false, DialogMessageText.instance);
        promptOkButton = i1.c_2.c(1743408259, false, PromptOkButton.instance);
        biometricCancelButton = i1.c_2.c(-222578495, false, BiometricCancelButton.instance);
        biometricOffText = i1.c_2.c(-2038404388, false, BiometricOffText.instance);
        socialMediaConfirmButton = i1.c_2.c(1936339460, false, SocialMediaConfirmButton.instance);
        cancelButton = i1.c_2.c(-29647294, false, CancelButton.instance);
    }
}
