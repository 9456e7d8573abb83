/*
 * Keeps the display state for one product header row in the goods detail list, meaning image,
 * corner tag, activity line, name, price, discount note and click action, and draws it through the
 * nested view holder. The state comes from one of three binders: optional-set results, the main
 * purchase data, or one extra-buy goods entry. Each binder also installs its own click callback.
 * The price and image updaters recompute single fields later as selections change. Image changes
 * all go through updateImageIfChanged, which tells the caller the new URL and asks the adapter to
 * redraw with the "update-data" payload.
 */
package goods.detail.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsMutipleType;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.goods.optional2.OptionalInfoUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ViewUtils;

import app.text.DimenUtils;
import app.text.EudcFont;

import app.search.text.BaseViewHolder;
import app.search.text.SearchTextStyler;

import java.util.List;

/**
 * 主要資訊標題
 */
public final class PurchaseHeaderItem extends GoodsDetailAdapter.BaseItem {

  /**
   * Starts as an empty MoString so the view holder can call toString and isMoWord before any
   * binder has run.
   */
  public MoString goodsName = new MoString();
  public String priceText = "";
  /**
   * Holds the currently shown main image. updateImageIfChanged compares new candidates against it,
   * and TypeSelectCallback reads it when a click happens, so a click always reports the latest
   * image.
   */
  public String imageUrl = "";
  public String tagImageUrl = "";
  public String activityText = "";
  /**
   * Only bindPurchaseData assigns this, so it stays null until then, and the other binders leave
   * whatever value it already had.
   */
  public List goodsTags;

  /**
   * 是否顯示價格後綴文字
   */
  public boolean showDollarWord;

  /**
   * Holds the short note shown beside the price; bindPurchaseData derives it from the
   * special-price form name and content.
   */
  public String discountText = "";

  /**
   * Defaults to the shared no-op callback, so a click on the image before any binder has run does
   * nothing instead of failing.
   */
  public Function1<Integer, Unit> clickAction = NoOpIndexCallback.INSTANCE;
  @NotNull
  public final GoodsDetailAdapter adapter;

  /**
   * The row always inflates the goods_purchase_header layout; the adapter is kept so the row can
   * ask for its own redraw after its state changes.
   */
  public PurchaseHeaderItem(@NotNull GoodsDetailAdapter adapter) {
    super(R.layout.goods_purchase_header);
    this.adapter = adapter;
  }

  @NotNull
  @Override
  public BaseViewHolder createViewHolder(@NotNull View view) {
    // Each holder created here reads this item's public fields when bindView runs.
    return new PurchaseHeaderViewHolder(view);
  }

  @NotNull
  public final GoodsDetailAdapter getAdapter() {
    return adapter;
  }

  /**
   * Fills the state from an optional-set result: the first image or "", the tag image, the name
   * and the discounted price formatted by formatPriceWithDollar. Activity and discount text are
   * cleared and the dollar postfix is turned off. Unlike bindPurchaseData, it does not call
   * notifyItemUpdated itself.
   */
  public final void bindOptionalInfo(@NotNull OptionalInfoResult optionalInfoResult,
                                     @NotNull kotlin.jvm.functions.Function3 actionListener) {
    List<String> imgUrl = optionalInfoResult.getImgUrl();
    // getOrNull returns null for an empty list as well as for a missing one, and both cases end up
    // as "" on the next line.
    String firstImage = imgUrl != null ? (String) CollectionsKt.getOrNull(imgUrl, 0) : null;
    imageUrl = firstImage == null ? "" : firstImage;
    tagImageUrl = optionalInfoResult.getImgTagUrl() == null ? "" : optionalInfoResult.getImgTagUrl();
    activityText = "";
    goodsName = optionalInfoResult.getGoodsName() == null ? new MoString() : optionalInfoResult.getGoodsName();
    priceText = GoodsInfoExtensionsKt.formatPriceWithDollar(optionalInfoResult.getGoodsPriceDiscount());
    GoodsInfoExtensionsKt.formatPriceWithDollar(optionalInfoResult.getGoodsPriceDiscount());
    showDollarWord = false;
    discountText = "";
    // Clicks on this row report the current imageUrl as the third argument to actionListener.
    clickAction = new TypeSelectCallback(actionListener, this);
  }

