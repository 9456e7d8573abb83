// Stand-in for the camera library's Camera2 controller (a device; its Camera2 session code is not in the tree): opens the camera of the asked facing through the Camera1 controller beside it.
package camera;

import android.content.Context;

final class Camera2Controller {
    private Camera2Controller() {
    }

    static CameraController open(Context context, Facing facing) {
        return LegacyCameraController.open(facing);
    }
}
