package com.renvivel.perfectlib;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import mask.MaskInfoDao;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.makeup.effect.MakeupStyleCatalog;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import effect.EffectRequest;

/**
 * What a hand applier asks its engine for, made from a VTO setting: the first mask of its SKU's 3D
 * pattern (the general pattern that ring, bracelet and watch SKUs name), with the 3D object (the
 * mask's file) and the object distance ratios its template gives it. Runs off the main thread.
 */
public final class ApplyRequest {
    private ApplyRequest() {
    }

    public static MaskInfo maskOf(VtoSetting setting) {
        Optional<SkuItem> sku = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), setting.skuGuid);
        if (!sku.isPresent()) {
            throw new IllegalStateException("Can't find SKU '" + setting.skuGuid + "'");
        }
        List<MaskInfo> masks = MaskInfoDao.findByPatternId(YMKDatabase.getReadableDatabase(), sku.get().getPatternGeneralGuid());
        if (masks.isEmpty()) {
            throw new IllegalStateException("No 3D pattern for SKU '" + setting.skuGuid + "'");
        }
        return masks.get(0);
    }

    public static String pathOf(MaskInfo mask) {
        return mask.getMediaPaths().isEmpty() ? "" : mask.getMediaPaths().get(0);
    }

    /** The mask's settings as its template gives them (its Extra). */
    public static JSONObject settingsOf(MaskInfo mask) {
        try {
            return new JSONObject(Strings.isNullOrEmpty(mask.getExtra()) ? "{}" : mask.getExtra());
        } catch (JSONException e) {
            throw new IllegalStateException("Bad mask settings of pattern '" + mask.getPatternId() + "'", e);
        }
    }

    public static float ratioOf(JSONObject settings, String key) {
        return TemplateUtils.parseFloat(settings.optString(key), 0.0f);
    }

    /** A ring: drawn at its object distance ratio, with its pattern's opacity (fully opaque where the pattern gives none). */
    public static EffectRequest ringRequest(VtoSetting setting) {
        MaskInfo mask = maskOf(setting);
        MakeupStyleCatalog.PatternSpec spec = TemplateUtil.findPatternSpec(mask.getPatternId());
        return new EffectRequest(pathOf(mask), ratioOf(settingsOf(mask), "object_distance_ratio"),
                spec != null && spec.opacity >= 0 ? spec.opacity : 1.0f);
    }

    /** One wrist piece (a bracelet) for the hand engine (WristApplyTask's request). */
    public static final class Item {
        public final String path;
        /** Where the mask goes, as its template names it. */
        public final String position;
        /** The object distance ratios: overall, on the back of the wrist and on the palm side. */
        public final float[] options;

        public Item(String path, String position, float[] options) {
            this.path = path;
            this.position = position;
            this.options = options;
        }

        public static Item of(VtoSetting setting) {
            MaskInfo mask = maskOf(setting);
            JSONObject settings = settingsOf(mask);
            return new Item(pathOf(mask), settings.optString("position"), new float[] {ratioOf(settings, "object_distance_ratio"),
                    ratioOf(settings, "object_distance_ratio_back"), ratioOf(settings, "object_distance_ratio_palm")});
        }
    }
}