  /**
   * Fills the state from the main purchase data: the first type image, the tag image, the period
   * activity text, the name and tags, the price through updatePriceState, and the discount note.
   * It then installs the option-select callback and asks the adapter to redraw this row.
   */
  public final void bindPurchaseData(@NotNull PurchaseData purchaseData,
                                     @NotNull kotlin.jvm.functions.Function3 actionListener) {
    GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
    final List<String> imgTypeUrlArray = goodsData.getImgTypeUrlArray();
    // Here a list that exists but is empty makes getOrNull return null, which the next line turns
    // into "".
    imageUrl = imgTypeUrlArray != null ? (String) CollectionsKt.getOrNull(imgTypeUrlArray, 0) : "";
    if (imageUrl == null) imageUrl = "";
    final String imgTagUrl = goodsData.getImgTagUrl();
    tagImageUrl = imgTagUrl != null ? imgTagUrl : "";
    activityText = "";
    // Activity text is shown only for goods that hasPeriodTypeAAndB accepts; every null link in
    // the period chain leaves it as the "" set just above.
    if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(goodsData)) {
      PeriodInfo periodInfo = goodsData.getPeriodInfo();
      if (periodInfo != null) {
        PeriodInfo.GoodsInfo goodsPeriodTypeInfo = periodInfo.getGoodsPeriodTypeInfo();
        if (goodsPeriodTypeInfo != null) {
          String periodActivityText = goodsPeriodTypeInfo.getPeriodActivityText();
          activityText = periodActivityText != null ? periodActivityText : "";
        }
      }
    }
    goodsName = goodsData.getGoodsName() != null ? goodsData.getGoodsName() : new MoString();
    goodsTags = goodsData.getGoodsTag();
    // Price and dollar-postfix state are shared with refreshPurchaseData, so both paths compute
    // them the same way.
    updatePriceState(purchaseData);
    GoodsInfoFormData formData = GoodsInfoExtensionsKt.findSpecialPriceForm(goodsData);
    String content;
    // A missing form or form content becomes "", so the contains and indexOf calls below never see
    // null.
    String formContent = (formData == null || (content = formData.getFormContent()) == null) ? "" : content;

    String formName = formData != null ? formData.getFormName() : null;
    // The "折扣後價格" (price after discount) form gets the fixed note "(售價已折)". A "促銷價" (promotional
    // price) form gets a note only when its content contains "(下單再折)".
    if (Intrinsics.areEqual(formName, "折扣後價格")) {
      discountText = "(售價已折)";
    } else if (Intrinsics.areEqual(formName, "促銷價") && StringsKt.contains(formContent, "(下單再折)", false)) {
      // The note is everything from the first "(" onward. For example, content "$990(下單再折)" gives
      // "(下單再折)". The contains check above ensures "(" is present, so indexOf is never -1.
      discountText = formContent.substring(StringsKt.indexOf(formContent, "(", 0, false));
    }
    // Clicks from this row pass 0 as the third argument to actionListener rather than an image
    // URL.
    clickAction = new OptionalSelectCallback(actionListener, this);

