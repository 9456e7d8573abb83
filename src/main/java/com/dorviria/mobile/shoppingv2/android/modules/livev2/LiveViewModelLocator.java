/*
 * Passes the live view model class name to b_2.d and returns the result cast to String.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import e90.b_2;
import na0.a_2;

public abstract class LiveViewModelLocator implements a_2 {
    public static String getLiveViewModel() {
        return (String) b_2.d(LiveViewModelRef.getViewModelClassName());
    }
}
