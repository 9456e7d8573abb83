/*
 * RxJava mapper that carries everything a skincare server sync needs: a preference key and value,
 * the editor used to write them, the cancelable API context, the sync callback, a force flag and a
 * shared result holder. Each emitted ConfigResult is passed, with all seven captured values, to
 * SkinCareRecommendationHandler.syncServerIfChanged. Its return value becomes the mapped item.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.SkinCareConfigResponse;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

public final class SkincareSyncFunction implements Function {
    public final String prefsKey;
    public final String prefsValue;
    public final SharedPreferences.Editor editor;
    public final Cancelables apiContext;
    public final RecommendationHandler.SyncServerCallback syncCallback;
    /**
     * Stored as given and passed on to syncServerIfChanged; this class does not read it itself.
     */
    public final boolean forceSync;
    /**
     * The same AtomicReference object that the creator holds, so a value set through it on either
     * side is visible to the other.
     */
    public final AtomicReference resultRef;

    public SkincareSyncFunction(String prefsKey, String prefsValue, SharedPreferences.Editor editor, Cancelables apiContext, RecommendationHandler.SyncServerCallback syncCallback, boolean forceSync, AtomicReference resultRef) {
        this.prefsKey = prefsKey;
        this.prefsValue = prefsValue;
        this.editor = editor;
        this.apiContext = apiContext;
        this.syncCallback = syncCallback;
        this.forceSync = forceSync;
        this.resultRef = resultRef;
    }

    public static Function create(String prefsKey, String prefsValue, SharedPreferences.Editor editor, Cancelables apiContext, RecommendationHandler.SyncServerCallback syncCallback, boolean forceSync, AtomicReference resultRef) {
        return new SkincareSyncFunction(prefsKey, prefsValue, editor, apiContext, syncCallback, forceSync, resultRef);
    }

    @Override
    public Object apply(Object obj) {
        // Any other input type fails at this cast before syncServerIfChanged runs.
        SkinCareConfigResponse.ConfigResult cr = (SkinCareConfigResponse.ConfigResult) obj;
        return SkinCareRecommendationHandler.syncServerIfChanged(prefsKey, prefsValue, editor, apiContext, syncCallback, forceSync, resultRef, cr);
    }
}
