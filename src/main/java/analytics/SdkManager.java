/*
 * Process-wide holder of the application context and the SDK's private preferences, from which the
 * opt-out flag is read once at construction. It also builds analytics sessions bound to itself.
 * getInstance creates the single instance on the first call and keeps returning it, ignoring any
 * context passed later.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.MalformedURLException;

public class SdkManager {
   public final Context context;
   public static SdkManager instance;
   public final SharedPreferences preferences;
   public boolean optedOut = false;
   public boolean active = false;

   public static synchronized SdkManager getInstance(Context context) {
      if (instance == null) {
         instance = new SdkManager(context);
      }
      return instance;
   }
 
   public SdkManager(Context context) {
      super();
      // Keeps the application context rather than the given one, so holding the singleton does not
      // keep an activity alive.
      this.context = context.getApplicationContext();
      this.preferences = getContext().getSharedPreferences("com.momowa.sdk", Context.MODE_PRIVATE);
      // Opt-out is loaded only here; later changes to the stored preference are not reread by this
      // instance.
      this.optedOut = getPreferences().getBoolean("momowa.optout", false);
   }

   public String getPackageName2() {
      return getContext().getPackageName();
   }

   public Context getContext() {
      return context;
   }

   public SharedPreferences getPreferences() {
      return preferences;
   }

   public boolean isActive() {
      return active;
   }

   public boolean isOptedOut() {
      return optedOut;
   }

   /**
    * Passes null as the third session argument and this manager as the session's owner.
    */
   public synchronized AnalyticsSession createSession(String appArg, String channel, SdkApplication.StringCallback callback) throws MalformedURLException {
      return new AnalyticsSession(appArg, channel,null, this, callback);
   }
}
