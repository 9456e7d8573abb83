/*
 * Contract the Hilt component is cast to so it can inject a SelectServicesFragment.
 */
package app.recycling.nav;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectServicesFragment;

public interface SelectServicesFragmentInjector {
  void injectSelectServicesFragment(SelectServicesFragment fragment);
}
