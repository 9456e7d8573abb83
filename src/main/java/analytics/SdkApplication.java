/*
 * Application base that lazily builds one analytics session through the shared SdkManager and ties
 * it to the activity lifecycle. Created and resumed activities resume the session, and paused ones
 * pause it. Subclasses supply the user id, app key and callback that the session is built from.
 * After the first build, each getSdk call re-applies the subclass's user id when it differs from
 * the session's, so a changed id takes effect on the next lifecycle event. On UI-hidden or
 * complete memory trims, an existing session is asked to trim memory.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;

public abstract class SdkApplication extends Application {
   public String appId = null;
   public String channel = null;

   public AnalyticsSession sdkInstance;

   public SdkManager getSettings() {
      return SdkManager.getInstance(this);
   }

   public abstract String getAppKey();
   // Not getUserId(): android-all's ContextWrapper declares a hidden int getUserId().
   public abstract String getSdkUserId();

   public interface StringCallback {
      void onResult(String s);
   }

   public abstract StringCallback getCallback();


   /**
    * Synchronized so that concurrent first calls create only one session. Any exception, including
    * one thrown by createSession, is printed, and the current field is returned, which may still
    * be null.
    */
   public synchronized AnalyticsSession getSdk() {
      try {
         if (this.sdkInstance == null) {
            sdkInstance = getSettings().createSession(this.getSdkUserId(), this.getAppKey(), this.getCallback());
            return sdkInstance;
         } else {
            // Compares as strings because the session's id is converted with toString. A null
            // subclass id leaves the session's id unchanged.
            if (this.getSdkUserId() != null && !this.getSdkUserId().equals(sdkInstance.getUserId().toString()))
               this.sdkInstance.setUserId(this.getSdkUserId());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return this.sdkInstance;
   }

   /**
    * Called once from onCreate. Each callback goes through getSdk, so the first created or resumed
    * activity builds the session if it does not exist yet.
    */
   public final void registerLifecycleCallbacks() {
      this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
         @Override
         public void onActivityStopped(Activity activity) {
         }

         @Override
         public void onActivityStarted(Activity activity) {
         }

         @Override
         public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

         }

         @Override
         public void onActivityResumed(Activity activity) {
            SdkApplication.this.getSdk().resume();
         }

         @Override
         public void onActivityPaused(Activity activity) {
            SdkApplication.this.getSdk().pause();
         }

         @Override
         public void onActivityDestroyed(Activity activity) {

         }

         @Override
         public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            SdkApplication.this.getSdk().resume();
         }
      });
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.registerLifecycleCallbacks();
   }

   @Override
   public void onLowMemory() {
      super.onLowMemory();
   }

   @Override
   public void onTrimMemory(int level) {
      // Only these two levels trim the session. Other levels, and a session that is not built yet,
      // are just passed on to the superclass.
      if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ||
            level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
         if (this.sdkInstance != null)
            this.sdkInstance.trimMemory();
      }

      super.onTrimMemory(level);
   }
}
