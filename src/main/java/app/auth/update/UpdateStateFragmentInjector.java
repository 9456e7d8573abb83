package app.auth.update;

import com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateFragment;

/**
 * Injects dependencies into an UpdateStateFragment on its first attach.
 */
public interface UpdateStateFragmentInjector {
  void injectUpdateStateFragment(UpdateStateFragment fragment);
}
