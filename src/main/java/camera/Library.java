/*
 * Enumerates the camera back ends that CameraController.open can dispatch to.
 */
package camera;

public enum Library {
    CAMERA_1,
    CAMERA_2
}
