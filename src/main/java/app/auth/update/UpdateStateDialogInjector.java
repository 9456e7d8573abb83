package app.auth.update;

import com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateDialogFragment;

/**
 * Injects dependencies into an UpdateStateDialogFragment on its first attach.
 */
public interface UpdateStateDialogInjector {
  void injectUpdateStateDialog(UpdateStateDialogFragment fragment);
}
