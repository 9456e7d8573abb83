/*
 * Prepares camera makeup state for a list of look layers, on the PanelDataCenter scheduler once
 * EffectDataPreparer wraps it in a Single. For each layer it first loads patterns and masks by
 * guid, then stores parsed pattern items in the MakeupStateStore under the layer's pattern source
 * and applies the pattern, with separate branches for face contour, eye shadow and skin toner. The
 * loop can stop early, and the input list itself is returned.
 */
package com.renvivel.perfectlib.ph.template;

import effect.ContourType;
import app.makeup.effect.MakeupStyleCatalog.LookLayer;
import app.makeup.effect.MakeupStyleCatalog.MakeupMask;
import app.makeup.effect.MakeupStyleCatalog.MakeupMask.FacePart;
import app.makeup.effect.ProductCategory;
import trace.TraceLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class EffectPrepareCallable implements Callable {
    public final EffectDataPreparer owner;
    public final List effects;

    public EffectPrepareCallable(final EffectDataPreparer owner, final List effects) {
        this.owner = owner;
        this.effects = effects;
    }

    public List processEffects() {
        // The eye shadow pattern is applied only for the first eye shadow layer.
        boolean appliedEyeShadow = false;
        for (LookLayer effectInfo : (List<LookLayer>) this.effects) {
            // Layers without a guid skip pattern and mask preparation but still reach the category
            // branches below.
            if (effectInfo.getGuid() != null) {
                TraceLog.TraceSection section = TraceLog.beginSection("PanelDataCenter", "prepareFenneRoEffectData");
                DownloadExecutor.preparePatternAndMasks(this.owner.cam, effectInfo.getType(), effectInfo.getGuid());
                section.close();
            }
            TraceLog.TraceSection traceSection = TraceLog.beginSection("PanelDataCenter", "prepareFenneRoSkuData");
            // The finally closes the trace section even when parsing or applying throws; the
            // exception still propagates out of call.
            try {
            if (effectInfo.getType() == ProductCategory.FACE_CONTOUR) {
                List tempArray = new ArrayList((Collection) DownloadExecutor.toObservableItems(DownloadExecutor.parseTemplateJson(effectInfo.getPatternSource())).getResult());
                this.owner.cam.setListByTag(effectInfo.getPatternSource(), tempArray);
                // For an order of -1 both highlight and contour styles are applied; otherwise the
                // mask at that index decides which one.
                if (effectInfo.getLayerOrder() != -1) {
                    // Reads the list stored under the guid; an order outside that list's bounds
                    // makes get throw.
                    FacePart facePart = ((MakeupMask) this.owner.cam.getListByKey(effectInfo.getGuid()).get(effectInfo.getLayerOrder())).getPosition();
                    // Positions other than HIGHLIGHT and CONTOUR apply nothing.
                    switch (facePart) {
                        case HIGHLIGHT:
                            DownloadExecutor.applyPatternWithStyle(this.owner.cam, effectInfo.getType(), effectInfo.getPatternSource(), ContourType.HIGHLIGHT);
                            break;
                        case CONTOUR:
                            DownloadExecutor.applyPatternWithStyle(this.owner.cam, effectInfo.getType(), effectInfo.getPatternSource(), ContourType.CONTOUR);
                            break;
                        default:
                            break;
                    }
                } else {
                    DownloadExecutor.applyPatternWithStyle(this.owner.cam, effectInfo.getType(), effectInfo.getPatternSource(), ContourType.HIGHLIGHT);
                    DownloadExecutor.applyPatternWithStyle(this.owner.cam, effectInfo.getType(), effectInfo.getPatternSource(), ContourType.CONTOUR);
                }
            } else if (effectInfo.getType() == ProductCategory.EYE_SHADOW) {
                List items = new ArrayList((Collection) DownloadExecutor.toObservableItems(DownloadExecutor.parseTemplateJson(effectInfo.getPatternSource())).getResult());
                this.owner.cam.setListByTag(effectInfo.getPatternSource(), items);
                if (!appliedEyeShadow) {
                    // Accessory categories are applied by guid and all others by pattern source;
                    // the two branches below make the same choice.
                    DownloadExecutor.applyPatternToCam(this.owner.cam, effectInfo.getType(), CategoryUtils.isAccessoryCategory(effectInfo.getType()) ? effectInfo.getGuid() : effectInfo.getPatternSource());
                    appliedEyeShadow = true;
                }
            } else if (effectInfo.getType() == ProductCategory.SKIN_TONER) {
                // Unlike the two branches above, skin toner items come from getItemsOrLoad rather
                // than toObservableItems.
                List list = new ArrayList(DownloadExecutor.getItemsOrLoad(DownloadExecutor.parseTemplateJson(effectInfo.getPatternSource())));
                this.owner.cam.setListByTag(effectInfo.getPatternSource(), list);
                DownloadExecutor.applyPatternToCam(this.owner.cam, effectInfo.getType(), CategoryUtils.isAccessoryCategory(effectInfo.getType()) ? effectInfo.getGuid() : effectInfo.getPatternSource());
            } else {
                DownloadExecutor.applyPatternToCam(this.owner.cam, effectInfo.getType(), CategoryUtils.isAccessoryCategory(effectInfo.getType()) ? effectInfo.getGuid() : effectInfo.getPatternSource());
            }
            } finally {
            traceSection.close();
            }
            // Only face art, face contour and eye shadow layers continue to the next effect.
            if (!(effectInfo.getType() == ProductCategory.FACE_ART || effectInfo.getType() == ProductCategory.FACE_CONTOUR || effectInfo.getType() == ProductCategory.EYE_SHADOW)) {
                break;
            }
        }
        // The same list instance is returned, layers skipped after the break included.
        return this.effects;
    }

    @Override
    public Object call() {
        return processEffects();
    }
}
