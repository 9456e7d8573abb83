/*
 * Contract that a generated component implements so it can inject fields into a
 * CommentCameraActivity.
 */
package app.allenix.camera;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraActivity;

public interface CommentCameraInjector {
  void inject(CommentCameraActivity injectedInstance);
}
