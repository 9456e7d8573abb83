/*
 * Handles a server response by passing it, with a SharedPreferences editor and sync callback kept
 * at creation, to SkinCareRecommendationHandler.storeSurveyContent.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

public final class RecommendationSyncHandler implements io.reactivex.functions.Consumer {
   public final RecommendationHandler.SyncServerCallback callback;
   /**
    * The same editor is used for every response this consumer receives.
    */
   public final SharedPreferences.Editor editor;

   public static io.reactivex.functions.Consumer create(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback callback) {
      return new RecommendationSyncHandler(editor, callback);
   }

   public RecommendationSyncHandler(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback callback) {
      this.editor = editor;
      this.callback = callback;
   }

   @Override
   public void accept(Object response) {
      // Items must be app.download3.RequestTask.Response; other types fail the cast. The editor
      // goes first, then the callback.
      SkinCareRecommendationHandler.storeSurveyContent(this.editor, this.callback, (app.download3.RequestTask.Response)response);
   }
}
