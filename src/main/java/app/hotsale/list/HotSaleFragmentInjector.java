/*
 * Injection entry point that fills in a HotSaleFragment's dependencies.
 */
package app.hotsale.list;

import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleFragment;

public interface HotSaleFragmentInjector {

	void injectHotSaleFragment(final HotSaleFragment fragment);

}
