package app.allenix.camera;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraActivity;

import d90.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_CommentCameraActivity extends AppCompatActivity implements b_2 {
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Final, so every thread locks the same object.
   */
  public final Object componentLock = new Object();

  /**
   * Set before inject runs, so a second callback, or a retry after inject throws, does not inject
   * again.
   */
  public boolean injected = false;

  public Hilt_CommentCameraActivity(int layoutId) {
    super(layoutId);
    // Called from the constructor so every instance, subclasses included, sets up the callback
    // exactly once.
    setupInjection();
  }

  @Override
  public final Object a0() {
    return getComponentManager().a0();
  }

  @Override
  public ViewModelProvider.Factory e0() {
    return b90.a_2.a(this, super.e0());
  }

  public final void setupInjection() {
    x0(new p.b_2() {
      @Override
      public void a(Context context) {
        // Guarded by the injected flag, so repeated calls of this callback inject at most once.
        injectIfNeeded();
      }
    });
  }

  // 延遲建立，雙重檢查鎖定
  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock stops two threads that both passed the first check
    // from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per instance, under componentLock; an override supplies a different
   * manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The component from a0() must implement CommentCameraInjector, or the cast below throws
      // ClassCastException.
      injected = true;
      ((CommentCameraInjector) a0()).inject((CommentCameraActivity) d90.d_2.a(this));
    }
  }
}
