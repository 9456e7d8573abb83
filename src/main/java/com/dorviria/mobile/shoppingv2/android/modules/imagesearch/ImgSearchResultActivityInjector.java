/*
 * Component contract that the result base activity calls to inject its concrete activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

public interface ImgSearchResultActivityInjector {
    void inject(ImgSearchResultActivityV2 imgSearchResultActivityV2);
}
