package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

/**
 * The empty subclass fixes the type argument in class metadata, where a generic instance alone
 * would not keep it.
 */
final class RecommendationProductsResponseType extends y60.a_2<RecommendationProductsResponse> {

    public RecommendationProductsResponseType() {
    }
}
