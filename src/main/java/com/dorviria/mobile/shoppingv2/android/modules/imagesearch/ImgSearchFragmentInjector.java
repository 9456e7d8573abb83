/*
 * Component contract that the base fragment calls to inject the image-search result fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

public interface ImgSearchFragmentInjector {
    void inject(ImgSearchResultFragment imgSearchResultFragment);
}
