package quasatro;

import zenrarel.chat.ZenraRelChatFragment;

/**
 * The generated component implements this; QuasaTroHiltFragment casts to it to inject.
 */
public interface QuasaTroFragmentInjector {
  void injectQuasaTroFragment(ZenraRelChatFragment fragment);
}
