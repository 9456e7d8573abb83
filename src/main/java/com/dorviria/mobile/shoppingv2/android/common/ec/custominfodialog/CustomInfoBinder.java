/*
 * Fills a GoodsDetailAdapter with list rows for a custom info dialog, choosing row types from the
 * create type in CustomInfoData. bind first clears the adapter. It then runs the matching case,
 * which walks the lists held by the data, skips null lists and adds one or more rows per element,
 * often with DividerItem2 separators between them. Most cases append rows one at a time. The pay
 * way case builds a full list, swaps it in with setItems and then toggles its installment rows.
 * The adapter is the only state, so each bind call replaces whatever an earlier call produced.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import kotlin.jvm.functions.Function1;

import app.callback.TextCallback;

import app.evledor.cardlist.AuthorNameViewData;
import app.evledor.cardlist.BuyDiscountItem;
import app.evledor.cardlist.CommonlyAccountItem;
import app.evledor.cardlist.CommonlyAccountItem2;
import app.evledor.cardlist.CommonlyCarNumberItem;
import app.evledor.cardlist.CommonlyCardItem;
import app.evledor.cardlist.CommonlyTelNumberItem;
import app.evledor.cardlist.CommonlyWaterItem;
import app.evledor.cardlist.CouponInfoItem;
import app.evledor.cardlist.DiscountActivityItem;
import app.evledor.cardlist.EmptyCouponItem;
import app.evledor.cardlist.GiftContentPicItem;
import app.evledor.cardlist.LiveHotSaleGoodsDelegate;
import app.evledor.cardlist.OptionalSelectedItem;
import app.evledor.cardlist.ParkingFeeCarTypeItem;
import app.evledor.cardlist.PayItContentItem;
import app.evledor.cardlist.PayItPriceItem;
import app.evledor.cardlist.ShipWayItem;
import app.evledor.cardlist.SimpleDescriptionItem;
import app.evledor.cardlist.AlsaTraFirmItem;

import cart2.CommonlyCardListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.GoodsReceiveResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoActivitys;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.domain.data.model.live.VideoGoods;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCarNumber;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCard;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyTelNumber;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyWater;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyWriteOffNumber;
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype.ControlBindCarType;
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayItInfoData;
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.data.AlsaTraFirmData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPaySearchFragment.CommonlyNumberListener;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPaySearchFragment.FirmSelectListener;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay.WaterPaySearchFragment.CommonlyWaterSelectListener;

import goods.detail.items.DividerItem2;

import adapter.GoodsDetailAdapter;

import app.live.nickname.VideoGoodsListener;

import kotlin.collections.CollectionsKt;

import app.goods.redemption.InstallmentTitleItem;
import app.goods.redemption.MomoCardItem;
import app.goods.redemption.PayWayIconListItem;
import app.goods.redemption.RedemptionCardItem;

import screenconfig.IndexSelectionListener;
import screenconfig.TextActionListener;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/** 自訂資訊Item清單管理器 */
public final class CustomInfoBinder {

    /**
     * Fixed at construction, so every bind clears and refills this same instance; no other field
     * in the class holds list state.
     */
    public final GoodsDetailAdapter adapter;

