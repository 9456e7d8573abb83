/*
 * Holds the fully qualified class name of LiveStreamingDetailViewModel as a string.
 */
package app.hotsale2;

public abstract class LiveDetailViewModelClassName {

  public static String getClassName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel";
  }
}
