/*
 * Single hook through which a generated component injects a DaldeRexActivityV2's members.
 */
package dalderex;

import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2;

public interface DaldeRexInjector {
        void inject(DaldeRexActivityV2 activity);
}
