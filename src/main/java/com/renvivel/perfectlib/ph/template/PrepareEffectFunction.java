package com.renvivel.perfectlib.ph.template;

import android.util.Pair;

import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;

import app.makeup.effect.ProductCategory;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Prepares one effect's pattern and masks in the store (EffectMapper's pair of category and pattern), on the query scheduler. */
public final class PrepareEffectFunction implements Function<Pair<ProductCategory, String>, SingleSource<Pair<ProductCategory, String>>> {
    public final MakeupStateStore store;

    public PrepareEffectFunction(MakeupStateStore store) {
        this.store = store;
    }

    @Override
    public SingleSource<Pair<ProductCategory, String>> apply(Pair<ProductCategory, String> effect) {
        return Single.fromCallable(() -> {
            PanelDataCenter.preparePattern(store, effect.first, effect.second);
            return effect;
        }).subscribeOn(PanelDataCenter.getScheduler());
    }
}
