/*
 * Injection entry point that HiltBaseFragment calls through its generated component on first
 * attach.
 */
package app.tallezo;

import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3;

public interface TalleZoFragmentInjector {
  void inject(TalleZoFragmentV3 fragment);
}
