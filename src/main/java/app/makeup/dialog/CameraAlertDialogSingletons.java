/*
 * Builds, once at class load, the four shared holders of a camera permission dialog: two
 * three-argument button labels and two two-argument text slots. Each one wraps a stateless lambda
 * singleton through c_2.c.
 */
package app.makeup.dialog;

import bb0.p_2;
import bb0.q_2;

import i1.c_2;

public final class CameraAlertDialogSingletons {
    public static final CameraAlertDialogSingletons INSTANCE = new CameraAlertDialogSingletons();
    /**
     * Each c_2.c key is the same key its lambda passes to m_2.V, here -555867109. The fields are
     * not final, so a getter returns whatever value was last assigned.
     */
    public static q_2 cameraSettingButton = c_2.c(-555867109, false, CameraSettingButtonLambda.INSTANCE);
    public static q_2 cameraCancelButton = c_2.c(1543871321, false, CameraCancelButtonLambda.INSTANCE);
    public static p_2 cameraPermissionTitle = c_2.c(694316373, false, CameraPermissionTitleLambda.INSTANCE);
    public static p_2 cameraPermissions = c_2.c(1744185588, false, CameraPermissionsLambda.INSTANCE);

    public final q_2 getCameraSettingButton() {
        return cameraSettingButton;
    }

    public final q_2 getCameraCancelButton() {
        return cameraCancelButton;
    }

    public final p_2 getCameraPermissionTitle() {
        return cameraPermissionTitle;
    }

    public final p_2 getCameraPermissions() {
        return cameraPermissions;
    }
}
