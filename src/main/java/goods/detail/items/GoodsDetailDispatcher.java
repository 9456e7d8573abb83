/*
 * Builds the rows of a goods detail page in a shared adapter, then refreshes individual rows as
 * more data arrives. initFromArguments must run first: it loads the cached goods data (read
 * through getCacheData) and seeds a title divider, a name item and a spacer placeholder.
 * bindPurchaseData then removes that placeholder, retitles and extends the header, and appends
 * every other section in a fixed order driven by the goods data and its tag list. Each other bind
 * method scans the adapter for the first row of one type and hands it new data, doing nothing when
 * no such row was built. All methods share only the adapter's item list and the cached data.
 */
package goods.detail.items;

import android.webkit.WebView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.MoFunInfo;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.domain.data.model.goods.mainpage.AdInfoList;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.DiscountType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailTab;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GroupType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendType;

import app.goods.comment.GoodsCommentSection;
import app.text.DimenUtils;
import goods2.GoodsDataCache;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;

/**
 * Keeps no per-section references. Each lookup rescans the adapter's items from the start, so only
 * the first row of a type is ever reached, and the cost grows with the row count.
 */
public final class GoodsDetailDispatcher {

    /**
     * The one item list that every method reads and changes. It is set once by the constructor.
     */
    public final GoodsDetailAdapter adapter;
    /**
     * Stays null until initFromArguments or setCacheData assigns it. getCacheData throws while it
     * is unset, so reads should go through that getter only after initialisation.
     */
    public GoodsDataCache.CachedGoodsData cacheData;