    // The "update-data" payload matches the one used by refreshPurchaseData and
    // updateImageIfChanged.
    adapter.notifyItemUpdated(this, "update-data");
  }

  /**
   * Fills the state from one extra-buy goods entry, found by its index in the purchase data's
   * extra-buy list. The price is formatted by formatPriceWithDollar, and activity text, discount
   * note and postfix are cleared.
   */
  public final void bindExtraBuyGoods(@NotNull PurchaseData purchaseData,
                                      @NotNull PurchaseData.ExtraBuyGoods goodsData,
                                      @NotNull kotlin.jvm.functions.Function3 actionListener) {
    // An index outside the list gives null, and the method then returns before touching any field,
    // so the row keeps its previous content and click action.
    GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfoGoodsInfoList = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(
            purchaseData.getExtraBuyGoodsList(), goodsData.getGoodsIndex());
    if (goodsInfoGoodsInfoList == null) {
      return;
    }
    imageUrl = goodsInfoGoodsInfoList.getImgUrl() != null ? goodsInfoGoodsInfoList.getImgUrl() : "";
    tagImageUrl = goodsInfoGoodsInfoList.getImgTagUrl() != null ? goodsInfoGoodsInfoList.getImgTagUrl() : "";
    activityText = "";
    goodsName = goodsInfoGoodsInfoList.getGoodsName() != null ? goodsInfoGoodsInfoList.getGoodsName() : new MoString();
    priceText = GoodsInfoExtensionsKt.formatPriceWithDollar(goodsInfoGoodsInfoList.getGoodsPrice());
    showDollarWord = false;
    discountText = "";
    // As with the other binders, no redraw is requested here.
    clickAction = new GoodsSelectCallback(actionListener, this);
  }

  /**
   * Sets priceText and showDollarWord from the purchase data. The special-price form comes first,
   * then the original-price form, then a SIM project price if a SIM apply type is selected.
   */
  public final void updatePriceState(@NotNull PurchaseData purchaseData) {
    GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
    GoodsInfoFormData formData = GoodsInfoExtensionsKt.findSpecialPriceForm(goodsData);
    priceText = GoodsInfoExtensionsKt.formatPriceWithDollar(formData != null ? formData.getFormContent() : null);
    // An empty formatted special price falls back to the original-price form content as it stands,
    // without formatting; if that form is missing too, the price is "".
    if (priceText.length() == 0) {
      GoodsInfoFormData originFormData = GoodsInfoExtensionsKt.findOriginalPriceForm(goodsData);
      String originContent;
      priceText = (originFormData == null || (originContent = originFormData.getFormContent()) == null) ? "" : originContent;
    }
    // When the goods has SIM info and an apply type is chosen, the project price replaces whatever
    // was found above.
    if (GoodsInfoExtensionsKt.hasSimInfo(goodsData) && purchaseData.isSimApplyTypeSelected()) {
      GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo simInfo = purchaseData.getApplySimTypeInfo();
      priceText = GoodsInfoExtensionsKt.ensureDollarPrefix(simInfo != null ? simInfo.getProjectPrice() : null);
    }
    // The postfix word appears only for SIM goods with no apply type chosen yet, which is exactly
    // the case where the SIM price above was not applied.
    showDollarWord = GoodsInfoExtensionsKt.hasSimInfo(goodsData) && !purchaseData.isSimApplyTypeSelected();
  }

  /**
   * Picks the image for the type at typeSingleIndex. The type's own image URL is used when it is a
   * multiple-type entry with a non-empty URL; otherwise the first goods type image or "" is used.
   * The result goes to updateImageIfChanged.
   */
  public final void updateImageForPosition(@NotNull PurchaseData purchaseData,
                                           @NotNull Function1<? super String, Unit> block) {
    GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
    final Object goodsTypeInfo = CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeInfos(goodsData), purchaseData.getTypeSingleIndex());
    String imageUrl;
    final GoodsMutipleType.GoodsMutipleTypeInfo multipleTypeInfo = goodsTypeInfo instanceof GoodsMutipleType.GoodsMutipleTypeInfo ? (GoodsMutipleType.GoodsMutipleTypeInfo) goodsTypeInfo : null;
    final String goodsTypeImgUrl = multipleTypeInfo != null ? multipleTypeInfo.getGoodsTypeImgUrl() : null;
    final List<String> imgTypeUrlArray;
    // A null URL, an empty URL, or an index entry that is not a GoodsMutipleTypeInfo all lead to
    // the fallback branch.
    if (goodsTypeImgUrl != null ? goodsTypeImgUrl.length() == 0 : true) {
      imgTypeUrlArray = goodsData.getImgTypeUrlArray();
      imageUrl = imgTypeUrlArray != null ? (String) CollectionsKt.getOrNull(imgTypeUrlArray, 0) : null;
      if (imageUrl == null) imageUrl = "";
    } else {
      imageUrl = goodsTypeImgUrl;
    }
    updateImageIfChanged(imageUrl, block);
  }

  /**
   * Does the same for optional-set results, using the type at typeSingleIndex and falling back to
   * the first of getImgUrl.
   */
  public final void updateOptionalImageForPosition(@NotNull OptionalSelectData optionalSelectData,
                                                   @NotNull Function1<? super String, Unit> block) {
    OptionalInfoResult result = optionalSelectData.getOptionalInfoResult();
    List<GoodsTypeInfoResult> goodsTypeInfo = result.getGoodsTypeInfo();
    GoodsTypeInfoResult goodsTypeInfoResult = goodsTypeInfo != null
            ? (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo, optionalSelectData.getTypeSingleIndex()) : null;
    String goodsTypeImgUrl = goodsTypeInfoResult != null ? goodsTypeInfoResult.getGoodsTypeImgUrl() : null;
    if (goodsTypeImgUrl == null || goodsTypeImgUrl.length() == 0) {
      List<String> imgUrl = result.getImgUrl();
      String firstImage = imgUrl != null ? (String) CollectionsKt.getOrNull(imgUrl, 0) : null;
      goodsTypeImgUrl = firstImage == null ? "" : firstImage;
    }
    updateImageIfChanged(goodsTypeImgUrl, block);
  }

  /**
   * Picks the image for one type of one extra-buy goods, using that goods' own type list and its
   * first type image as the fallback.
   */
  public final void updateTypeImage(@NotNull PurchaseData purchaseData,
                                    int goodsIndex,
                                    int typeIndex,
                                    @NotNull Function1<? super String, Unit> block) {
    GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfoGoodsInfoList = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), goodsIndex);
    // A missing goods, type list or type returns without calling block or changing imageUrl.
    if (goodsInfoGoodsInfoList == null) return;
    List<GoodsTypeInfoResult> goodsTypeInfo = goodsInfoGoodsInfoList.getGoodsTypeInfo();
    if (goodsTypeInfo == null) return;
    GoodsTypeInfoResult goodsTypeInfoResult = (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo, typeIndex);
    if (goodsTypeInfoResult == null) return;
    String goodsTypeImgUrl = goodsTypeInfoResult.getGoodsTypeImgUrl();
    if (goodsTypeImgUrl == null) goodsTypeImgUrl = "";
    // A null URL was turned into "" above, so this one check covers both a missing and an empty
    // type image.
    if (goodsTypeImgUrl.length() == 0) {
      List<String> imgTypeUrlArray = goodsInfoGoodsInfoList.getImgTypeUrlArray();
      goodsTypeImgUrl = imgTypeUrlArray != null ?
              (String) CollectionsKt.getOrNull(imgTypeUrlArray, 0) : null;
      if (goodsTypeImgUrl == null) {
        goodsTypeImgUrl = "";
      }
    }
    updateImageIfChanged(goodsTypeImgUrl, block);
  }

  /**
   * Recomputes only the price state and redraws; the name, images and discount note stay as they
   * were.
   */
  public final void refreshPurchaseData(@NotNull PurchaseData purchaseData) {
    updatePriceState(purchaseData);
    adapter.notifyItemUpdated(this, "update-data");
  }

  /**
   * This is the single place that changes imageUrl after binding. It calls block with the new
   * path, stores the path, then asks the adapter to redraw.
   */
  public final void updateImageIfChanged(String path, Function1<? super String, Unit> block) {
    // Paths rejected by ViewUtils.isNotEmpty, and paths equal to the current image, return here.
    // So the "" produced by the fallbacks elsewhere leaves the image alone and skips the block and
    // redraw.
    if (!ViewUtils.isNotEmpty(path) || Intrinsics.areEqual(path, imageUrl)) {
      return;
    }
    if (path == null) {
      path = "";
    }
    // block sees the new path before imageUrl is replaced, so during the call imageUrl still holds
    // the previous image.
    block.invoke(path);
    imageUrl = path;
    adapter.notifyItemUpdated(this, "update-data");
  }

  /**
   * Chooses the image after the type-A or type-B selection changes. When a multiple-type entry
   * matches both selected indexes, its A or B image is used with fallbacks. Otherwise the image is
   * found by comparing the selected type names.
   */
  public final void resolveTypeImage(@NotNull PurchaseData purchaseData, boolean isTypeA,
                                     @NotNull Function1<? super String, Unit> block) {
    String goodsTypeImgUrl;
    GoodsMutipleType.GoodsMutipleTypeInfo multipleTypeInfo = GoodsInfoExtensionsKt.findMultipleTypeInfo(
            purchaseData.getGoodsInfo(),
            purchaseData.getTypeAIndex(),
            purchaseData.getTypeBIndex());

    String checkedImageUrl = multipleTypeInfo != null ? multipleTypeInfo.getGoodsTypeAImgUrl() : null;
    String imageUrlA = checkedImageUrl == null ? "" : checkedImageUrl;

    String checkedImageUrlB = multipleTypeInfo != null ? multipleTypeInfo.getGoodsTypeBImgUrl() : null;
    String imageUrlB = checkedImageUrlB == null ? "" : checkedImageUrlB;
    String targetImageUrl = isTypeA ? imageUrlA : imageUrlB;
    // With a matched entry, a non-empty target (A when isTypeA, B otherwise) wins at once.
    if (multipleTypeInfo != null) {
      boolean emptyTarget = targetImageUrl.length() == 0;
      if (emptyTarget) {
        boolean emptyA = imageUrlA.length() == 0;
        // When both the A and B images are empty, the first goods type image is used, or "" if
        // there is none.
        if (emptyA && imageUrlB.length() == 0) {
          List<String> firstTypeImages = purchaseData.getGoodsInfo().getImgTypeUrlArray();
          goodsTypeImgUrl = firstTypeImages != null ? (String) CollectionsKt.getOrNull(firstTypeImages, 0) : null;
          if (goodsTypeImgUrl == null) goodsTypeImgUrl = "";
        } else {
          // Here exactly one of A and B is non-empty, and it is used. For example, isTypeA false,
          // A "a.jpg" and B "" gives "a.jpg".
          boolean emptyA2 = imageUrlA.length() == 0;
          if (emptyA2) {
            goodsTypeImgUrl = imageUrlB;
          } else {
            boolean emptyB = imageUrlB.length() == 0;
            goodsTypeImgUrl = emptyB ? imageUrlA : targetImageUrl;
          }
        }
      } else {
        goodsTypeImgUrl = targetImageUrl;
      }
    } else {
      // 無對應的多規格資訊時，改以規格名稱比對規格圖
      List<GoodsInfoFormData.GoodsInfoGoodsTypeInfo> allTypeInfo = GoodsInfoExtensionsKt.getGoodsTypeInfos(purchaseData.getGoodsInfo());
      // The selected names come from the A and B name lists at the selected indexes; an index past
      // the end gives null, which skips the name searches below.
      String nameA = (String) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeANames(purchaseData.getGoodsInfo()),
              purchaseData.getTypeAIndex());
      String nameB = (String) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeBNames(purchaseData.getGoodsInfo()),
              purchaseData.getTypeBIndex());
      List<GoodsInfoFormData.GoodsInfoGoodsTypeInfo> typeInfoList = GoodsInfoExtensionsKt.getGoodsTypeInfoList(purchaseData.getGoodsInfo());
      // hasDirectMatchedImage is true only when the first entry whose A (or B) name equals the
      // selected name has a non-empty A (or B) image.
      boolean hasDirectMatchedImage = false;
      if (isTypeA && ViewUtils.isNotEmpty(nameA)) {
        GoodsInfoFormData.GoodsInfoGoodsTypeInfo found = null;
        for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo typeInfo : typeInfoList) {
          GoodsMutipleType.GoodsMutipleTypeInfo candidate = typeInfo instanceof GoodsMutipleType.GoodsMutipleTypeInfo
                  ? (GoodsMutipleType.GoodsMutipleTypeInfo) typeInfo : null;
          if (Intrinsics.areEqual(candidate != null ? candidate.getGoodsTypeAName() : null, nameA)) {
            found = typeInfo;
            break;
          }
        }
        GoodsMutipleType.GoodsMutipleTypeInfo matched = found instanceof GoodsMutipleType.GoodsMutipleTypeInfo
                ? (GoodsMutipleType.GoodsMutipleTypeInfo) found : null;
        hasDirectMatchedImage = ViewUtils.isNotEmpty(matched != null ? matched.getGoodsTypeAImgUrl() : null);
      } else if (!isTypeA && ViewUtils.isNotEmpty(nameB)) {
        GoodsInfoFormData.GoodsInfoGoodsTypeInfo found = null;
        for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo typeInfo : typeInfoList) {
          GoodsMutipleType.GoodsMutipleTypeInfo candidate = typeInfo instanceof GoodsMutipleType.GoodsMutipleTypeInfo
                  ? (GoodsMutipleType.GoodsMutipleTypeInfo) typeInfo : null;
          if (Intrinsics.areEqual(candidate != null ? candidate.getGoodsTypeBName() : null, nameB)) {
            found = typeInfo;
            break;
          }
        }
        GoodsMutipleType.GoodsMutipleTypeInfo matched = found instanceof GoodsMutipleType.GoodsMutipleTypeInfo
                ? (GoodsMutipleType.GoodsMutipleTypeInfo) found : null;
        hasDirectMatchedImage = ViewUtils.isNotEmpty(matched != null ? matched.getGoodsTypeBImgUrl() : null);
      }
      GoodsMutipleType.GoodsMutipleTypeInfo resolvedInfo = null;
      // resolvedInfo is the first type entry whose goodsType text contains the selected name, kept
      // only if it is a multiple-type entry.
      if (isTypeA && ViewUtils.isNotEmpty(nameA)) {
        GoodsInfoFormData.GoodsInfoGoodsTypeInfo found = null;
        for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo typeInfo : allTypeInfo) {
          String goodsType = typeInfo.getGoodsType();
          if (goodsType != null && StringsKt.contains(goodsType, nameA == null ? "" : nameA, false)) {
            found = typeInfo;
            break;
          }
        }
        resolvedInfo = found instanceof GoodsMutipleType.GoodsMutipleTypeInfo ? (GoodsMutipleType.GoodsMutipleTypeInfo) found : null;
      } else if (!isTypeA && ViewUtils.isNotEmpty(nameB)) {
        GoodsInfoFormData.GoodsInfoGoodsTypeInfo found = null;
        for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo typeInfo : allTypeInfo) {
          String goodsType = typeInfo.getGoodsType();
          if (goodsType != null && StringsKt.contains(goodsType, nameB == null ? "" : nameB, false)) {
            found = typeInfo;
            break;
          }
        }
        resolvedInfo = found instanceof GoodsMutipleType.GoodsMutipleTypeInfo ? (GoodsMutipleType.GoodsMutipleTypeInfo) found : null;
      }
      // With a direct match, the image is the type-A image of the first entry whose type-A name
      // equals nameA, or "" if there is none.
      if (hasDirectMatchedImage) {
        GoodsInfoFormData.GoodsInfoGoodsTypeInfo found = null;
        for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo typeInfo : typeInfoList) {
          GoodsMutipleType.GoodsMutipleTypeInfo candidate = typeInfo instanceof GoodsMutipleType.GoodsMutipleTypeInfo
                  ? (GoodsMutipleType.GoodsMutipleTypeInfo) typeInfo : null;
          if (Intrinsics.areEqual(candidate != null ? candidate.getGoodsTypeAName() : null, nameA)) {
            found = typeInfo;
            break;
          }
        }
        GoodsMutipleType.GoodsMutipleTypeInfo firstItem = found instanceof GoodsMutipleType.GoodsMutipleTypeInfo
                ? (GoodsMutipleType.GoodsMutipleTypeInfo) found : null;

        String checkedImageUrlF = firstItem != null ? firstItem.getGoodsTypeAImgUrl() : null;
        goodsTypeImgUrl = (checkedImageUrlF == null ? "" : checkedImageUrlF);
      } else if (targetImageUrl.length() == 0) {
        List<String> imgTypeUrlArray = purchaseData.getGoodsInfo().getImgTypeUrlArray();
        goodsTypeImgUrl = imgTypeUrlArray != null ? (String) CollectionsKt.getOrNull(imgTypeUrlArray, 0) : null;
        if (goodsTypeImgUrl == null) goodsTypeImgUrl = "";
      } else {
        checkedImageUrlB = resolvedInfo != null ? resolvedInfo.getGoodsTypeImgUrl() : null;
        goodsTypeImgUrl = checkedImageUrlB == null ? "" : checkedImageUrlB;
      }
    }
    updateImageIfChanged(goodsTypeImgUrl, block);
  }

  /**
   * Does the same selection for optional-set results, using OptionalInfoUtils to find the matching
   * entry and the A and B names, and getImgUrl as the fallback list.
   */
  public final void resolveOptionalImage(@NotNull OptionalSelectData optionalSelectData, boolean isTypeA,
                                         @NotNull Function1<? super String, Unit> block) {
    String goodsTypeImgUrl;
    GoodsMutipleType.GoodsMutipleTypeInfo goodsTypeInfoResult = OptionalInfoUtils.findMatchingInfo(optionalSelectData.getOptionalInfoResult(),
            optionalSelectData.getTypeAIndex(), optionalSelectData.getTypeBIndex());

    String checkedImageUrl = goodsTypeInfoResult != null ? goodsTypeInfoResult.getGoodsTypeAImgUrl() : null;
    String imageUrlA = checkedImageUrl == null ? "" : checkedImageUrl;

    String checkedImageUrlB = goodsTypeInfoResult != null ? goodsTypeInfoResult.getGoodsTypeBImgUrl() : null;
    String imageUrlB = checkedImageUrlB == null ? "" : checkedImageUrlB;
    String targetImageUrl = isTypeA ? imageUrlA : imageUrlB;
    // The matched-entry rules are the same as in resolveTypeImage: a non-empty target first, then
    // whichever of A or B is non-empty, then the first image.
    if (goodsTypeInfoResult != null) {
      boolean emptyTarget = targetImageUrl.length() == 0;
      if (emptyTarget) {
        boolean emptyA = imageUrlA.length() == 0;
        if (emptyA && (imageUrlB.length() == 0)) {
          List<String> imgUrlList = optionalSelectData.getOptionalInfoResult().getImgUrl();
          goodsTypeImgUrl = imgUrlList != null ? (String) CollectionsKt.getOrNull(imgUrlList, 0) : null;
          if (goodsTypeImgUrl == null) goodsTypeImgUrl = "";
        } else {
          boolean emptyA2 = imageUrlA.length() == 0;
          if (emptyA2) {
            goodsTypeImgUrl = imageUrlB;
          } else {
            boolean emptyB = imageUrlB.length() == 0;
            if (emptyB) {
              goodsTypeImgUrl = imageUrlA;
            } else {
              goodsTypeImgUrl = targetImageUrl;
            }
          }
        }
      } else {
        goodsTypeImgUrl = targetImageUrl;
      }
    } else {
      List<GoodsTypeInfoResult> goodsTypeInfo = optionalSelectData.getOptionalInfoResult().getGoodsTypeInfo();
      String resultA = (String) CollectionsKt.getOrNull(OptionalInfoUtils.listGoodsTypeANames(optionalSelectData.getOptionalInfoResult()),
              optionalSelectData.getTypeAIndex());
      String resultB = (String) CollectionsKt.getOrNull(OptionalInfoUtils.listGoodsTypeBNames(optionalSelectData.getOptionalInfoResult()),
              optionalSelectData.getTypeBIndex());
      GoodsTypeInfoResult typeResultF = null;
      boolean canUseGoodsMutipleType = false;
      // canUseGoodsMutipleType is true when the first multiple-type entry whose A (or B) name
      // equals the selected name has a non-empty matching image. Null entries in the list are
      // skipped by the null check.
      if (isTypeA && ViewUtils.isNotEmpty(resultA)) {
        GoodsMutipleType goodsMutipleType = optionalSelectData.getOptionalInfoResult().getGoodsMutipleType();
        List<GoodsMutipleType.GoodsMutipleTypeInfo> infoList = goodsMutipleType != null ? goodsMutipleType.getGoodsMutipleTypeInfo() : null;
        GoodsMutipleType.GoodsMutipleTypeInfo firstItem = null;
        if (infoList != null) {
          for (GoodsMutipleType.GoodsMutipleTypeInfo info : infoList) {
            if (Intrinsics.areEqual(info != null ? info.getGoodsTypeAName() : null, resultA)) {
              firstItem = info;
              break;
            }
          }
        }
        canUseGoodsMutipleType = ViewUtils.isNotEmpty(firstItem != null ? firstItem.getGoodsTypeAImgUrl() : null);
      } else if (!isTypeA && ViewUtils.isNotEmpty(resultB)) {
        GoodsMutipleType goodsMutipleType = optionalSelectData.getOptionalInfoResult().getGoodsMutipleType();
        List<GoodsMutipleType.GoodsMutipleTypeInfo> infoList = goodsMutipleType != null ? goodsMutipleType.getGoodsMutipleTypeInfo() : null;
        GoodsMutipleType.GoodsMutipleTypeInfo firstItem = null;
        if (infoList != null) {
          for (GoodsMutipleType.GoodsMutipleTypeInfo info : infoList) {
            if (Intrinsics.areEqual(info != null ? info.getGoodsTypeBName() : null, resultB)) {
              firstItem = info;
              break;
            }
          }
        }
        String checkResult = firstItem != null ? firstItem.getGoodsTypeBImgUrl() : null;
        canUseGoodsMutipleType = ViewUtils.isNotEmpty(checkResult);
      }
      // typeResultF is the first type result whose goodsType text contains the selected name; no
      // match leaves it null.
      if (isTypeA && ViewUtils.isNotEmpty(resultA)) {
        if (goodsTypeInfo != null) {
          for (GoodsTypeInfoResult typeInfo : goodsTypeInfo) {
            String goodsType = typeInfo.getGoodsType();
            if (goodsType != null && StringsKt.contains(goodsType, resultA == null ? "" : resultA, false)) {
              typeResultF = typeInfo;
              break;
            }
          }
        }
      } else if (!isTypeA && ViewUtils.isNotEmpty(resultB)) {
        if (goodsTypeInfo != null) {
          for (GoodsTypeInfoResult typeInfo : goodsTypeInfo) {
            String goodsType = typeInfo.getGoodsType();
            if (goodsType != null && StringsKt.contains(goodsType, resultB == null ? "" : resultB, false)) {
              typeResultF = typeInfo;
              break;
            }
          }
        }
      }
      // Without a usable name match and with an empty target, the first optional image is used.
      // Otherwise the image is typeResultF's type image, or "" when nothing matched.
      if (!canUseGoodsMutipleType && targetImageUrl.length() == 0) {
        List<String> imgUrlF = optionalSelectData.getOptionalInfoResult().getImgUrl();
        goodsTypeImgUrl = imgUrlF != null ? (String) CollectionsKt.getOrNull(imgUrlF, 0) : null;
        if (goodsTypeImgUrl == null) goodsTypeImgUrl = "";
      } else {
        goodsTypeImgUrl = typeResultF != null ? typeResultF.getGoodsTypeImgUrl() : null;
        if (goodsTypeImgUrl == null) goodsTypeImgUrl = "";
      }
    }
    updateImageIfChanged(goodsTypeImgUrl, block);
  }

  /**
   * Caches the row's views plus one Glide option set and one placeholder request, so they are
   * built once per holder and reused on every bind.
   */
  public static final class PurchaseHeaderViewHolder extends BaseViewHolder {
    @NotNull
    public final RequestBuilder<Drawable> glideRequest;
    @NotNull
    public final RequestOptions requestOptions;
    @NotNull
    public final ImageView goodsImage;
    @NotNull
    public final ImageView cornerTagImage;
    @NotNull
    public final TextView activityNameText;
    @NotNull
    public final TextView nameText;
    @NotNull
    public final TextView priceText;
    @NotNull
    public final TextView pricePostfixText;
    @NotNull
    public final TextView discountText;

    public PurchaseHeaderViewHolder(@NotNull View view) {
      super(view);
      this.goodsImage = view.findViewById(R.id.ivImage);
      this.cornerTagImage = view.findViewById(R.id.ivCornerTag);
      this.activityNameText = view.findViewById(R.id.tvActivityName);
      this.nameText = view.findViewById(R.id.tvName);
      this.priceText = view.findViewById(R.id.tvPrice);
      this.pricePostfixText = view.findViewById(R.id.tvPricePostfix);
      this.discountText = view.findViewById(R.id.tvDiscount);
      // Every image loaded by this holder, including the placeholder, gets 5 dp rounded corners.
      RequestOptions requestOpts = RequestOptions.bitmapTransform(
              new RoundedCorners(DimenUtils.dpToPxForContext(view.getContext(), 5))
      );
      this.requestOptions = requestOpts;
      // The default drawable request serves as the thumbnail, so it is shown while the real image
      // loads.
      RequestBuilder<Drawable> glideTransform = Glide.with(view.getContext())
              .load(Integer.valueOf(R.drawable.main_page_load_default))
              .apply(requestOptions);
      this.glideRequest = glideTransform;
    }

    @Override
    public void bind(int position, @Nullable Object item) {
      // The adapter is expected to give this holder only PurchaseHeaderItem instances; anything
      // else fails this cast.
      bindView(position, (PurchaseHeaderItem) item);
    }

    public void bindView(int position,
                         @NotNull PurchaseHeaderItem item) {
      // The main image is loaded even when imageUrl is "", with the placeholder thumbnail under
      // it.
      Glide.with(this.goodsImage).load(item.imageUrl)
              .apply(this.requestOptions)
              .thumbnail(this.glideRequest)
              .into(this.goodsImage);
      ImageView monthChooseRecycleView = this.cornerTagImage;
      // A blank tag URL hides the corner tag, so a recycled view does not show the tag of an
      // earlier row.
      if (StringsKt.isBlank(item.tagImageUrl)) {
        ViewUtils.hide(monthChooseRecycleView);
      } else {
        Glide.with(monthChooseRecycleView).load(item.tagImageUrl)
                .apply(this.requestOptions)
                .thumbnail(this.glideRequest)
                .into(monthChooseRecycleView);
        ViewUtils.show(monthChooseRecycleView);
      }
      this.activityNameText.setText(item.activityText);
      // 8 and 0 are View.GONE and View.VISIBLE, so an empty activity line takes no space.
      this.activityNameText.setVisibility(item.activityText.length() == 0 ? 8 : 0);
      // goodsTags is passed as it stands and may be null when the row was not bound from purchase
      // data.
      SearchTextStyler.helper
              .bindTaggedText(this.nameText, item.goodsName.toString(), item.goodsTags);
      this.priceText.setText(item.priceText);
      // Text is cleared in the else branch so a recycled holder does not keep an earlier postfix.
      if (item.showDollarWord) {
        this.pricePostfixText.setText(R.string.sim_goods_init_dollar_word);
      } else {
        this.pricePostfixText.setText("");
      }
      this.discountText.setText(item.discountText);
      // Names flagged by isMoWord get the typeface from EudcFont, loaded with the item view's
      // context.
      if (item.goodsName.isMoWord()) {
        TextView textView = this.nameText;
        EudcFont.FontLoader fontLoader = EudcFont.instance;
        Context context = this.itemView.getContext();
        textView.setTypeface(fontLoader.loadTypeface(context));
      }
      // Each bind installs a new listener with a fresh LongRef at 0, so the throttle window
      // restarts after every rebind and the first click always goes through.
      this.goodsImage.setOnClickListener(new ThrottledClickListener(new Ref.LongRef(), 700, item, position));
    }

    /**
     * 於間隔時間內忽略重複點擊
     */
    public static final class ThrottledClickListener implements View.OnClickListener {
      /**
       * Holds the time of the last accepted click, in milliseconds, shared only by this listener.
       */
      public final Ref.LongRef lastClickTime;

      public final long intervalMillis;

      public final PurchaseHeaderItem item;

      public final int position;

      public ThrottledClickListener(@NotNull Ref.LongRef lastClickTime, long intervalMillis,
                                    @NotNull PurchaseHeaderItem item, int itemPosition) {
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.item = item;
        this.position = itemPosition;
      }

      @Override
      public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // A click counts only if strictly more than intervalMillis has passed since the last
        // accepted one. With 700, clicks at 1000 and 1500 ms let only the first through, and a
        // click at 1701 ms passes again. Rejected clicks do not move the window.
        if (currentTime - this.lastClickTime.element > this.intervalMillis) {
          this.item.clickAction.invoke(this.position);
          this.lastClickTime.element = currentTime;
        }
      }
    }
  }

  /**
   * Adapts the row's index click to the three-argument listener from bindOptionalInfo, passing the
   * header, the index and the header's image URL as it is at click time.
   */
  private static final class TypeSelectCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    private final kotlin.jvm.functions.Function3 callback;
    private final PurchaseHeaderItem header;

    public TypeSelectCallback(@NotNull kotlin.jvm.functions.Function3 callback, @NotNull PurchaseHeaderItem header) {
      super(1);
      this.callback = callback;
      this.header = header;
    }

    public final void notifySelectedWithPosition(int selectedPos) {
      this.callback.invoke(this.header, selectedPos, this.header.imageUrl);
    }

    @Override
    @NotNull
    public Unit invoke(Integer index) {
      notifySelectedWithPosition(index.intValue());
      return Unit.INSTANCE;
    }
  }

  /**
   * Used by bindPurchaseData; it passes the header, the index and a constant 0.
   */
  private static final class OptionalSelectCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    private final kotlin.jvm.functions.Function3 callback;
    private final PurchaseHeaderItem header;

    public OptionalSelectCallback(@NotNull kotlin.jvm.functions.Function3 callback, @NotNull PurchaseHeaderItem header) {
      super(1);
      this.callback = callback;
      this.header = header;
    }

    public final void notifySelected(int selectedPos) {
      this.callback.invoke(this.header, selectedPos, 0);
    }

    @Override
    @NotNull
    public Unit invoke(Integer index) {
      notifySelected(index.intValue());
      return Unit.INSTANCE;
    }
  }

  /**
   * Used by bindExtraBuyGoods; it passes the same arguments as OptionalSelectCallback, the header,
   * the index and 0.
   */
  private static final class GoodsSelectCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    private final kotlin.jvm.functions.Function3 callback;
    private final PurchaseHeaderItem header;

    public GoodsSelectCallback(@NotNull kotlin.jvm.functions.Function3 callback, @NotNull PurchaseHeaderItem header) {
      super(1);
      this.callback = callback;
      this.header = header;
    }

    public final void notifySelected(int selectedPos) {
      this.callback.invoke(this.header, selectedPos, 0);
    }

    @Override
    @NotNull
    public Unit invoke(Integer index) {
      notifySelected(index.intValue());
      return Unit.INSTANCE;
    }
  }

  /**
   * Shared stateless default for clickAction; it takes an index and ignores it.
   */
  private static final class NoOpIndexCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpIndexCallback INSTANCE;

    public NoOpIndexCallback() {
      super(1);
    }

    public final void onIndexSelected(int position) {
    }

    @Override
    @NotNull
    public Unit invoke(Integer index) {
      onIndexSelected(index.intValue());
      return Unit.INSTANCE;
    }

    static {
      INSTANCE = new NoOpIndexCallback();
    }
  }
}