    /** 依自訂資訊的類型建立對應的清單Item */
    public final void bind(final CustomInfoData customInfoData, final Function1 onResetHeight) {
        //移除所有Item
        adapter.clearItems();
        //判斷自訂資訊類型是否為空
        if (customInfoData.getCreateDataType() != null) {
            //取得目前自訂資訊的Type
            switch (customInfoData.getCreateDataType()) {
                //自動滿額贈
                case BUY_GIFT:
                case LIMIT_BUY_GIFT:
                    // A gift row's last flag marks whether its mine bex is the final entry, not
                    // whether the row is the final gift: with three entries, every gift under
                    // index 2 gets true and all others get false.
                    final List<GoodsInfoGoodsAction.GoodsInfoMineBex> mineBexList = customInfoData.getMineBex();
                    if (mineBexList != null) {
                        int goodsInfoListIndex = 0;
                        for (final GoodsInfoGoodsAction.GoodsInfoMineBex mineBex : mineBexList) {
                            final List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> goodsInfoList = mineBex.getGoodsInfoList();
                            if (goodsInfoList != null) {
                                for (final GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo : goodsInfoList) {
                                    final MoString goodsName = goodsInfo.getGoodsName();
                                    final String content = goodsName != null ? goodsName.toString() : "";
                                    final String imgUrl = goodsInfo.getImgUrl() != null ? goodsInfo.getImgUrl() : "";
                                    // Gifts whose name has no text are skipped, while a missing
                                    // image URL becomes an empty string and the row is still
                                    // added.
                                    if (ViewUtils.hasText(content)) {
                                        final GiftContentPicItem giftContentPicItem = new GiftContentPicItem();
                                        giftContentPicItem.setData(content, imgUrl, goodsInfoListIndex == mineBexList.size() - 1);
                                        adapter.addItem(giftContentPicItem);
                                    }
                                }
                            }
                            // The index advances for every mine bex, including one with a null
                            // goods list, so it always matches the entry's position in mineBexList
                            // for the last check above.
                            goodsInfoListIndex++;
                        }
                    }
                    break;
                //優惠(折價)券 包含空白
                case COUPON_INFO:
                case COUPON_INFO_EMPTY:
                    // A single EmptyCouponItem stands in when the coupon data, its form list, or
                    // that list's contents are missing; otherwise one CouponInfoItem is added and
                    // handed the whole custom info.
                    if (customInfoData.getCouponInfoData() == null || customInfoData.getCouponInfoData().getCouponForm() == null || customInfoData
                            .getCouponInfoData().getCouponForm().isEmpty()) {
                        adapter.addItem(new EmptyCouponItem());
                    } else {
                        final CouponInfoItem couponInfoItem = new CouponInfoItem();
                        couponInfoItem.setCustomInfo(customInfoData);
                        adapter.addItem(couponInfoItem);
                    }
                    break;
                //買折(活動)
                case BUY_DISCOUNT_TYPE:
                    // Exactly one row is added, carrying the full custom info rather than any
                    // field taken from it.
                    final BuyDiscountItem buyDiscountItem = new BuyDiscountItem();
                    buyDiscountItem.setCustomInfo(customInfoData);
                    adapter.addItem(buyDiscountItem);
                    break;
                //活動折扣名稱
                case DISCOUNT_ACTIVITY:
                    final List<GoodsInfoActivitys> discountActivityList = customInfoData.getDiscountActivity();
                    if (discountActivityList != null) {
                        final int size = discountActivityList.size();
                        // One row per activity, and only the final one gets true for its last
                        // flag; with four activities only index 3 does. Each row also receives the
                        // dialog reference.
                        for (int i = 0; i < size; i++) {
                            final GoodsInfoActivitys discountActivity = discountActivityList.get(i);
                            final DiscountActivityItem discountActivityItem = new DiscountActivityItem();
                            discountActivityItem.setData(discountActivity, i == discountActivityList.size() - 1, customInfoData.getCustomInfoDialog());
                            adapter.addItem(discountActivityItem);
                        }
                    }
                    break;
                //作者名稱
                case AUTHOR_NAME:
                    final GoodsInfoFormData data = customInfoData.getAuthorNames();
                    if (data != null) {
                        // A null content list is treated as empty, so no rows appear. Otherwise
                        // one AuthorNameViewData is added per name, and each receives the whole
                        // form data rather than its own name.
                        final List<String> nameList = data.getActionContents() == null ? new ArrayList<>() : data.getActionContents();
                        final int size = nameList.size();
                        for (int i = 0; i < size; i++) {
                            AuthorNameViewData authorNameViewData = new AuthorNameViewData();
                            authorNameViewData.setFormData(data);
                            adapter.addItem(authorNameViewData);
                        }
                    }
                    break;
                //簡單描述
                case SIMPLE_DESCRIPTION:
                    // Only a null description is skipped; an empty string still adds a row.
                    final String description = customInfoData.getStrDescription();
                    if (description != null) {
                        final SimpleDescriptionItem simpleDescriptionItem = new SimpleDescriptionItem();
                        simpleDescriptionItem.setDescription(description);
                        adapter.addItem(simpleDescriptionItem);
                    }
                    break;
                //信封(單一使用者)
                case ENVELOPE_USER:
                    if (customInfoData.getCommonlyUseData() != null) {
                        customInfoData.getCommonlyUserListener();
                    }
                    break;
                //信封(多位使用者)
                case ENVELOPE_MULTIPLE_USER:
                    if (customInfoData.getMatchedResults() != null) {
                        customInfoData.getMultipleUserListener();
                    }
                    break;
                //水費常用戶號
                case WATER_PAY_COMMONLY_NUMBER:
                    // In this case and the saved-number cases after it, the listener is read again
                    // for every element. When it is null the whole list yields no rows. Each row
                    // built here also gets the adapter and the dialog.
                    final List<CommonlyWater> commonlyWaterList = customInfoData.getCommonlyWaters();
                    if (commonlyWaterList != null) {
                        for (final CommonlyWater water : commonlyWaterList) {
                            final CommonlyWaterSelectListener commonlyWaterSelectListener = customInfoData.getCommonlyWaterListener();
                            if (commonlyWaterSelectListener != null) {
                                adapter.addItem(
                                        new CommonlyWaterItem(adapter, water, commonlyWaterSelectListener, customInfoData.getCustomInfoDialog()));
                            }
                        }
                    }
                    break;
                //銀行代收常用戶號(帳號)
                case LIVING_PAY_COMMONLY_ACCOUNT:
                    // Bank accounts here and write-off numbers in the next case read the same
                    // TextCallback, but they build different item classes, CommonlyAccountItem2
                    // and CommonlyAccountItem.
                    final List<CommonlyBank> commonlyAccounts = customInfoData.getCommonlyAccounts();
                    if (commonlyAccounts != null) {
                        for (final CommonlyBank commonlyAccount : commonlyAccounts) {
                            final TextCallback commonlyAccountListener = customInfoData.getCommonlyAccountListener();
                            if (commonlyAccountListener != null) {
                                adapter.addItem(new CommonlyAccountItem2(adapter, commonlyAccount, commonlyAccountListener,
                                        customInfoData.getCustomInfoDialog()));
                            }
                        }
                    }
                    break;
                //信用卡繳款常用戶號(銷帳編號)
                case CREDIT_CARD_COMMONLY_WRITE_OFF:
                    final List<CommonlyWriteOffNumber> writeOffList = customInfoData.getCommonlyWriteOffNumbers();
                    if (writeOffList != null) {
                        for (final CommonlyWriteOffNumber writeOffNumber : writeOffList) {
                            final TextCallback commonlyAccountListener = customInfoData.getCommonlyAccountListener();
                            if (commonlyAccountListener != null) {
                                adapter.addItem(new CommonlyAccountItem(adapter, writeOffNumber, commonlyAccountListener,
                                        customInfoData.getCustomInfoDialog()));
                            }
                        }
                    }
                    break;
                //電話費繳款常用戶號
                case TEL_FEE_PAY_COMMONLY_NUMBER:
                    // Telephone rows take a CommonlyNumberListener. The car number and card cases
                    // below follow the same per-element pattern, each with its own listener type.
                    final List<CommonlyTelNumber> commonlyTelNumbers = customInfoData.getCommonlyTels();
                    if (commonlyTelNumbers != null) {
                        for (final CommonlyTelNumber commonlyTelNumber : commonlyTelNumbers) {
                            final CommonlyNumberListener commonlyNumberListener = customInfoData.getCommonlyTelListener();
                            if (commonlyNumberListener != null) {
                                adapter.addItem(new CommonlyTelNumberItem(adapter, commonlyTelNumber, commonlyNumberListener,
                                        customInfoData.getCustomInfoDialog()));
                            }
                        }
                    }
                    break;
                //停車費繳款常用車號
                case PARKING_PAY_COMMONLY_CAR_NUMBER:
                    List<CommonlyCarNumber> carNumbers = customInfoData.getCommonlyCarNumbers();
                    if (carNumbers != null) {
                        for (final CommonlyCarNumber carNumber : carNumbers) {
                            final TextActionListener textActionListener = customInfoData.getCommonlyCarListener();
                            if (textActionListener != null) {
                                adapter.addItem(
                                        new CommonlyCarNumberItem(adapter, carNumber, textActionListener, customInfoData.getCustomInfoDialog()));
                            }
                        }
                    }
                    break;
                //停車費常用卡號
                case PARKING_FEE_CH_COMMONLY_CARD:
                    final List<CommonlyCard> commonlyCards = customInfoData.getCommonlyCards();
                    if (commonlyCards != null) {
                        for (final CommonlyCard commonlyCard : commonlyCards) {
                            final CommonlyCardListener commonlyCardListener = customInfoData.getCommonlyCardListener();
                            if (commonlyCardListener != null) {
                                adapter.addItem(
                                        new CommonlyCardItem(adapter, commonlyCard, commonlyCardListener, customInfoData.getCustomInfoDialog()));
                            }
                        }
                    }
                    break;
                //IT繳費資訊
                case LIVING_PAY_IT_INFO:
                    final List<PayItInfoData> payItInfoList = customInfoData.getPayItInfoData();
                    if (payItInfoList != null) {
                        for (final PayItInfoData payItInfoData : payItInfoList) {
                            // The title falls back to an empty string and is shared by the content
                            // rows built from this entry; the price row does not use it.
                            final String payTypeStr = payItInfoData.getPayInfoTitle() != null ? payItInfoData.getPayInfoTitle() : "";
                            // Defaulting a null type to an empty string keeps the string switch
                            // from throwing a NullPointerException. An empty or unrecognised code
                            // matches no case, so that entry adds nothing.
                            final String payItInfoType = payItInfoData.getPayItInfoType() != null ? payItInfoData.getPayItInfoType() : "";
                            switch (payItInfoType) {
                                // 付款金額
                                case "1":
                                    final String priceStr = payItInfoData.getPayPrice() != null ? payItInfoData.getPayPrice() : "";
                                    final PayItPriceItem payItPriceItem = new PayItPriceItem();
                                    payItPriceItem.setPrice(priceStr);
                                    adapter.addItem(payItPriceItem);
                                    break;
                                // 付款方式
                                case "2":
                                    final String payWayStr = payItInfoData.getPayTypeName() != null ? payItInfoData.getPayTypeName() : "";
                                    final PayItContentItem payWayItem = new PayItContentItem();
                                    payWayItem.setData(payTypeStr, payWayStr);
                                    adapter.addItem(payWayItem);
                                    break;
                                // 繳費模式
                                case "3":
                                    final String shipFeeStr = payItInfoData.getPayMode() != null ? payItInfoData.getPayMode() : "";
                                    final PayItContentItem payModeItem = new PayItContentItem();
                                    payModeItem.setData(payTypeStr, shipFeeStr);
                                    adapter.addItem(payModeItem);
                                    break;
                                // 金融機構
                                case "4":
                                    final String bankNameStr = payItInfoData.getPayBankName() != null ? payItInfoData.getPayBankName() : "";
                                    final PayItContentItem bankNameItem = new PayItContentItem();
                                    bankNameItem.setData(payTypeStr, bankNameStr);
                                    adapter.addItem(bankNameItem);
                                    break;
                                // 銀行帳戶
                                case "5":
                                    final String bankAcount = payItInfoData.getPayBankAccount() != null ? payItInfoData.getPayBankAccount() : "";
                                    final PayItContentItem bankAccountItem = new PayItContentItem();
                                    bankAccountItem.setData(payTypeStr, bankAcount);
                                    adapter.addItem(bankAccountItem);
                                    break;
                                // 繳款電話號碼
                                case "6":
                                    final String telStr = payItInfoData.getPayTelNumber() != null ? payItInfoData.getPayTelNumber() : "";
                                    final PayItContentItem telItem = new PayItContentItem();
                                    telItem.setData(payTypeStr, telStr);
                                    adapter.addItem(telItem);
                                    break;
                                // 繳款月份
                                case "7":
                                    final String telMonth = payItInfoData.getPayTelMonth() != null ? payItInfoData.getPayTelMonth() : "";
                                    final PayItContentItem telMonthItem = new PayItContentItem();
                                    telMonthItem.setData(payTypeStr, telMonth);
                                    adapter.addItem(telMonthItem);
                                    break;
                            }
                        }
                    }
                    break;
                //電話費電信業者
                case TEL_FEE_FIRM:
                    final List<AlsaTraFirmData> telFirms = customInfoData.getAlsaTraFirms();
                    if (telFirms != null) {
                        for (final AlsaTraFirmData telFirm : telFirms) {
                            // When the firm listener is null no firm rows are added at all; a null
                            // firm name shows as an empty string.
                            final FirmSelectListener firmSelectListener = customInfoData.getAlsaTraFirmListener();
                            if (firmSelectListener != null) {
                                final String text = telFirm.getAlsaTraFirmName() != null ? telFirm.getAlsaTraFirmName() : "";
                                final AlsaTraFirmItem alsaTraFirmItem = new AlsaTraFirmItem();
                                alsaTraFirmItem.setData(text, firmSelectListener);
                                adapter.addItem(alsaTraFirmItem);
                            }
                        }
                    }
                    break;
                // 停車費車輛種類
                case PARKING_FEE_CAR_TYPE:
                    final List<ControlBindCarType.CarType> types = customInfoData.getCarTypes();
                    if (types != null) {
                        for (final ControlBindCarType.CarType type : types) {
                            // Car types follow the firm pattern: a null listener drops every row,
                            // and a null type name becomes an empty string passed to update.
                            final IndexSelectionListener indexSelectionListener = customInfoData.getCarTypeListener();
                            if (indexSelectionListener != null) {
                                final String carTypeText = type.getCarTypeName() != null ? type.getCarTypeName() : "";
                                final ParkingFeeCarTypeItem parkingFeeCarTypeItem = new ParkingFeeCarTypeItem();
                                parkingFeeCarTypeItem.update(carTypeText, indexSelectionListener);
                                adapter.addItem(parkingFeeCarTypeItem);
                            }
                        }
                    }
                    break;
                //直播主持目前播出的商品資訊（熱銷商品）
                case LIVE_PRODUCT_LIST:
                    final VideoGoodsListener listener = customInfoData.getHotSaleGoodsListener();
                    // Without a hot sale listener this case ends before reading the goods, so the
                    // adapter stays empty.
                    if (listener == null) {
                        break;
                    }
                    final List<VideoGoods> liveGoods = customInfoData.getLiveGoods();
                    if (liveGoods != null) {
                        // One wrapper is shared by every row, so choosing any item forwards to the
                        // given listener and then dismisses the dialog held by this same custom
                        // info data.
                        LiveProductListener liveProductListener = new LiveProductListener(listener, customInfoData);
                        // The size is read once before the loop and rows are added in list order,
                        // so the index i matches the goods' position for the divider check.
                        for (int i = 0, liveGoodsSize = liveGoods.size(); i < liveGoodsSize; i++) {
                            VideoGoods videoGoods = liveGoods.get(i);
                            final LiveHotSaleGoodsDelegate liveHotSaleGoodsData = new LiveHotSaleGoodsDelegate(liveProductListener);
                            liveHotSaleGoodsData.setGoods(videoGoods);
                            adapter.addItem(liveHotSaleGoodsData);
                            // A thin gray divider follows every row except the last, since
                            // getLastIndex is size minus one; three goods give goods, divider,
                            // goods, divider, goods.
                            if (i < CollectionsKt.getLastIndex(liveGoods)) {
                                adapter.addItem(new DividerItem2(1,
                                        ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 0, 0, 28, null));
                            }
                        }
                    // A taller closing divider is added whenever the goods list is non-null, even
                    // when it is empty.
                    adapter.addItem(new DividerItem2(10, 0, 0, 0, 0, 28, null));
                    }
                    break;
                //任選商品取貨方式
                case OPTIONAL_SHIP_WAY:
                    // Each receive option becomes a ship way row followed by a gray divider, so
                    // the last row also has one below it; every row gets the same ship click
                    // callback.
                    for (final GoodsReceiveResult goodsReceiveResult : (List<GoodsReceiveResult>) customInfoData.getOptionalShipData()) {
                        final ShipWayItem shipWayItem = new ShipWayItem();
                        shipWayItem.update(goodsReceiveResult.getGoodsReceiveType(), customInfoData.getOnShipClick());
                        adapter.addItem(shipWayItem);
                        adapter.addItem(new DividerItem2(1,
                                ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 0, 0, 28, null));
                    }
                    break;
                case OPTIONAL_SELECTED:
                    // indexOfResult pairs each selected parameter with the result at the same
                    // position in the optional info list, so both lists must share one order and
                    // the result list must be at least as long.
                    int indexOfResult = 0;
                    for (OptionalGoodsParameter it : (List<OptionalGoodsParameter>) customInfoData.getOptionalSelectedList()) {
                        // The goods count is converted to an int and the row repeats that many
                        // times, each copy followed by its own divider: a count of "2" gives two
                        // rows and two dividers, and zero gives none while still advancing
                        // indexOfResult.
                        int size = ViewUtils.toInt(it.getGoodsNum());
                        for (int i = 0; i < size; i++) {
                            final OptionalSelectedItem optionalSelectedItem = new OptionalSelectedItem();
                            optionalSelectedItem.update(it, (OptionalInfoResult) customInfoData.getOptionalInfoResultList().get(indexOfResult),
                                    customInfoData.getOnDeleteClick());
                            adapter.addItem(optionalSelectedItem);
                            adapter.addItem(new DividerItem2(1,
                                    ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 10, 10, 4, null));
                        }
                        indexOfResult++;
                    }
                    break;
                //付款方式
                case PAY_WAY:
                    final List<GoodsInfoRtnData.GoodsInfoPayWay> payWaysList = customInfoData.getPayWayData();
                    if (payWaysList != null) {
                        // Rows are collected locally and installed with one setItems call rather
                        // than appended one by one.
                        List items = new ArrayList<>();
                        for (GoodsInfoRtnData.GoodsInfoPayWay way : payWaysList) {
                            // A pay way whose layaway forms are null or empty gets a plain icon
                            // row, preceded by a card row when its card flag is "1"; continue then
                            // skips the layaway handling below.
                            if ((way.getLayawayForm() != null ? way.getLayawayForm() : CollectionsKt.emptyList()).isEmpty()) {
                                // areEqual compares the flag with "1" and returns false for null,
                                // so a missing flag means no card row.
                                if (Intrinsics.areEqual(way.isMomoCard(), "1")) {
                                    // Every divider in this case is added only when the list is
                                    // already non-empty, so a divider comes before each row except
                                    // the first. After a card row the list is never empty, so a
                                    // card row and its icon row are always separated.
                                    if (!items.isEmpty()) {
                                        items.add(new DividerItem2(1,
                                                ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 8, 0, 20, null));
                                    }
                                    items.add(new MomoCardItem(way, new ActionClickHandler(way)));
                                }
                                if (!items.isEmpty()) {
                                    items.add(new DividerItem2(1,
                                            ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 8, 0, 20, null));
                                }
                                items.add(new PayWayIconListItem(way));
                                continue;
                            }

                            // Each layaway form is sorted by its dividend URL: a non-empty URL
                            // marks redemption, and a null or empty one marks monthly
                            // installments. A way with both kinds yields an installment title row
                            // followed by a redemption row.
                            boolean hasDividendForm = false;
                            boolean hasMonthForm = false;
                            for (GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm form : way.getLayawayForm()) {
                                if (form.getDividendUrl() != null && form.getDividendUrl().length() > 0) {
                                    hasDividendForm = true;
                                } else {
                                    hasMonthForm = true;
                                }
                            }
                            if (hasMonthForm) {
                                if (!items.isEmpty()) {
                                    items.add(new DividerItem2(1,
                                            ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 8, 0, 20, null));
                                }
                                // The installment row receives the adapter and onResetHeight as
                                // well as its pay way.
                                items.add(new InstallmentTitleItem(adapter, way, onResetHeight));
                            }
                            if (hasDividendForm) {
                                if (!items.isEmpty()) {
                                    items.add(new DividerItem2(1,
                                            ViewUtils.getColor(App.companion.getContext(), R.color.gray_f2f2f2), 0, 8, 0, 20, null));
                                }
                                items.add(new RedemptionCardItem(way));
                            }
                        }
                        // setItems installs the built list as the adapter's rows; for a non-null
                        // pay way list these are the only rows left after the clear at the top of
                        // bind.
                        adapter.setItems(items);
                        //先收集分期Item再逐一切換，避免走訪時清單被變動
                        final List<InstallmentTitleItem> installmentTitleItems = new ArrayList<>();
                        // Only rows already installed by setItems are collected, so toggle runs
                        // once on each installment title, in list order.
                        for (Object item : adapter.getItems()) {
                            if (item instanceof InstallmentTitleItem) {
                                installmentTitleItems.add((InstallmentTitleItem) item);
                            }
                        }
                        for (InstallmentTitleItem it : installmentTitleItems) {
                            it.toggle();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Creates its own empty adapter when none is supplied.
     */
    public CustomInfoBinder() {
        this(new GoodsDetailAdapter());
    }

    public CustomInfoBinder(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public final GoodsDetailAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * When bit 0 of mask is set, a new adapter replaces the one passed in: mask = 1 ignores
     * goodsDetailAdapter, and mask = 0 keeps it.
     */
    public CustomInfoBinder(GoodsDetailAdapter goodsDetailAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new GoodsDetailAdapter(null, 1, null) : goodsDetailAdapter);
    }
}
