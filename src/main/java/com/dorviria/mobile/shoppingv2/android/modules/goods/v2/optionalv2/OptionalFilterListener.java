/*
 * Declares a filter listener that extends FilterLayout.FilterListener and adds shown and hidden
 * hooks, whose static default bodies take the listener and do nothing.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout;

public interface OptionalFilterListener extends FilterLayout.FilterListener {
    abstract class DefaultImpls {
        public static void onOptionalFilterShown(OptionalFilterListener listener) {
        }

        public static void onOptionalFilterHidden(OptionalFilterListener listener) {
        }
    }
}
