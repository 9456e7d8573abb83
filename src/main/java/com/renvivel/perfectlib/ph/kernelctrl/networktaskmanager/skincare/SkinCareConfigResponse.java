/*
 * Response model for the skin-care configuration call; its nested BaseUrls turns stored base URLs
 * into survey and recommendation links by appending one query parameter.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import android.net.Uri;

import init.SdkConfig;

public final class SkinCareConfigResponse extends SdkConfig {
    /**
     * Stays null when no result is set, so callers must check it before use.
     */
    @SuppressWarnings("unused")
    public final ConfigResult result = null;

    public static class ConfigResult {
        @SuppressWarnings("unused")
        public final long lastModified;
        @SuppressWarnings("unused")
        public final BaseUrls baseURLs = null;

        /**
         * A lastModified of -1 marks a result with no timestamp set.
         */
        public ConfigResult() {
            lastModified = -1L;
        }

        public static class BaseUrls {
            @SuppressWarnings("unused")
            public final String surveyContentUrl;
            @SuppressWarnings("unused")
            public final String surveyZipUrl;
            @SuppressWarnings("unused")
            public final String recommendationSettingUrlV2;

            public BaseUrls() {
                surveyContentUrl = "";
                surveyZipUrl = "";
                recommendationSettingUrlV2 = "";
            }

            /**
             * Appends surveyId as a query parameter, encoded by Uri.Builder; a base of
             * "content?x=1" with id "7" gives "content?x=1&surveyId=7".
             */
            public String buildSurveyUrl(String surveyId) {
                return Uri.parse(surveyContentUrl)
                        .buildUpon()
                        .appendQueryParameter("surveyId", surveyId)
                        .build()
                        .toString();
            }

            /**
             * Same as buildSurveyUrl but starts from recommendationSettingUrlV2 and adds a
             * settingId parameter.
             */
            public String buildRecommendationUrl(String settingId) {
                return Uri.parse(recommendationSettingUrlV2)
                        .buildUpon()
                        .appendQueryParameter("settingId", settingId)
                        .build()
                        .toString();
            }
        }
    }
}
