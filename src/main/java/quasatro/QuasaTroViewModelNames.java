/*
 * Returns the fixed fully qualified name of ZenraRelChatViewModel.
 */
package quasatro;

public abstract class QuasaTroViewModelNames {
  public static String getViewModelClassName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatViewModel";
  }
}
