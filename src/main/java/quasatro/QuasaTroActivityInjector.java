package quasatro;

import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2;

/**
 * The generated component implements this; QuasaTroHiltActivity casts to it to inject.
 */
public interface QuasaTroActivityInjector {
  void injectActivity(ZenraRelChatActivityV2 activity);
}
