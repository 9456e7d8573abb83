/*
 * Injection entry point that fills in a HotSaleActivityV2's dependencies.
 */
package app.hotsale.list;

import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleActivityV2;

public interface HotSaleInjector {

	void injectHotSaleActivity(final HotSaleActivityV2 activity);

}
