/*
 * Contract the Hilt component is cast to so it can inject a SelectPhoneModelV2Fragment.
 */
package app.recycling.nav;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectPhoneModelV2Fragment;

public interface SelectPhoneModelV2FragmentInjector {
  void injectSelectPhoneModelV2Fragment(SelectPhoneModelV2Fragment fragment);
}
