/*
 * Specializes EffectHandler for the watch try-on effect. initialize, loadEffect, release and
 * dispose are forwarded to a WatchDelegate. resolveParams and buildEffectId turn VtoSettings into
 * watch EffectParams and then an EffectId. resolveParams takes the first watch setting whose item
 * exists in the SKU database and reads the mask's OBB path, distance ratio and rigid flag from
 * panel data.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.List;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import effect.EffectParams;
import loading.Loader;
import makeup.MakeupCategory;
import makeup.MakeupItems;
import app.session2.TryoutSession;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;

public class WatchEffectHandler extends EffectHandler {
    public final WatchDelegate delegate;

    public WatchEffectHandler(WatchDelegate watchDelegate, String name, Loader loader, PerfectEffect perfectEffect, TryoutSession.Mode mode) {
        super(name, loader, perfectEffect, mode);
        this.delegate = watchDelegate;
    }

    @Override
    public EffectId buildEffectId(EffectParams effectParams) {
        // Tags the ID as WATCH whatever effect the params carry, copying the product and item
        // GUIDs and the params themselves.
        return EffectId.of(PerfectEffect.WATCH).setProductGuid(effectParams.productGuid).setItemGuid(effectParams.itemGuid).setParams(effectParams).build();
    }

    @Override
    public ListenableFuture initialize() {
        return this.delegate.prepare();
    }

    @Override
    public void release() {
        this.delegate.release();
    }

    @Override
    public EffectParams resolveParams(List list) {
        EffectParams effectParams = null;
        // Settings are checked in list order, and the loop stops at the first watch setting whose
        // item is found, so later watch settings are ignored; an empty list goes straight to the
        // exception.
        for (Object element : list) {
            VtoSetting vtoSetting = (VtoSetting) element;
            if (CategoryUtils.featureTypeOf(ApplyEffectUtility.getSkuMetadata(vtoSetting).getFeatureType()) == MakeupCategory.WATCH) {
                // A watch setting whose item GUID has no database row is skipped rather than
                // treated as an error.
                Optional item = SkuItemDao.findByItemGuid(YMKDatabase.getWritableDatabase(), vtoSetting.itemGuid);
                if (item.isPresent()) {
                    // get(0) assumes at least one unbound SKU exists for the item's pattern GUID,
                    // and only that first one is used.
                    MakeupItems.MakeupMask makeupMask = (MakeupItems.MakeupMask) PanelDataCenter.queryUnboundSkus(((SkuItem) item.get()).getParsedExtraData().patternGeneral.guid).get(0);
                    // The distance ratio passes through TemplateUtil.withDefault with 0.0f as its
                    // default.
                    effectParams = EffectParams.of(PerfectEffect.WATCH, vtoSetting.productGuid, vtoSetting.itemGuid).setObbPath(makeupMask.getObbPath()).setRatio(TemplateUtil.withDefault(makeupMask.getObjectDistanceRatio(), 0.0f)).setRigid(makeupMask.isRigidBody()).build();
                    break;
                }
            }
        }
        if (effectParams != null) {
            return effectParams;
        }
        // Reached when no setting is a watch, or when none of the watch settings has a stored
        // item.
        throw new IllegalStateException("No valid watch VtoSetting");
    }

    @Override
    public ListenableFuture loadEffect(EffectParams effectParams) {
        return this.delegate.load(effectParams);
    }

    @Override
    public void dispose() {
        this.delegate.cancel();
    }
}
