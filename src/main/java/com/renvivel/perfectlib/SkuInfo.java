/*
 * Turns one SKU item of a product into a read-only record whose text fields are normalised from
 * null to empty, and picks a single action link from the item's URLs. The static create factory
 * chooses EyewearSkuInfo for accessory categories and StandardSkuInfo otherwise, and each subclass
 * supplies its own name and thumbnail. NULL is a shared placeholder with empty values and a HIDDEN
 * action. Template ids for standard SKUs are built on the first getTemplateList call and kept on
 * the instance.
 */
package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import app.cache.CollectionUtils;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.makeup.effect.ThumbnailUrls;
import app.sku2.SkuItem;
import app.sku2.SkuMetadata;
import app.sku2.SkuMetadata.ExtraInfo2.EyewearInfo;
import app.sku2.SkuMetadata.ExtraInfo2.EyewearInfo.EyewearAttributes;
import app.sku2.SkuMetadata.ExtraInfo2.EyewearInfo.EyewearAttributes.EyewearFrame;
import app.sku2.SkuMetadata.ExtraInfo2.EyewearInfo.EyewearItem;

import java.util.Collections;
import java.util.List;

@Keep
@KeepPublicClassMembers
public abstract class SkuInfo
{

    @Keep
    @KeepPublicClassMembers
    public static enum ActionUrlType
    {
        SHOPPING, MORE_INFO, HIDDEN
    }

    public final PerfectEffect effect;
    public final ProductCategory type;
    public final String productName;
    public final String skuGuid;
    public final String productGuid;
    public final String guid;
    public final String longName;
    public final String brand;
    public final String shoppingUrl;
    public final String category;
    public final String moreInfoUrl;
    public final String actionUrl;
    public final ActionUrlType actionUrlType;
    public final boolean hot;
    public final String customerInfo;
    public final VtoDetail vtoDetail;

    /**
     * Placeholder instance built by the private constructor: both abstract getters return "", so
     * callers can use it without null checks.
     */
    public static final SkuInfo NULL = new SkuInfo() {
        @Override
        public String getName()
        {
            return "";
        }

        @Override
        public String getThumbnailUrl()
        {
            return "";
        }
    };

    /**
     * Used only by NULL: strings are empty except the two guids, which are "N/A"; effect stays
     * null, the category is UNDEFINED and vtoDetail is VtoDetail.EMPTY.
     */
    private SkuInfo() {
        this.effect = null;
        this.type = ProductCategory.UNDEFINED;
        this.productName = "";
        this.skuGuid = "";
        this.productGuid = "N/A";
        this.guid = "N/A";
        this.longName = "";
        this.brand = "";
        this.shoppingUrl = "";
        this.category = "";
        this.moreInfoUrl = "";
        this.actionUrl = "";
        this.actionUrlType = ActionUrlType.HIDDEN;
        this.hot = false;
        this.customerInfo = "";
        this.vtoDetail = VtoDetail.EMPTY;
    }

    /**
     * Each SkuItem string goes through nullToEmpty, but effect, type and productGuid are copied
     * from the product unchanged.
     */
    public SkuInfo(final ProductInfo p, final String stampId, final SkuItem sku) {
        this.effect = p.effect;
        this.type = p.category;
        this.productName = Strings.nullToEmpty(p.skuGuid);
        this.skuGuid = Strings.nullToEmpty(sku.getItemGuid());
        this.productGuid = p.productGuid;
        this.guid = Strings.nullToEmpty(stampId);
        this.longName = Strings.nullToEmpty(sku.getItemLongName());
        this.brand = Strings.nullToEmpty(sku.getItemDescription());
        this.shoppingUrl = Strings.nullToEmpty(sku.getShoppingUrl());
        this.category = Strings.nullToEmpty(sku.getFreeSampleUrl());
        this.moreInfoUrl = Strings.nullToEmpty(sku.getMoreInfoUrl());
        // More-info wins over shopping. With both URLs set, actionUrl comes from moreInfoUrl and
        // the type is MORE_INFO; with only a shopping URL the type is SHOPPING; with neither it is
        // "" and HIDDEN.
        if (!TextUtils.isEmpty(this.moreInfoUrl))
        {
            this.actionUrl = resolveRedirectUrl(moreInfoUrl);
            this.actionUrlType = ActionUrlType.MORE_INFO;
        } else
        if (!TextUtils.isEmpty(this.shoppingUrl))
        {
            this.actionUrl = resolveRedirectUrl(shoppingUrl);
            this.actionUrlType = ActionUrlType.SHOPPING;
        } else {
            this.actionUrl = "";
            this.actionUrlType = ActionUrlType.HIDDEN;
        }
        this.hot = sku.isHot();
        this.customerInfo = Strings.nullToEmpty(sku.getCustomerInfo());
        // Kept last because `this` is passed on and every base field must already be set. Subclass
        // fields such as name and thumbnailUrl are still null here, since the superclass
        // constructor runs first.
        this.vtoDetail = VtoDetail.create(p, this, sku);
    }


