/*
 * Contract the Hilt component is cast to so it can inject a SelectPhoneModelFragment.
 */
package app.recycling.nav;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectPhoneModelFragment;

public interface SelectPhoneModelFragmentInjector {
  void injectSelectPhoneModelFragment(SelectPhoneModelFragment fragment);
}
