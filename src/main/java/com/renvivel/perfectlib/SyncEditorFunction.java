/*
 * Maps each RequestTask.Response to the result of
 * SkinCareRecommendationHandler.downloadRecommendationSetting. It supplies the
 * SharedPreferences.Editor, SyncServerCallback and Cancelables captured at construction, so every
 * response in the chain is handled with the same editor object.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;
import com.renvivel.perfectlib.internal.Cancelables;
import app.download3.RequestTask;
import io.reactivex.functions.Function;

public final class SyncEditorFunction implements Function {

    /**
     * Changes made through a SharedPreferences.Editor take effect only once commit or apply is
     * called on it. This function calls neither.
     */
    public final SharedPreferences.Editor editor;
    public final RecommendationHandler.SyncServerCallback callback;
    public final Cancelables cancelables;

    public SyncEditorFunction(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback callback, Cancelables cancelables) {
        this.editor = editor;
        this.callback = callback;
        this.cancelables = cancelables;
    }

    public static Function create(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback callback, Cancelables cancelables) {
        return new SyncEditorFunction(editor, callback, cancelables);
    }

    @Override
    public Object apply(Object response) {
        return SkinCareRecommendationHandler.downloadRecommendationSetting(this.editor, this.callback, this.cancelables, (RequestTask.Response)response);
    }
}