    public abstract String getName();

    public abstract String getThumbnailUrl();

    public String getActionUrl() {
        return this.actionUrl;
    }

    public ActionUrlType getActionUrlType() {
        return this.actionUrlType;
    }

    public String getCustomerInfo() {
        return this.customerInfo;
    }

    public String getGuid() {
        return this.guid;
    }

    public String getLongName() {
        return this.longName;
    }

    public PerfectEffect getPerfectEffect() {
        return this.effect;
    }

    public String getProductGuid() {
        return this.productGuid;
    }

    public VtoDetail getVtoDetail() {
        return this.vtoDetail;
    }

    public boolean isHot() {
        return this.hot;
    }

    @Override
    public String toString() {
        // Shows the item guid and the stamp id passed to the constructor, under the label
        // mappedID.
        return "guid:" + this.skuGuid + ", mappedID:" + this.guid;
    }

    /**
     * Returns the "RedirectUrl" query parameter of ymk/amb links, otherwise the url itself.
     */
    public static String resolveRedirectUrl(final String redirectUrl)
    {
        // A ymk or amb link with a non-empty RedirectUrl query parameter yields that parameter.
        // The same link without the parameter, or a link with any other scheme, is returned
        // unchanged.
        final Uri u = Uri.parse(redirectUrl);
        if ("ymk".equals(u.getScheme()) || "amb".equals(u.getScheme())) {
            final String url = u.getQueryParameter("RedirectUrl");
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        return redirectUrl;
    }

    public static SkuInfo create(final ProductInfo p, final String stampId, final SkuItem sku)
    {
        // The subclass is fixed here by the product's category, so a product's SKUs all share one
        // subclass.
        return CategoryUtils.isAccessoryCategory(p.category) ? new EyewearSkuInfo(p, stampId, sku) : new StandardSkuInfo(p, stampId, sku);
    }

    public static List<Integer> getTemplateList(final SkuInfo skuInfo)
    {
        // Only standard SKUs carry templates; eyewear SKUs and NULL get an immutable empty list.
        if (skuInfo instanceof StandardSkuInfo) {
            final StandardSkuInfo standardSkuInfo = (StandardSkuInfo) skuInfo;
            // Computed lazily and cached on first access.
            if (standardSkuInfo.cachedTemplates == null) {
                // The template list for the SKU guid is taken from its colours, with null treated
                // as empty, and each colour is mapped by TemplateIdFunction. Lists.transform is a
                // lazy view, so copyOf runs the mapping once; without the copy the function would
                // run again on every read.
                standardSkuInfo.cachedTemplates = ImmutableList.copyOf(Lists.transform(CollectionUtils.nullToEmptyList(TemplateUtil.getColors(TemplateUtil.findBySkuGuid(skuInfo.skuGuid))), TemplateIdFunction.instance()));
            }
            return standardSkuInfo.cachedTemplates;
        }
        return Collections.<Integer>emptyList();
    }

    /**
     * Throws NullPointerException for a null colour; otherwise returns its colour value as the
     * template id.
     */
    public static Integer getTemplateId(final MakeupStyleCatalog.HairDyeColor hc)
    {
        return checkNotNull(hc).getColorValue();
    }

    public final static class StandardSkuInfo extends SkuInfo
    {
        /**
         * Null until the first getTemplateList call. It is volatile so a list stored by one thread
         * is seen by others.
         */
        public volatile List<Integer> cachedTemplates;
        public final String name;
        public final String displayName;
        public final String thumbnailUrl;

        @Override
        public String getName()
        {
            return this.name;
        }

        @Override
        public String getThumbnailUrl()
        {
            return this.thumbnailUrl;
        }

        public StandardSkuInfo(final ProductInfo p, final String stampId, final SkuItem sku) {
            super(p, stampId, sku);
            // Falls back to the colour number when the item name is empty; for example, an empty
            // name with colour number "05" gives name "05".
            this.name = !TextUtils.isEmpty(sku.getItemName())
                    ? sku.getItemName()
                    : Strings.nullToEmpty(sku.getColorNumber());

            this.displayName = Strings.nullToEmpty(sku.getColorNumber());

            // A null thumbnail path becomes "" before it is resolved against the product's image
            // source.
            this.thumbnailUrl = ThumbnailUrls.resolveImageUri(p.imageSource, Strings.nullToEmpty(sku.getItemThumbnailPath()));
        }
    }

    public final static class EyewearSkuInfo extends SkuInfo
    {
        public final String name;
        public final String thumbnailUrl;

        @Override
        public String getName()
        {
            return this.name;
        }

        @Override
        public String getThumbnailUrl()
        {
            return this.thumbnailUrl;
        }

        public EyewearSkuInfo(final ProductInfo p, final String stampId, final SkuItem sku) {
            super(p, stampId, sku);

            final SkuMetadata.ExtraInfo2.EyewearInfo eyewearInfo = p.eyewearInfo;

            // Unlike standard SKUs, there is no fallback to a colour number.
            this.name = Strings.nullToEmpty(sku.getItemName());
            this.thumbnailUrl = this.resolveThumbnail(p, eyewearInfo, sku);
        }

        /**
         * Tries three sources in order: a matching eyewear frame thumbnail, an empty result for
         * earrings, then the thumbnail tag of a pattern spec.
         */
        public final String resolveThumbnail(final ProductInfo p, final EyewearInfo eyewearInfo, final SkuItem sku)
        {
            if (eyewearInfo != null) {
                final List<EyewearItem> eyewearItems = eyewearInfo.eyewear_items;
                final EyewearAttributes eyewearAttrs = eyewearInfo.eyewear_attributes;
                // Both lists must be non-empty before matching; the item list and the frame list
                // are read without null checks.
                if (!eyewearItems.isEmpty() && !eyewearAttrs.frames.isEmpty()) {
                    for (final EyewearItem eyewearItem : eyewearItems) {
                        // If several items match this SKU, the first frame with a non-empty
                        // thumbnail wins. A frame with an empty thumbnail does not end the search,
                        // so later items and frames are still tried.
                        if (this.skuGuid.equals(eyewearItem.item_guid)) {
                            final String frameId = eyewearItem.frame_id;
                            for (final EyewearFrame frame : eyewearAttrs.frames) {
                                if (frameId.equals(frame.frame_id)) {
                                    if (!TextUtils.isEmpty(frame.frame_thumbnail)) {
                                        return ThumbnailUrls.resolveImageUri(p.imageSource, frame.frame_thumbnail);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Earrings never reach the pattern lookup below.
            if (p.effect == PerfectEffect.EARRINGS) {
                return "";
            }

            final String guid;

            // Watches, rings and bracelets look up the general pattern guid; every other effect
            // uses the plain pattern guid.
            switch(p.effect) {
                case WATCH:
                case RING:
                case BRACELET:
                    guid = sku.getPatternGeneralGuid();
                    break;
                default:
                    guid = sku.getPatternGuid();
            }

            final MakeupStyleCatalog.PatternSpec patternSpec = TemplateUtil.findPatternSpec(guid);
            // When no spec is found, the thumbnail is "".
            if (patternSpec != null) {
                return ThumbnailUrls.resolve(Strings.nullToEmpty(patternSpec.getResolvedTag()));
            }

            return "";
        }
    }
}
