/*
 * Declares a search callback on top of OptionalFilterListener, with static defaults: apply and
 * validate do nothing, while reset and clear only forward to the listener's shown and hidden
 * defaults, which are themselves empty.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2;

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;

public interface OptionalSearchCallback extends OptionalFilterListener {
    abstract class DefaultImpls {
        public static void applyOptionalSearch(OptionalSearchCallback callback, BaseSearchParam params) {
        }

        /**
         * Reset forwards to the shown hook, not the hidden one, so any shared default behaviour
         * for "shown" also runs on reset.
         */
        public static void resetOptionalSearch(OptionalSearchCallback callback) {
            OptionalFilterListener.DefaultImpls.onOptionalFilterShown(callback);
        }

        /**
         * Clear forwards to the hidden hook.
         */
        public static void clearOptionalSearch(OptionalSearchCallback callback) {
            OptionalFilterListener.DefaultImpls.onOptionalFilterHidden(callback);
        }

        public static void validateParams(OptionalSearchCallback callback, BaseSearchParam params) {
        }
    }
}
