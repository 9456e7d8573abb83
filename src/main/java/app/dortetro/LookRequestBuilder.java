package app.dortetro;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import app.concurrent.ThreadUtils;
import com.google.common.base.Optional;
import json.JsonMapper;
import app.makeup.effect.MakeupStyleCatalog;
import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ph.template.TemplateResults;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.ColorEntry;

/**
 * Builder for look requests against a template data structure
 */
public class LookRequestBuilder {

    /* Settings for a look request */
    public final String attr_guid; // Look guid
    public final String attr_sku_guid; // Sku Guid
    public final String attr_intensity; // Intensity of look
    public final String attr_color_number;
    public final String attr_glow_intensity;
    public final String attr_coverage_intensity;
    public final String attr_skin_smooth_intensity;
    public final String inner_text;

    /**
     * Singleton
     */
    public static final LookRequestBuilder INSTANCE = new LookRequestBuilder();

    /**
     * Default constructor
     */
    private LookRequestBuilder() {
        this.attr_guid = "";
        this.attr_sku_guid = "" ;
        this.attr_color_number = "";
        this.attr_intensity = "";
        this.attr_glow_intensity = "";
        this.attr_coverage_intensity = "";
        this.attr_skin_smooth_intensity = "";
        this.inner_text = "";
    }


    /**
     * Build a template request object based on current state of this builder.
     * @param external_id External id handed to the template and the template item
     * @param sourceType Source of the look
     * @return The submitted request
     */
    public Optional createRequest(String external_id, MakeupStyleCatalog.SourceType sourceType) {
        return buildRequest(this, external_id, sourceType);
    }

    /**
     * Builds a template request from the given settings and submits it.
     *
     * @param request The settings used for composing the request
     * @param external_id External id handed to the template and the template item
     * @param sourceType Source of the look
     * @return The submitted request
     */
    public static Optional buildRequest(LookRequestBuilder request, String external_id, MakeupStyleCatalog.SourceType sourceType) {
        // Must be called off the main thread. The check runs before anything is built or
        // submitted.
        ThreadUtils.assertBackgroundThread();

        // Verify the request object
        Preconditions.checkNotNull(request);

        // Create a builder for the template request
        TemplateUtil.TemplateData builder = new TemplateUtil.TemplateData();

        // Add the sku guid if present
        if (!TextUtils.isEmpty(request.attr_sku_guid)) {
            // The sku guid is optional. A null or empty value adds no entry, so the request then
            // carries no sku guid at all.
            builder.skuGuids.add(request.attr_sku_guid);
        }

        // Create a YMK Template
        String id = TemplateUtil.newGuid();
        // The generated id becomes the template's id. The cart item below points back to it
        // through template.getId(), so both must come from this one template.
        ColorEntry template = new ColorEntry(
                id,
                external_id,
                TemplateUtil.normalizeColor(request.inner_text.trim()),
                String.valueOf(request.attr_intensity),
                sourceType.name(),
                MakeupStyleCatalog.HairDyeColor.EngineParams.buildJsonObject("", "", String.valueOf(false), String.valueOf(-1), "", String.valueOf(-1), null, request.attr_glow_intensity, request.attr_coverage_intensity, request.attr_skin_smooth_intensity).toString(),
                request.attr_guid,
                "");
        // The look template is added unconditionally, so it is submitted even when no cart item
        // follows.
        builder.paletteColors.add(template);

        // Only looks that are not stored-and-hidden for this source get a cart item. A hidden look
        // is submitted as a template alone.
        if(!Palette.isStoredAndHidden(request.attr_guid, sourceType)) {
            // Add the template item to the request
            PaletteInfo cartItem = new PaletteInfo
                    (
                            request.attr_guid,
                            template.getId(),
                            1,
                            "",
                            "",
                            sourceType.name(),
                            TemplateUtil.TEMPLATE_VERSION,
                            sourceType == MakeupStyleCatalog.SourceType.DOWNLOAD,
                            request.attr_sku_guid,
                            external_id,
                            request.attr_color_number,
                            "",
                            JsonMapper.mapper.toJson(new Palette.FinishSettings.FinishSettingsBuilder().build())
                    );
            // A request holds at most one cart item. Its download flag is true only for
            // SourceType.DOWNLOAD.
            builder.palettes.add(cartItem);
        }

        return TemplateResults.wrap(builder);
    }
}
