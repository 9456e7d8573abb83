package com.renvivel.perfectlib;

import com.google.common.base.Optional;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ph.template.TemplateUtils;

import java.util.List;

import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import effect.EffectRequest;

/**
 * What a hand applier asks its engine for, made from a VTO setting: the first mask of its SKU's 3D
 * pattern (the general pattern that ring, bracelet and watch SKUs name), with the 3D object and the
 * object distance ratios the template gives it. Runs off the main thread.
 */
public final class ApplyRequest {
    private ApplyRequest() {
    }

    /** The guid of the 3D pattern of the setting's SKU. */
    public static String patternGuidOf(VtoSetting setting) {
        Optional<SkuItem> sku = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), setting.skuGuid);
        if (!sku.isPresent()) {
            throw new IllegalStateException("Can't find SKU '" + setting.skuGuid + "'");
        }
        return sku.get().getPatternGeneralGuid();
    }

    public static MakeupStyleCatalog.MakeupMask maskOf(ProductCategory category, String patternGuid) {
        List masks = PanelDataCenter.getPatternMasks(category, patternGuid);
        if (masks == null || masks.isEmpty()) {
            throw new IllegalStateException("No 3D pattern '" + patternGuid + "'");
        }
        return (MakeupStyleCatalog.MakeupMask) masks.get(0);
    }

    /** A ring: drawn at its object distance ratio, with its pattern's opacity (fully opaque where the pattern gives none). */
    public static EffectRequest ringRequest(VtoSetting setting) {
        String patternGuid = patternGuidOf(setting);
        MakeupStyleCatalog.MakeupMask mask = maskOf(ProductCategory.RING, patternGuid);
        MakeupStyleCatalog.PatternSpec spec = TemplateUtil.findPatternSpec(patternGuid);
        return new EffectRequest(mask.getObbPath(), TemplateUtils.parseFloat(mask.getObjectDistanceRatio(), 0.0f),
                spec != null && spec.opacity >= 0 ? spec.opacity : 1.0f);
    }

    /** One wrist piece (a bracelet) for the hand engine (WristApplyTask's request). */
    public static final class Item {
        public final String path;
        /** The side the mask names. */
        public final MakeupStyleCatalog.MakeupMask.FacePart position;
        /** The object distance ratios: overall, on the back of the wrist and on the palm side. */
        public final float[] options;

        public Item(String path, MakeupStyleCatalog.MakeupMask.FacePart position, float[] options) {
            this.path = path;
            this.position = position;
            this.options = options;
        }

        public static Item of(VtoSetting setting) {
            MakeupStyleCatalog.MakeupMask mask = maskOf(ProductCategory.BRACELET, patternGuidOf(setting));
            return new Item(mask.getObbPath(), mask.getPosition(), new float[] {
                    TemplateUtils.parseFloat(mask.getObjectDistanceRatio(), 0.0f),
                    TemplateUtils.parseFloat(mask.getObjectDistanceRatioBack(), 0.0f),
                    TemplateUtils.parseFloat(mask.getObjectDistanceRatioPalm(), 0.0f)});
        }
    }
}