    /**
     * Rejects a null adapter at once, so every later method can use the field without a null
     * check.
     */
    public GoodsDetailDispatcher(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    /**
     * A SetGoodsSection exists only when bindPurchaseData found a set-goods item without a single
     * set-goods or period code. For any other goods this call does nothing.
     */
    public final void bindPurchaseHeader(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Every element is cast to AdapterItem before the type test. An element of any other
            // class would raise a ClassCastException here, not be skipped.
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof SetGoodsSection) {
                found = next;
                break;
            }
        }
        SetGoodsSection setGoodsSection = (SetGoodsSection) found;
        // A null result means no matching row was built, and the refresh is then skipped without
        // an error.
        if (setGoodsSection != null) {
            setGoodsSection.refreshSetGoodsSelection(purchaseData);
        }
    }

    /**
     * bindPurchaseData always appends a PurchaseListBuilder, so once it has run this lookup
     * succeeds. bindPurchaseOptions and bindPurchaseDetails reach the same builder but call
     * different refresh methods.
     */
    public final void bindPurchaseFooter(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PurchaseListBuilder) {
                found = next;
                break;
            }
        }
        PurchaseListBuilder purchaseListBuilder = (PurchaseListBuilder) found;
        if (purchaseListBuilder != null) {
            purchaseListBuilder.refreshSimType(purchaseData);
        }
    }

    public final GoodsDetailAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the field when it is set. Otherwise the Kotlin helper throws an
     * uninitialised-property exception, and the trailing return only gives the Java method a
     * return path.
     */
    public final GoodsDataCache.CachedGoodsData getCacheData() {
        GoodsDataCache.CachedGoodsData cachedGoodsData = this.cacheData;
        if (cachedGoodsData != null) {
            return cachedGoodsData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cacheData");
        return null;
    }

    /**
     * Indexes the adapter's list directly, so an index outside 0 to size minus 1 fails in the
     * list's get.
     */
    public final GoodsDetailAdapter.AdapterItem getItem(int i) {
        return (GoodsDetailAdapter.AdapterItem) this.adapter.getItems().get(i);
    }

    /**
     * Copies every VisibilityTrackedItem into a new list in adapter order. When there are none the
     * list is empty. Changes to the returned list do not touch the adapter.
     */
    public final List getBannerItems() {
        Iterable items = this.adapter.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object item : items) {
            if (item instanceof VisibilityTrackedItem) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Delegates to the adapter's indexOf. What is returned for a row that is not in the list is
     * decided there.
     */
    public final int getItemPosition(GoodsDetailAdapter.AdapterItem adapterItem) {
        Intrinsics.checkNotNullParameter(adapterItem, "data");
        return this.adapter.indexOf(adapterItem);
    }

    /**
     * Collects the header divider from initFromArguments, each per-tag divider and the
     * recommendation divider, in list order.
     */
    public final List getTitleItems() {
        Iterable items = this.adapter.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object item : items) {
            if (item instanceof TitleDividerItem) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Falls back to a fresh CachedGoodsData when the cache has nothing for this goods code, so
     * getCacheData never throws after this call. The three rows added here are what
     * bindPurchaseData later searches for.
     */
    public final void initFromArguments(GoodsDetailFragment.FragmentArgument fragArgs) {
        Intrinsics.checkNotNullParameter(fragArgs, "fragArgs");
        GoodsDataCache.CachedGoodsData data = GoodsDataCache.getData(fragArgs.getGoodsCode());
        if (data == null) {
            // An empty cache entry, so a first visit without cached data still gets a usable
            // object.
            data = new GoodsDataCache.CachedGoodsData();
        }
        setCacheData(data);
        // Starts with no title. bindPurchaseData later finds this first divider and sets its title
        // from the first tag name.
        this.adapter.addItem(new TitleDividerItem(null, this.adapter, 1, null));
        GoodsNameItem goodsNameItem = new GoodsNameItem(this.adapter);
        // A missing cached title becomes an empty string, so the name row is filled before any
        // server data arrives.
        String title = getCacheData().title;
        if (title == null) {
            title = "";
        }
        goodsNameItem.setNameAndCode(title, fragArgs.getGoodsCode());
        this.adapter.addItem(goodsNameItem);
        // A placeholder spacer. bindPurchaseData removes the first SmallSpacerItem it finds, which
        // is this one.
        this.adapter.addItem(new SmallSpacerItem());
    }

    /**
     * Rejects null, so once cacheData is set it can only be replaced with another non-null value.
     */
    public final void setCacheData(GoodsDataCache.CachedGoodsData cachedGoodsData) {
        Intrinsics.checkNotNullParameter(cachedGoodsData, "<set-?>");
        this.cacheData = cachedGoodsData;
    }

    /**
     * A RelatedCategorySection is appended only when findCategoryTag returns a tag. Otherwise the
     * categories are dropped.
     */
    public final void bindCategories(String goodsCode, List categoryList, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof RelatedCategorySection) {
                found = next;
                break;
            }
        }
        RelatedCategorySection relatedCategorySection = (RelatedCategorySection) found;
        if (relatedCategorySection != null) {
            relatedCategorySection.setCategories(goodsCode, categoryList, actionListener);
        }
    }

    /**
     * bindResultList targets the same first GoodsGroupSection. That section exists only in the
     * recommendation block when the dress-recommend flag is set.
     */
    public final void bindGroupResult(GroupType group, List result, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof GoodsGroupSection) {
                found = next;
                break;
            }
        }
        GoodsGroupSection goodsGroupSection = (GoodsGroupSection) found;
        if (goodsGroupSection != null) {
            goodsGroupSection.updateGroup(group, result, actionListener);
        }
    }

    /**
     * Replaces only the product list of the group section. The group and listener passed by
     * bindGroupResult are left as they were.
     */
    public final void bindResultList(List result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof GoodsGroupSection) {
                found = next;
                break;
            }
        }
        GoodsGroupSection goodsGroupSection = (GoodsGroupSection) found;
        if (goodsGroupSection != null) {
            goodsGroupSection.updateProducts(result);
        }
    }

    /**
     * The PurchaseSectionGroup exists only when an extra-buy item was found and isFrom5HrSearch
     * was false. bindPromotionDetails updates a different part of the same row.
     */
    public final void bindPromotion(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PurchaseSectionGroup) {
                found = next;
                break;
            }
        }
        PurchaseSectionGroup purchaseSectionGroup = (PurchaseSectionGroup) found;
        if (purchaseSectionGroup != null) {
            purchaseSectionGroup.updateTravelCard(purchaseData);
        }
    }

    /**
     * Looks for the section built for an AVAILABLE_STORE tag. Only if one exists is the store list
     * read, and a null list is passed on as an empty one.
     */
    public final void bindAvailableStores(GoodsInfoRtnGoodsData goodsData, Function4 actionListener) {
        Intrinsics.checkNotNullParameter(goodsData, "goodsData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof AvailableStoreSection) {
                found = next;
                break;
            }
        }
        AvailableStoreSection availableStoreSection = (AvailableStoreSection) found;
        if (availableStoreSection != null) {
            List<GoodsInfoRtnGoodsData.GoodsInfoAvailableStore> availableStore = goodsData.getAvailableStore();
            if (availableStore == null) {
                // Passes an empty list rather than null, so the section always gets a list to
                // bind.
                availableStore = CollectionsKt.emptyList();
            }
            availableStoreSection.bindStores(availableStore, actionListener);
        }
    }

    /**
     * A TitleSection is built only for a CAR_GOO tag, so for other goods the image URL is ignored.
     */
    public final void bindImage(String imgUrl) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof TitleSection) {
                found = next;
                break;
            }
        }
        TitleSection titleSection = (TitleSection) found;
        if (titleSection != null) {
            titleSection.setImageUrl(imgUrl);
        }
    }

    /**
     * Targets the section built for a CAR_INFO tag, whose header bindPurchaseData has already set
     * up.
     */
    public final void bindCarInfo(List carInfoList) {
        Intrinsics.checkNotNullParameter(carInfoList, "carInfoList");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof CarInfoSection) {
                found = next;
                break;
            }
        }
        CarInfoSection carInfoSection = (CarInfoSection) found;
        if (carInfoSection != null) {
            carInfoSection.setCarInfoList(carInfoList);
        }
    }

    /**
     * Targets the GoodsDetailSpecSection created for a DETAIL tag. This differs from
     * bindDetailSpecs, which fills the GoodsDescriptionSection.
     */
    public final void bindSpecs(List specList, Function1 actionListener) {
        Intrinsics.checkNotNullParameter(specList, "specList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof GoodsDetailSpecSection) {
                found = next;
                break;
            }
        }
        GoodsDetailSpecSection goodsDetailSpecSection = (GoodsDetailSpecSection) found;
        if (goodsDetailSpecSection != null) {
            goodsDetailSpecSection.bindSpecList(specList, actionListener);
        }
    }

    /**
     * Apart from removing one spacer and adding one header row, this only appends, and the call
     * order fixes the screen order. Nothing removes rows added earlier, so a second call appends a
     * second set of sections. webView is not checked for null and is passed only to the
     * FeatureSection rows. webViewWidth is used only for the trailing spacer.
     */
    public final void bindPurchaseData(PurchaseData purchaseData, WebView webView, int webViewWidth, Function3 actionListener) {
        Object next;
        Object foundDivider;
        Object foundNameItem;
        Object nameItemForLive;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Most branches below read this goods data. purchaseData is passed whole to the sections
        // that need more than the goods info.
        GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                // Finds the placeholder spacer from initFromArguments. When initFromArguments did
                // not run there is none, and the removal is skipped.
                if (((GoodsDetailAdapter.AdapterItem) next) instanceof SmallSpacerItem) {
                    break;
                }
            }
        }
        SmallSpacerItem smallSpacerItem = (SmallSpacerItem) next;
        if (smallSpacerItem != null) {
            this.adapter.removeItem(smallSpacerItem);
        }
        Iterator it2 = this.adapter.getItems().iterator();
        while (true) {
            if (!it2.hasNext()) {
                foundDivider = null;
                break;
            } else {
                foundDivider = it2.next();
                // The first TitleDividerItem is the header divider, because initFromArguments adds
                // it first.
                if (((GoodsDetailAdapter.AdapterItem) foundDivider) instanceof TitleDividerItem) {
                    break;
                }
            }
        }
        TitleDividerItem titleDividerItem = (TitleDividerItem) foundDivider;
        // An empty-string fallback, reused later as the default goods code for the speed-arrival
        // row.
        String str = "";
        if (titleDividerItem != null) {
            List<GoodsInfoRtnGoodsData.GoodsInfoTag> tag = goodsData.getTag();
            GoodsInfoRtnGoodsData.GoodsInfoTag goodsInfoTag;
            String firstTagName;
            // A null tag list, an empty list or a null first name all give an empty title. For
            // example, tags whose first name is "A" give the title "A".
            if (tag == null || (goodsInfoTag = CollectionsKt.getOrNull(tag, 0)) == null
                    || (firstTagName = goodsInfoTag.getTagName()) == null) {
                firstTagName = "";
            }
            titleDividerItem.setTitle(firstTagName);
        }
        GoodsInfoRtnGoodsData.NextLiveInfo nextLiveInfo = goodsData.getNextLiveInfo();
        // Runs only when next-live info and its content are both present.
        if ((nextLiveInfo != null ? nextLiveInfo.getContent() : null) != null) {
            Iterator it3 = this.adapter.getItems().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    nameItemForLive = null;
                    break;
                } else {
                    nameItemForLive = it3.next();
                    if (((GoodsDetailAdapter.AdapterItem) nameItemForLive) instanceof GoodsNameItem) {
                        break;
                    }
                }
            }
            GoodsNameItem goodsNameItem = (GoodsNameItem) nameItemForLive;
            if (goodsNameItem != null) {
                NextLiveInfoItem nextLiveInfoItem = new NextLiveInfoItem();
                nextLiveInfoItem.setNextLiveInfo(nextLiveInfo, actionListener);
                // Inserted directly after the name row through addItemAfter, not at the end, so it
                // stays in the header instead of following the appended sections.
                this.adapter.addItemAfter(goodsNameItem, nextLiveInfoItem);
            }
        }
        // Rescans for the name row on its own, so this binding still runs when the live-info block
        // above was skipped.
        Iterator it4 = this.adapter.getItems().iterator();
        while (true) {
            if (!it4.hasNext()) {
                foundNameItem = null;
                break;
            } else {
                foundNameItem = it4.next();
                if (((GoodsDetailAdapter.AdapterItem) foundNameItem) instanceof GoodsNameItem) {
                    break;
                }
            }
        }
        GoodsNameItem goodsNameItem = (GoodsNameItem) foundNameItem;
        if (goodsNameItem != null) {
            GoodsInfoRtnGoodsData.FilterGoodsName filterGoodsName = purchaseData.getGoodsInfo().getFilterGoodsName();
            // The listener is passed only when the filtered goods name has a non-null action.
            // Otherwise the name row gets null and no action callback.
            goodsNameItem.bindPurchaseData(purchaseData, (filterGoodsName != null ? filterGoodsName.getAction() : null) != null ? actionListener : null);
        }
        List<GoodsInfoRtnGoodsData.BookType> bookTypes = goodsData.getBookTypes();
        // Appended only for a non-empty book-type list. A null goods code becomes an empty string.
        if (bookTypes != null && !bookTypes.isEmpty()) {
            EbookListItem ebookListItem = new EbookListItem();
            String goodsCode = purchaseData.getGoodsInfo().getGoodsCode();
            if (goodsCode == null) {
                goodsCode = "";
            }
            ebookListItem.setData(goodsCode, bookTypes, actionListener);
            this.adapter.addItem(ebookListItem);
        }
        // Buy types and SIM types each get their own BuyTypeSection, told apart by the
        // GoodsTagType passed in. A null or empty list adds nothing.
        List buyTypes = goodsData.getBuyTypes();
        if (buyTypes == null) {
            buyTypes = CollectionsKt.emptyList();
        }
        if (!buyTypes.isEmpty()) {
            BuyTypeSection buyTypeSection = new BuyTypeSection();
            String goodsCode = purchaseData.getGoodsInfo().getGoodsCode();
            if (goodsCode == null) {
                goodsCode = "";
            }
            buyTypeSection.setData(goodsCode, buyTypes, GoodsInfoRtnGoodsData.GoodsTagType.BuyType, actionListener);
            this.adapter.addItem(buyTypeSection);
        }
        List simTypes = goodsData.getSimTypes();
        if (simTypes == null) {
            simTypes = CollectionsKt.emptyList();
        }
        if (!simTypes.isEmpty()) {
            BuyTypeSection simTypeSection = new BuyTypeSection();
            String goodsCode = purchaseData.getGoodsInfo().getGoodsCode();
            if (goodsCode == null) {
                goodsCode = "";
            }
            simTypeSection.setData(goodsCode, simTypes, GoodsInfoRtnGoodsData.GoodsTagType.SimType, actionListener);
            this.adapter.addItem(simTypeSection);
        }
        ((ActivityListSection) this.adapter.addItem(new ActivityListSection(this.adapter))).buildActivitys(purchaseData, actionListener);
        // addItem returns the row it added, which is cast back so its builder can be called in one
        // step. The activity list just above is always added. The gift delegate is added only when
        // a purchase-gift item is found.
        if (GoodsInfoExtensionsKt.findPurchaseGiftItem(goodsData) != null) {
            PurchaseGiftDelegate purchaseGiftDelegate = new PurchaseGiftDelegate();
            purchaseGiftDelegate.bind(purchaseData, actionListener);
            this.adapter.addItem(purchaseGiftDelegate);
        }
        ((PurchaseListBuilder) this.adapter.addItem(new PurchaseListBuilder(this.adapter))).buildItems(purchaseData, actionListener);
        // The PurchaseListBuilder just above is always added. A set-goods section follows only for
        // set-goods types that lack a single set-goods or period code. Without it,
        // bindPurchaseHeader finds nothing.
        if (GoodsInfoExtensionsKt.isSetGoodsType(goodsData) && !GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(goodsData)) {
            ((SetGoodsSection) this.adapter.addItem(new SetGoodsSection(this.adapter))).addSetGoodsSection(purchaseData, actionListener);
        }
        // A multi-set block adds three rows in order: a divider, a title from a string resource,
        // and the bound info item.
        GoodsInfoRtnGoodsData.MultiSetInfo multiSetInfo = GoodsInfoExtensionsKt.getMultiSetInfo(goodsData);
        if (multiSetInfo != null) {
            // The same divider call comes before most of the sections that follow. Only the first
            // argument changes elsewhere: 1, 20 or the computed trailing value.
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            this.adapter.addItem(new SectionTitleItem(ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_multi_set_info_title), -1, 0, 0, 12, null));
            MultiSetInfoItem multiSetInfoItem = new MultiSetInfoItem();
            multiSetInfoItem.bind(multiSetInfo, actionListener);
            this.adapter.addItem(multiSetInfoItem);
        }
        // Appended only when the hot-keyword list is non-empty. The section receives the whole
        // goods data along with the keywords.
        List<GoodsInfoRtnGoodsData.GoodsHotKeywordTag> hotKeywords = goodsData.getHotKeywords();
        if (hotKeywords != null && !hotKeywords.isEmpty()) {
            HotSearchTagSection hotSearchTagSection = new HotSearchTagSection();
            hotSearchTagSection.setData(goodsData, hotKeywords, actionListener);
            this.adapter.addItem(hotSearchTagSection);
        }
        ((PurchaseSectionBinder) this.adapter.addItem(new PurchaseSectionBinder(this.adapter))).populate(purchaseData, actionListener);
        // Needs both a non-empty declaration title and a non-empty declaration text list. A title
        // with no text, or text with no title, adds nothing.
        PeriodInfo periodInfo = goodsData.getPeriodInfo();
        String declarationTitle;
        if (periodInfo != null && (declarationTitle = periodInfo.getDeclarationTitle()) != null && declarationTitle.length() != 0) {
            PeriodInfo periodInfo2 = goodsData.getPeriodInfo();
            List<String> declarationTextArray = periodInfo2 != null ? periodInfo2.getDeclarationTextArray() : null;
            if (declarationTextArray != null && !declarationTextArray.isEmpty()) {
                this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                PeriodNoticeSection periodNoticeSection = new PeriodNoticeSection();
                periodNoticeSection.bindPeriodNotices(purchaseData, actionListener);
                this.adapter.addItem(periodNoticeSection);
            }
        }
        // Only the first ad entry is examined. Later entries never produce a bank-discount
        // section, even when their column type matches.
        List<AdInfoList> adInfoList = goodsData.getAdInfoList();
        AdInfoList firstAdInfo;
        if (adInfoList != null) {
            firstAdInfo = CollectionsKt.getOrNull(adInfoList, 0);
        } else {
            firstAdInfo = null;
        }
        // The column type code is mapped through DiscountType's lookup. Only an exact
        // BANK_DISCOUNT result adds the divider and section.
        if (firstAdInfo != null && DiscountType.lookup.findByCode(firstAdInfo.getColumnType()) == DiscountType.BANK_DISCOUNT) {
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            BankDiscountSection bankDiscountSection = new BankDiscountSection();
            bankDiscountSection.updateAds(firstAdInfo, actionListener);
            this.adapter.addItem(bankDiscountSection);
        }
        // A null item-info list becomes empty, so the flagship loop below can iterate without a
        // null check.
        List itemInfo = goodsData.getItemInfo();
        if (itemInfo == null) {
            itemInfo = CollectionsKt.emptyList();
        }
        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo2 = goodsData.getItemInfo();
        // A first pass decides whether any flagship entry exists, so the leading divider is added
        // once and only when at least one flagship follows.
        boolean hasFlagship = false;
        if (itemInfo2 != null) {
            for (GoodsInfoRtnGoodsData.GoodsInfoItemInfo info : itemInfo2) {
                if (GoodsModuleType.Companion.fromCode(info.getItemType()) == GoodsModuleType.FLAGSHIP) {
                    hasFlagship = true;
                    break;
                }
            }
        }
        if (hasFlagship) {
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            // The index counts positions in the whole item-info list, not among flagships. For
            // item types [X, FLAGSHIP, FLAGSHIP], the indices passed are 1 and 2.
            int index = 0;
            for (Object item : itemInfo) {
                int nextIndex = index + 1;
                // The index turns negative only after going past Integer.MAX_VALUE.
                // throwIndexOverflow then throws, so a negative index is never passed on.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                if (GoodsModuleType.FLAGSHIP == GoodsModuleType.Companion.fromCode(goodsInfoItemInfo.getItemType())) {
                    FlagshipItem flagshipItem = new FlagshipItem();
                    flagshipItem.bind(goodsInfoItemInfo, actionListener, index);
                    this.adapter.addItem(flagshipItem);
                    // Each flagship row is followed by a thin divider, so the block ends with one.
                    this.adapter.addItem(new DividerItem2(1, 0, 0, 0, 0, 30, null));
                }
                index = nextIndex;
            }
        }
        // The extra-buy section needs both an extra-buy item and isFrom5HrSearch to be false.
        // bindPromotion and bindPromotionDetails depend on it.
        if (GoodsInfoExtensionsKt.findExtraBuyItem(goodsData) != null) {
            if (!purchaseData.getAddressSearchData().isFrom5HrSearch()) {
                ((PurchaseSectionGroup) this.adapter.addItem(new PurchaseSectionGroup(this.adapter))).updateSection(purchaseData, actionListener);
            }
        }
        // Related goods get a divider, a literal title, and a nested adapter whose callback is
        // wrapped by DispatchCallback to reach actionListener.
        List relatedGoodsList = GoodsInfoExtensionsKt.getRelatedGoodsList(goodsData);
        if (!relatedGoodsList.isEmpty()) {
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            this.adapter.addItem(new SectionTitleItem("相關商品", -1, 0, 0, 12, null));
            RelatedGoodsAdapter relatedGoodsAdapter = new RelatedGoodsAdapter();
            relatedGoodsAdapter.setGoods(relatedGoodsList, new DispatchCallback(actionListener, relatedGoodsAdapter));
            this.adapter.addItem(relatedGoodsAdapter);
        }
        // Adds the section that bindCategories later fills. It is built only when a category tag
        // exists.
        if (GoodsInfoExtensionsKt.findCategoryTag(goodsData) != null) {
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            ((RelatedCategorySection) this.adapter.addItem(new RelatedCategorySection(this.adapter))).populate(actionListener);
        }
        // Takes the first GOODS_RATE entry in item-info order. Later ones are ignored.
        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo3 = goodsData.getItemInfo();
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo rateInfo = null;
        if (itemInfo3 != null) {
            for (GoodsInfoRtnGoodsData.GoodsInfoItemInfo info : itemInfo3) {
                if (GoodsModuleType.Companion.fromCode(info.getItemType()) == GoodsModuleType.GOODS_RATE) {
                    rateInfo = info;
                    break;
                }
            }
        }
        // Takes the first TOTAL_SALE entry, scanned separately from the rate entry.
        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo4 = goodsData.getItemInfo();
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo totalSaleInfo = null;
        if (itemInfo4 != null) {
            for (GoodsInfoRtnGoodsData.GoodsInfoItemInfo info : itemInfo4) {
                if (GoodsModuleType.Companion.fromCode(info.getItemType()) == GoodsModuleType.TOTAL_SALE) {
                    totalSaleInfo = info;
                    break;
                }
            }
        }
        // True when either entry exists. It is read only by the RATE tag case below.
        boolean hasRateSection = rateInfo != null || totalSaleInfo != null;
        // With sales data but no rate entry, a comment section is added here, outside the tag
        // loop. If a RATE tag also appears, a second CommentSectionItem is added, and bindComments
        // reaches only this first one.
        if (totalSaleInfo != null && rateInfo == null) {
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            ((CommentSectionItem) this.adapter.addItem(new CommentSectionItem(this.adapter))).addSectionTitle(actionListener);
        }
        // Tags are processed in list order, so the server's tag order sets the order of these
        // sections. A repeated tag type adds a repeated section, and the bind methods reach only
        // the first. Unmatched types fall through to default and add nothing.
        List<GoodsInfoRtnGoodsData.GoodsInfoTag> tag2 = goodsData.getTag();
        if (tag2 != null) {
            for (GoodsInfoRtnGoodsData.GoodsInfoTag goodsInfoTag2 : tag2) {
                switch (GoodsDetailTab.Companion.fromCode(goodsInfoTag2.getTagType())) {
                    // Most cases add a divider, then a titled TitleDividerItem, then their own
                    // section. The name is read again wherever a constructor or builder also needs
                    // it.
                    case FEATURE: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        // E-book goods get the book-introduction string as the feature title, and
                        // all other goods get the info string.
                        String featureTitle = GoodsInfoExtensionsKt.isEBookGoods(goodsData)
                                ? ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_book_intro)
                                : ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_info);
                        ((FeatureSection) this.adapter.addItem(new FeatureSection(this.adapter))).populate(purchaseData, featureTitle, webView);
                        break;
                    }
                    // Uses the same section type as FEATURE, but always with the book-introduction
                    // title, whatever the goods type.
                    case INTRODUCTION: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        ((FeatureSection) this.adapter.addItem(new FeatureSection(this.adapter))).populate(purchaseData, ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_book_intro), webView);
                        break;
                    }
                    // Builds only the header of the description section. Its rows come later
                    // through bindDetailSpecs.
                    case SPECIFICATION: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        ((GoodsDescriptionSection) this.adapter.addItem(new GoodsDescriptionSection(this.adapter))).showHeader(GoodsInfoExtensionsKt.isEBookGoods(goodsData), actionListener);
                        break;
                    }
                    // Builds the spec section that bindSpecs fills later.
                    case DETAIL: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        ((GoodsDetailSpecSection) this.adapter.addItem(new GoodsDetailSpecSection(this.adapter))).buildSection(actionListener);
                        break;
                    }
                    // The tag name is also passed to the section constructor. The store rows come
                    // later through bindAvailableStores.
                    case AVAILABLE_STORE: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        String tagName2 = goodsInfoTag2.getTagName();
                        if (tagName2 == null) {
                            tagName2 = "";
                        }
                        ((AvailableStoreSection) this.adapter.addItem(new AvailableStoreSection(this.adapter, tagName2))).showHeader(actionListener);
                        break;
                    }
                    // The only case without a leading divider, and its FAQ section is added
                    // without any builder call.
                    case TICKET_TUTORIAL: {
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        String tagName2 = goodsInfoTag2.getTagName();
                        if (tagName2 == null) {
                            tagName2 = "";
                        }
                        this.adapter.addItem(new TicketFaqSection(this.adapter, tagName2));
                        break;
                    }
                    // The gift section's header is built here with the listener. Its gift rows
                    // arrive later through bindItemInfo.
                    case PURCHASE_NOTICE: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        String tagName2 = goodsInfoTag2.getTagName();
                        if (tagName2 == null) {
                            tagName2 = "";
                        }
                        ((GiftSection) this.adapter.addItem(new GiftSection(this.adapter, tagName2))).buildSection(actionListener);
                        break;
                    }
                    // Only the header is built here. The car rows come later through bindCarInfo.
                    case CAR_INFO: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        ((CarInfoSection) this.adapter.addItem(new CarInfoSection(this.adapter))).bindHeader(actionListener);
                        break;
                    }
                    // Builds the TitleSection that bindImage searches for.
                    case CAR_GOO: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        String tagName2 = goodsInfoTag2.getTagName();
                        if (tagName2 == null) {
                            tagName2 = "";
                        }
                        ((TitleSection) this.adapter.addItem(new TitleSection(this.adapter, tagName2))).buildItems(actionListener);
                        break;
                    }
                    // The watch-car section is built here with the listener. No later bind method
                    // in this class reaches it.
                    case CAR_WATCH_INFO: {
                        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                        String tagName = goodsInfoTag2.getTagName();
                        if (tagName == null) {
                            tagName = "";
                        }
                        this.adapter.addItem(new TitleDividerItem(tagName, null, 2, null));
                        String tagName2 = goodsInfoTag2.getTagName();
                        if (tagName2 == null) {
                            tagName2 = "";
                        }
                        ((WatchCarSection) this.adapter.addItem(new WatchCarSection(this.adapter, tagName2))).buildItems(actionListener);
                        break;
                    }
                    // Skipped when the tag URL is null or empty. Otherwise both the name and the
                    // URL go to the builder, with null name or URL turned into empty strings.
                    case REVIEW: {
                        String tagUrlCheck = goodsInfoTag2.getTagUrl();
                        if (tagUrlCheck != null && tagUrlCheck.length() > 0) {
                            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                            String tagName7 = goodsInfoTag2.getTagName();
                            if (tagName7 == null) {
                                tagName7 = "";
                            }
                            this.adapter.addItem(new TitleDividerItem(tagName7, null, 2, null));
                            GiftSectionBuilder giftSectionBuilder = (GiftSectionBuilder) this.adapter.addItem(new GiftSectionBuilder(this.adapter));
                            String tagName8 = goodsInfoTag2.getTagName();
                            if (tagName8 == null) {
                                tagName8 = "";
                            }
                            String tagUrl = goodsInfoTag2.getTagUrl();
                            if (tagUrl == null) {
                                tagUrl = "";
                            }
                            giftSectionBuilder.addSection(tagName8, tagUrl);
                        }
                        break;
                    }
                    // Decided by the goods assessment list, not by the tag's own fields. A null or
                    // empty list adds nothing, even when the tag is present.
                    case SET_REVIEW: {
                        List<GoodsInfoRtnGoodsData.GoodsAssess> goodsAssess = goodsData.getGoodsAssess();
                        if (goodsAssess != null && !goodsAssess.isEmpty()) {
                            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                            String tagName11 = goodsInfoTag2.getTagName();
                            if (tagName11 == null) {
                                tagName11 = "";
                            }
                            this.adapter.addItem(new TitleDividerItem(tagName11, null, 2, null));
                            ReviewSection reviewSection = (ReviewSection) this.adapter.addItem(new ReviewSection(this.adapter));
                            String tagName12 = goodsInfoTag2.getTagName();
                            if (tagName12 == null) {
                                tagName12 = "";
                            }
                            List goodsAssess2 = goodsData.getGoodsAssess();
                            if (goodsAssess2 == null) {
                                goodsAssess2 = CollectionsKt.emptyList();
                            }
                            reviewSection.buildItems(tagName12, goodsAssess2);
                        }
                        break;
                    }
                    // Adds a comment section only if a rate or total-sale entry was found earlier.
                    // A RATE tag with neither adds nothing.
                    case RATE: {
                        if (hasRateSection) {
                            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                            String tagName20 = goodsInfoTag2.getTagName();
                            if (tagName20 == null) {
                                tagName20 = "";
                            }
                            this.adapter.addItem(new TitleDividerItem(tagName20, null, 2, null));
                            ((CommentSectionItem) this.adapter.addItem(new CommentSectionItem(this.adapter))).addSectionTitle(actionListener);
                        }
                        break;
                    }
                    // Tag types with no case add nothing.
                    default:
                        break;
                }
            }
        }
        // The first EvsaRioItem is bound to the purchase data whenever findEvsaRioItem finds an
        // item. The label is chosen in advance from isFrom5HrSearch, between two literal strings.
        if (GoodsInfoExtensionsKt.findEvsaRioItem(goodsData) != null) {
            String speedName = purchaseData.getAddressSearchData().isFrom5HrSearch() ? "超市快配服務說明" : "快速到貨說明";
            this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
            EvsaRioItem evsaRioItem = new EvsaRioItem();
            evsaRioItem.setPurchaseData(purchaseData, actionListener);
            this.adapter.addItem(evsaRioItem);
            // areEqual is null-safe, so a null flag counts as not "1". Only the exact string "1"
            // adds the second row.
            if (Intrinsics.areEqual(goodsData.isSpeedArrive(), "1")) {
                // A one-unit gray divider separates the two EvsaRioItem rows, instead of the
                // standard divider used elsewhere.
                this.adapter.addItem(new DividerItem2(1, ViewUtils.getColor(App.Companion.getInstance(), R.color.gray_F5F5F5), -1, 10, 0, 16, null));
                EvsaRioItem evsaRioItem2 = new EvsaRioItem();
                String goodsCode = purchaseData.getGoodsInfo().getGoodsCode();
                if (goodsCode == null) {
                    goodsCode = str;
                }
                // The second row takes the speed label, true, and the goods code, or the empty
                // fallback when the code is null.
                evsaRioItem2.setData(speedName, true, goodsCode);
                this.adapter.addItem(evsaRioItem2);
            }
        }
        // This divider is always added, whether or not the recommendation block follows.
        this.adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 30, null));
        // Recommendations need isFrom5HrSearch to be false and isNeedRecommend to be exactly
        // Boolean.TRUE, so a null flag skips them. The group section is added only for the dress
        // flag. Both RecommendSections are always added, each tagged with a RecommendType that
        // bindRecommendResult matches by code.
        if (!purchaseData.getAddressSearchData().isFrom5HrSearch() && Intrinsics.areEqual(purchaseData.getGoodsInfo().isNeedRecommend(), Boolean.TRUE)) {
            this.adapter.addItem(new TitleDividerItem("推薦", null, 2, null));
            if (purchaseData.getGoodsInfo().getGetIsRecommendDress()) {
                ((GoodsGroupSection) this.adapter.addItem(new GoodsGroupSection(this.adapter, ViewUtils.getString(App.Companion.getInstance(), R.string.ev_goods_recommend_collocation)))).populate(actionListener);
            }
            ((RecommendSection) this.adapter.addItem(new RecommendSection(this.adapter, RecommendType.OTHERS_ALSO_BUY, ViewUtils.getString(App.Companion.getInstance(), R.string.ev_goods_others_also_buy)))).buildItems(actionListener);
            ((RecommendSection) this.adapter.addItem(new RecommendSection(this.adapter, RecommendType.HOT_SALE, ViewUtils.getString(App.Companion.getInstance(), R.string.ev_goods_hot_sale_sort)))).buildItems(actionListener);
        }
        MoFunInfo moFunInfo = goodsData.getMoFunInfo();
        // Added only when the title has text according to ViewUtils.hasText, behind a wider
        // divider with first argument 20.
        if (ViewUtils.hasText(moFunInfo != null ? moFunInfo.getTitle() : null)) {
            this.adapter.addItem(new DividerItem2(20, 0, 0, 0, 0, 30, null));
            this.adapter.addItem(new MoFunInfoItem(goodsData.getGetMoFunInfo()));
        }
        // trailing spacer: converted width minus fixed section heights, never negative
        int max = Math.max(DimenUtils.pxToDpByXdpi(App.Companion.getInstance(), webViewWidth) - 56 - 56 - 48 - 510, 0);
        // The subtracted constants add up to 670. A converted width of 800 gives 800 − 670 = 130,
        // and a width of 600 gives −70, which is clamped to 0.
        this.adapter.addItem(new DividerItem2(max, 0, 0, 0, 0, 30, null));
    }

    /**
     * Gift items go to the first GiftSection, which exists only for a PURCHASE_NOTICE
     * tag.
     */
    public final void bindItemInfo(List itemInfo) {
        Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof GiftSection) {
                found = next;
                break;
            }
        }
        GiftSection giftSection = (GiftSection) found;
        if (giftSection != null) {
            // When no PURCHASE_NOTICE tag was present there is no GiftSection, and the items are
            // dropped.
            giftSection.addGiftItems(itemInfo);
        }
    }

    /**
     * Fills the GoodsDescriptionSection whose header was built for a SPECIFICATION tag. For goods
     * without that tag, nothing happens.
     */
    public final void bindDetailSpecs(List specList, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(specList, "specList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof GoodsDescriptionSection) {
                found = next;
                break;
            }
        }
        GoodsDescriptionSection goodsDescriptionSection = (GoodsDescriptionSection) found;
        if (goodsDescriptionSection != null) {
            goodsDescriptionSection.buildItems(specList, actionListener);
        }
    }

    /**
     * First collects every RecommendSection, then picks the first whose type code equals
     * recommendType. With OTHERS_ALSO_BUY and HOT_SALE both present, passing HOT_SALE's code
     * refreshes the second. An unknown code refreshes nothing.
     */
    public final void bindRecommendResult(String recommendType, List result, Function3 actionListener) {
        Object found;
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Iterable items = this.adapter.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object item : items) {
            if (item instanceof RecommendSection) {
                arrayList.add(item);
            }
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            // The code comparison goes through areEqual, so a null code from a section simply
            // fails to match and does not throw.
            if (Intrinsics.areEqual(((RecommendSection) found).getRecommendType().getCode(), recommendType)) {
                break;
            }
        }
        RecommendSection recommendSection = (RecommendSection) found;
        if (recommendSection != null) {
            recommendSection.refresh(result, actionListener);
        }
    }

    /**
     * No PriceInfoItem is added directly in this class, so this updates one only if one is in the
     * list.
     */
    public final void bindPriceInfo(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PriceInfoItem) {
                found = next;
                break;
            }
        }
        PriceInfoItem priceInfoItem = (PriceInfoItem) found;
        if (priceInfoItem != null) {
            priceInfoItem.update(purchaseData);
        }
    }

    /**
     * Same PurchaseSectionGroup as bindPromotion, but this refreshes its optional section instead
     * of the travel card.
     */
    public final void bindPromotionDetails(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PurchaseSectionGroup) {
                found = next;
                break;
            }
        }
        PurchaseSectionGroup purchaseSectionGroup = (PurchaseSectionGroup) found;
        if (purchaseSectionGroup != null) {
            purchaseSectionGroup.updateOptionalSection(purchaseData);
        }
    }

    /**
     * Reaches only the first CommentSectionItem, which is the one from the total-sale branch
     * whenever that branch ran.
     */
    public final void bindComments(GoodsCommentSection goodsCommentData) {
        Intrinsics.checkNotNullParameter(goodsCommentData, "goodsCommentData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof CommentSectionItem) {
                found = next;
                break;
            }
        }
        CommentSectionItem commentSectionItem = (CommentSectionItem) found;
        if (commentSectionItem != null) {
            commentSectionItem.bindComment(goodsCommentData);
        }
    }

    /**
     * The third caller of the shared PurchaseListBuilder. It refreshes the goods type, while the
     * footer call refreshes the SIM type.
     */
    public final void bindPurchaseOptions(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PurchaseListBuilder) {
                found = next;
                break;
            }
        }
        PurchaseListBuilder purchaseListBuilder = (PurchaseListBuilder) found;
        if (purchaseListBuilder != null) {
            purchaseListBuilder.refreshGoodsType(purchaseData);
        }
    }

    /**
     * Refreshes the period type on the same builder that bindPurchaseFooter and
     * bindPurchaseOptions use.
     */
    public final void bindPurchaseDetails(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PurchaseListBuilder) {
                found = next;
                break;
            }
        }
        PurchaseListBuilder purchaseListBuilder = (PurchaseListBuilder) found;
        if (purchaseListBuilder != null) {
            purchaseListBuilder.refreshPeriodType(purchaseData);
        }
    }

    /**
     * No PublisherTrackItem is added directly in this class. Without one in the list the update is
     * skipped.
     */
    public final void bindPurchaseSummary(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        Iterator it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GoodsDetailAdapter.AdapterItem) next) instanceof PublisherTrackItem) {
                found = next;
                break;
            }
        }
        PublisherTrackItem publisherTrackItem = (PublisherTrackItem) found;
        if (publisherTrackItem != null) {
            publisherTrackItem.updateData(purchaseData);
        }
    }

    // Forwards the related goods list's two int callback values to the action listener, together with that list.
    private static final class DispatchCallback extends Lambda implements Function2 {
        /**
         * Receives every callback from the related-goods list and is given that list's adapter as
         * its first argument.
         */
        private final Function3 actionListener;
        private final RelatedGoodsAdapter relatedAdapter;

        public DispatchCallback(Function3 actionListener, RelatedGoodsAdapter relatedGoodsAdapter) {
            // Declares an arity of two for the Lambda base, matching the two-argument invoke
            // below.
            super(2);
            this.actionListener = actionListener;
            this.relatedAdapter = relatedGoodsAdapter;
        }

        public final void notifyRangeChanged(int i, int i2) {
            // The listener receives the related adapter, then the two ints boxed as Integers, in
            // that order.
            this.actionListener.invoke(this.relatedAdapter, Integer.valueOf(i), Integer.valueOf(i2));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Both arguments must be Numbers, or the casts throw. Unit is returned because the
            // Function2 contract needs a value.
            notifyRangeChanged(((Number) obj).intValue(), ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    public GoodsDetailDispatcher(GoodsDetailAdapter goodsDetailAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of mask is set, a new default adapter replaces the argument. For example,
        // mask 1 gives a fresh adapter, and mask 0 keeps the given one, which the main constructor
        // then checks for null.
        this((mask & 1) != 0 ? new GoodsDetailAdapter(null, 1, null) : goodsDetailAdapter);
    }
}
