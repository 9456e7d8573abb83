/*
 * Builds, once at class load, the four shared holders of a gallery permission dialog: two
 * three-argument button labels and two two-argument text slots, each wrapping a stateless lambda
 * singleton through c_2.c.
 */
package app.makeup.dialog;

import bb0.p_2;
import bb0.q_2;

import i1.c_2;

public final class ImgAlertDialogSingletons {
    public static final ImgAlertDialogSingletons INSTANCE = new ImgAlertDialogSingletons();
    /**
     * Each key, here -128145727, is the one its lambda passes to m_2.V. The fields are not final,
     * so getters return the last assigned value.
     */
    public static q_2 imgSettingButton = c_2.c(-128145727, false, ImgSettingButtonLambda.INSTANCE);
    public static q_2 imgCancelButton = c_2.c(1766188159, false, ImgCancelButtonLambda.INSTANCE);
    public static p_2 imgPermissionTitle = c_2.c(1765204859, false, ImgPermissionTitleLambda.INSTANCE);
    public static p_2 imgPermissions = c_2.c(-1582595494, false, ImgPermissionsLambda.INSTANCE);

    public final q_2 getImgSettingButton() {
        return imgSettingButton;
    }

    public final q_2 getImgCancelButton() {
        return imgCancelButton;
    }

    public final p_2 getImgPermissionTitle() {
        return imgPermissionTitle;
    }

    public final p_2 getImgPermissions() {
        return imgPermissions;
    }
}
