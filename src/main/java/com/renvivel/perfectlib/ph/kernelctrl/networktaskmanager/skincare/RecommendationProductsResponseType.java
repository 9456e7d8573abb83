/*
 * Type token that gives Gson the full RecommendationProductsResponse type for decoding.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

final class RecommendationProductsResponseType extends com.google.gson.reflect.TypeToken<RecommendationProductsResponse> {

    public RecommendationProductsResponseType() {
    }
}
