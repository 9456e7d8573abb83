/*
 * Declares an empty abstract base type in the camera package.
 */
package camera;

public abstract class CameraBase {
}
