/*
 * Component contract that the indicator base activity calls to inject its concrete activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

public interface ImgSearchIndicatorActivityInjector {
    void inject(ImgSearchIndicatorActivity imgSearchIndicatorActivity);
}
