/*
 * Holds, as one immutable value, everything the member-center list shows: login state, section
 * order, one button list per section, a message link, green-member data, and maps of subtitles,
 * unread counts and maintenance flags. The mask-taking constructor swaps in built-in button lists,
 * empty maps or false for each masked argument, then delegates to the full constructor, which
 * checks the five required references. copyDefault resolves masked arguments to an existing
 * instance's values and routes them through copy, so every copy passes the same checks. equals,
 * hashCode and toString cover all fifteen fields in declaration order.
 */
package membercenter;

import app.member.MemberMenuKeys;

import com.dorviria.mobile.domain.data.model.member.GreenMemberResult.GreenMemberRtnData;
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult.MemberResult;
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 資料類別 - 所有在列表顯示中的資料
 * */

/**
 * @param msgInfoUrl 消息內容的鏈接
 */
public final class DraggableData {
    /**
     * Login flag, set to false when the defaults constructor masks bit 1; equals and hashCode
     * compare it as a primitive.
     */
    public final boolean isLogin;
    /**
     * Required list, filled from MemberMenuKeys.getKeys() under bit 2. Like every list and map
     * here it is a raw type, so element types are not checked at compile time and depend on
     * whoever builds the instance.
     */
    public final List sectionOrder;
    /**
     * Nullable; the default under bit 4 is four buttons built from OrderType,
     * RecentlyPurchasedType, GiftBoxType and PeriodOrderType, in that order.
     */
    public final List order; // 訂單相關功能
    /**
     * Nullable; the default under bit 8 is seven buttons, starting with RegPromoType and ending
     * with EventOverviewType.
     */
    public final List eventArea; // app內活動訊息區
    /**
     * Nullable; the defaults constructor puts a fixed page link here under bit 16.
     */
    public final String msgInfoUrl; // app內消息通知
    /**
     * Nullable; the default under bit 32 is an item with three list entries keyed promoMessage,
     * circularPackage and concentrated.
     */
    public final MemberResult.GreenMemberItem greenMemberInfo; // 綠活會員資訊
    /**
     * Nullable; the default under bit 64 is three buttons: RealTimeCustomerType, ContactUsType and
     * FaqType.
     */
    public final List customerService; // 客戶服務資訊
    /**
     * Nullable; the default under bit 128 is six buttons, from DataChangeType to RenreTroType.
     */
    public final List service;
    /**
     * Nullable; the default under bit 256 is eight buttons, from WaterFeeType to
     * PaymentRecordType.
     */
    public final List evleDor; // 生活繳費資訊
    /**
     * Nullable; the default under bit 512 is four buttons built from the MemberMenuTypes entries
     * listed in the defaults constructor.
     */
    public final List trackUs;
    /**
     * Required map, empty by default under bit 1024; hashCode calls its hashCode without a null
     * guard, relying on the constructor check.
     */
    public final Map uiSubtitle;
    /**
     * Required map, empty by default under bit 2048.
     */
    public final Map uiUnreadCount;
    /**
     * Primitive flag, false under bit 4096.
     */
    public final boolean monthlyGiveawayState;
    /**
     * Required map, empty by default under bit 8192.
     */
    public final Map evleDorUnderMaintenance;
    /**
     * Required; the default under bit 16384 is built from Boolean.FALSE, a title string and an
     * empty list.
     */
    public final GreenMemberRtnData greenMemberInfoRtnData;

    /**
     * sectionOrder, uiSubtitle, uiUnreadCount, evleDorUnderMaintenance and
     * greenMemberInfoRtnData must not be null, and the checks fail on the named parameter before
     * any field is set. The other reference fields may be null, and equals, hashCode and toString
     * all accept that.
     */
    public DraggableData(boolean isLogin, List sectionOrder, List order, List eventArea, String msgInfoUrl, MemberResult.GreenMemberItem greenMemberInfo, List customerService, List service, List evleDor, List trackUs, Map uiSubtitle, Map uiUnreadCount, boolean monthlyGiveawayState, Map evleDorUnderMaintenance, GreenMemberRtnData greenMemberInfoRtnData) {
        Intrinsics.checkNotNullParameter(sectionOrder, "sectionOrder");
        Intrinsics.checkNotNullParameter(uiSubtitle, "uiSubtitle");
        Intrinsics.checkNotNullParameter(uiUnreadCount, "uiUnreadCount");
        Intrinsics.checkNotNullParameter(evleDorUnderMaintenance, "evleDorUnderMaintenance");
        Intrinsics.checkNotNullParameter(greenMemberInfoRtnData, "greenMemberInfoRtnData");
        // References are stored as received, without copying, so if a passed list or map is
        // changed later, the change shows through the fields and getters and alters equals and
        // hashCode results.
        this.isLogin = isLogin;
        this.sectionOrder = sectionOrder;
        this.order = order;
        this.eventArea = eventArea;
        this.msgInfoUrl = msgInfoUrl;
        this.greenMemberInfo = greenMemberInfo;
        this.customerService = customerService;
        this.service = service;
        this.evleDor = evleDor;
        this.trackUs = trackUs;
        this.uiSubtitle = uiSubtitle;
        this.uiUnreadCount = uiUnreadCount;
        this.monthlyGiveawayState = monthlyGiveawayState;
        this.evleDorUnderMaintenance = evleDorUnderMaintenance;
        this.greenMemberInfoRtnData = greenMemberInfoRtnData;
    }

    // Copy with defaults: each set bit of defaultMask keeps the current field value.
    public static DraggableData copyDefault(DraggableData draggableData, boolean isLogin, List sectionOrder, List order, List eventArea, String msgInfoUrl, MemberResult.GreenMemberItem greenMemberInfo, List customerService, List service, List evleDor, List trackUs, Map uiSubtitle, Map uiUnreadCount, boolean monthlyGiveawayState, Map evleDorUnderMaintenance, GreenMemberRtnData greenMemberInfoRtnData, int defaultMask, Object marker) {
        // Bit k of defaultMask (value 1 << k) stands for the parameter at zero-based position k
        // after draggableData, from 1 for isLogin up to 16384 for greenMemberInfoRtnData. Example:
        // defaultMask 1026 is 2 + 1024, so sectionOrder and uiSubtitle come from draggableData and
        // the other thirteen values come from the arguments. Bits above 16384 have no effect.
        boolean newIsLogin = (defaultMask & 1) != 0 ? draggableData.isLogin : isLogin;
        List newSectionOrder = (defaultMask & 2) != 0 ? draggableData.sectionOrder : sectionOrder;
        List newOrder = (defaultMask & 4) != 0 ? draggableData.order : order;
        List newEventArea = (defaultMask & 8) != 0 ? draggableData.eventArea : eventArea;
        String newMsgInfoUrl = (defaultMask & 16) != 0 ? draggableData.msgInfoUrl : msgInfoUrl;
        MemberResult.GreenMemberItem newGreenMemberInfo = (defaultMask & 32) != 0 ? draggableData.greenMemberInfo : greenMemberInfo;
        List newCustomerService = (defaultMask & 64) != 0 ? draggableData.customerService : customerService;
        List newService = (defaultMask & 128) != 0 ? draggableData.service : service;
        List newEvleDor = (defaultMask & 256) != 0 ? draggableData.evleDor : evleDor;
        List newTrackUs = (defaultMask & 512) != 0 ? draggableData.trackUs : trackUs;
        Map newUiSubtitle = (defaultMask & 1024) != 0 ? draggableData.uiSubtitle : uiSubtitle;
        Map newUiUnreadCount = (defaultMask & 2048) != 0 ? draggableData.uiUnreadCount : uiUnreadCount;
        boolean newMonthlyGiveawayState = (defaultMask & 4096) != 0 ? draggableData.monthlyGiveawayState : monthlyGiveawayState;
        Map newEvleDorUnderMaintenance = (defaultMask & 8192) != 0 ? draggableData.evleDorUnderMaintenance : evleDorUnderMaintenance;
        GreenMemberRtnData newGreenMemberInfoRtnData = (defaultMask & 16384) != 0 ? draggableData.greenMemberInfoRtnData : greenMemberInfoRtnData;
        // The resolved values go through copy, so a null argument for a required field gets
        // through only when its bit is set and the existing non-null value is kept; otherwise the
        // check fails. draggableData must be non-null, because this call dereferences it even when
        // defaultMask is 0.
        return draggableData.copy(newIsLogin, newSectionOrder, newOrder, newEventArea, newMsgInfoUrl, newGreenMemberInfo, newCustomerService, newService, newEvleDor, newTrackUs, newUiSubtitle, newUiUnreadCount, newMonthlyGiveawayState, newEvleDorUnderMaintenance, newGreenMemberInfoRtnData);
    }

    /**
     * Checks the five required references, and the constructor then checks them again. The result
     * is always a new instance, even when every argument equals the current field.
     */
    public final DraggableData copy(boolean isLogin, List sectionOrder, List order, List eventArea, String msgInfoUrl, MemberResult.GreenMemberItem greenMemberInfo, List customerService, List service, List evleDor, List trackUs, Map uiSubtitle, Map uiUnreadCount, boolean monthlyGiveawayState, Map evleDorUnderMaintenance, GreenMemberRtnData greenMemberInfoRtnData) {
        Intrinsics.checkNotNullParameter(sectionOrder, "sectionOrder");
        Intrinsics.checkNotNullParameter(uiSubtitle, "uiSubtitle");
        Intrinsics.checkNotNullParameter(uiUnreadCount, "uiUnreadCount");
        Intrinsics.checkNotNullParameter(evleDorUnderMaintenance, "evleDorUnderMaintenance");
        Intrinsics.checkNotNullParameter(greenMemberInfoRtnData, "greenMemberInfoRtnData");
        return new DraggableData(isLogin, sectionOrder, order, eventArea, msgInfoUrl, greenMemberInfo, customerService, service, evleDor, trackUs, uiSubtitle, uiUnreadCount, monthlyGiveawayState, evleDorUnderMaintenance, greenMemberInfoRtnData);
    }

    /**
     * Getters return the same references held by the public final fields, with no copying.
     */
    public final List getCustomerService() {
        return this.customerService;
    }

    public final List getEventArea() {
        return this.eventArea;
    }

    public final MemberResult.GreenMemberItem getGreenMemberInfo() {
        return this.greenMemberInfo;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch: booleans with
     * !=, and references with Intrinsics.areEqual, which counts two nulls as equal and otherwise
     * defers to the field's own equals. Lists therefore match element by element, so two instances
     * built from equal but distinct list objects are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DraggableData)) {
            return false;
        } else {
            DraggableData draggableData = (DraggableData) other;
            if (this.isLogin != draggableData.isLogin) {
                return false;
            } else if (!Intrinsics.areEqual(this.sectionOrder, draggableData.sectionOrder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.order, draggableData.order)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventArea, draggableData.eventArea)) {
                return false;
            } else if (!Intrinsics.areEqual(this.msgInfoUrl, draggableData.msgInfoUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.greenMemberInfo, draggableData.greenMemberInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customerService, draggableData.customerService)) {
                return false;
            } else if (!Intrinsics.areEqual(this.service, draggableData.service)) {
                return false;
            } else if (!Intrinsics.areEqual(this.evleDor, draggableData.evleDor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackUs, draggableData.trackUs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uiSubtitle, draggableData.uiSubtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uiUnreadCount, draggableData.uiUnreadCount)) {
                return false;
            } else if (this.monthlyGiveawayState != draggableData.monthlyGiveawayState) {
                return false;
            } else if (!Intrinsics.areEqual(this.evleDorUnderMaintenance, draggableData.evleDorUnderMaintenance)) {
                return false;
            } else {
                // The last field decides the result directly, so equals is true only when all
                // fifteen checks pass.
                return Intrinsics.areEqual(this.greenMemberInfoRtnData, draggableData.greenMemberInfoRtnData);
            }
        }
    }

    /**
     * Never null after construction, since the constructor rejects null for this field; callers
     * need no guard.
     */
    public final GreenMemberRtnData getGreenMemberInfoRtnData() {
        return this.greenMemberInfoRtnData;
    }

    public final List getEvleDor() {
        return this.evleDor;
    }

    public final Map getEvleDorUnderMaintenance() {
        return this.evleDorUnderMaintenance;
    }

    /**
     * Builds a 31-multiplier hash in the same field order as equals, with booleans as 1 or 0 and
     * null nullable fields as 0, so equal instances give equal hashes; int overflow wraps
     * silently. Example: isLogin true and a sectionOrder hash of 5 give (1 * 31 + 5) * 31 = 1116
     * before the hash of order is added.
     */
    @Override
    public int hashCode() {
        int result = this.isLogin ? 1 : 0;
        // sectionOrder is hashed without a null guard because the constructor rejects null for it.
        result = (result * 31 + this.sectionOrder.hashCode()) * 31;
        int fieldHash = this.order == null ? 0 : this.order.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.eventArea == null ? 0 : this.eventArea.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.msgInfoUrl == null ? 0 : this.msgInfoUrl.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.greenMemberInfo == null ? 0 : this.greenMemberInfo.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.customerService == null ? 0 : this.customerService.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.service == null ? 0 : this.service.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.evleDor == null ? 0 : this.evleDor.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.trackUs == null ? 0 : this.trackUs.hashCode();
        // Folds in trackUs, then the two required maps without null guards, in one expression;
        // each step still multiplies by 31 before the next term.
        result = (((result + fieldHash) * 31 + this.uiSubtitle.hashCode()) * 31 + this.uiUnreadCount.hashCode()) * 31;
        int monthlyHash = this.monthlyGiveawayState ? 1 : 0;
        // greenMemberInfoRtnData is added last with no trailing multiply, which closes the chain.
        return ((result + monthlyHash) * 31 + this.evleDorUnderMaintenance.hashCode()) * 31 + this.greenMemberInfoRtnData.hashCode();
    }

    public final boolean getMonthlyGiveawayState() {
        return this.monthlyGiveawayState;
    }

    public final String getMsgInfoUrl() {
        return this.msgInfoUrl;
    }

    public final List getOrder() {
        return this.order;
    }

    /**
     * Never null after construction, unlike order, eventArea and the other section lists.
     */
    public final List getSectionOrder() {
        return this.sectionOrder;
    }

    public final List getService() {
        return this.service;
    }

    public final List getTrackUs() {
        return this.trackUs;
    }

    public final Map getUiSubtitle() {
        return this.uiSubtitle;
    }

    public final Map getUiUnreadCount() {
        return this.uiUnreadCount;
    }

    public final boolean isLogin() {
        return this.isLogin;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and lists and maps through their own
        // toString.
        return "DraggableData(isLogin=" + this.isLogin + ", sectionOrder=" + this.sectionOrder + ", order=" + this.order + ", eventArea=" + this.eventArea + ", msgInfoUrl=" + this.msgInfoUrl + ", greenMemberInfo=" + this.greenMemberInfo + ", customerService=" + this.customerService + ", service=" + this.service + ", evleDor=" + this.evleDor + ", trackUs=" + this.trackUs + ", uiSubtitle=" + this.uiSubtitle + ", uiUnreadCount=" + this.uiUnreadCount + ", monthlyGiveawayState=" + this.monthlyGiveawayState + ", evleDorUnderMaintenance=" + this.evleDorUnderMaintenance + ", greenMemberInfoRtnData=" + this.greenMemberInfoRtnData + ')';
    }

    // Constructor with defaults: each set bit of defaultMask replaces the argument by its default value.
    public DraggableData(boolean isLogin, List sectionOrder, List order, List eventArea, String msgInfoUrl, MemberResult.GreenMemberItem greenMemberInfo, List customerService, List service, List evleDor, List trackUs, Map uiSubtitle, Map uiUnreadCount, boolean monthlyGiveawayState, Map evleDorUnderMaintenance, GreenMemberRtnData greenMemberInfoRtnData, int defaultMask, DefaultConstructorMarker marker) {
        // Bit k of defaultMask (value 1 << k) replaces the zero-based k-th argument before the
        // full constructor runs, so the null checks apply to the resolved values and a masked null
        // passes. Example: defaultMask 0 keeps every argument, and 32767 sets all fifteen bits and
        // builds an instance with isLogin false and only default values. Default lists and objects
        // are built afresh on each call. Each default button takes its menu type's getKey() and
        // getResult(), with empty strings in the other two slots.
        this((defaultMask & 1) != 0 ? false : isLogin,
                (defaultMask & 2) != 0 ? MemberMenuKeys.getKeys() : sectionOrder,
                (defaultMask & 4) != 0
                        ? CollectionsKt.listOf(new MemberResult.MemberButton[]{
                        new MemberResult.MemberButton(MemberMenuTypes.OrderType.INSTANCE.getKey(), "", MemberMenuTypes.OrderType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.RecentlyPurchasedType.INSTANCE.getKey(), "", MemberMenuTypes.RecentlyPurchasedType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.GiftBoxType.INSTANCE.getKey(), "", MemberMenuTypes.GiftBoxType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.PeriodOrderType.INSTANCE.getKey(), "", MemberMenuTypes.PeriodOrderType.INSTANCE.getResult(), "")})
                        : order,
                (defaultMask & 8) != 0
                        ? CollectionsKt.listOf(new MemberResult.MemberButton[]{
                        new MemberResult.MemberButton(MemberMenuTypes.RegPromoType.INSTANCE.getKey(), "", MemberMenuTypes.RegPromoType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.MoCardType.INSTANCE.getKey(), "", MemberMenuTypes.MoCardType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.InviteFriendType.INSTANCE.getKey(), "", MemberMenuTypes.InviteFriendType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.BankToPointType.INSTANCE.getKey(), "", MemberMenuTypes.BankToPointType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.MonthlyGiveawayType.INSTANCE.getKey(), "", MemberMenuTypes.MonthlyGiveawayType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.PrizeType.INSTANCE.getKey(), "", MemberMenuTypes.PrizeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.EventOverviewType.INSTANCE.getKey(), "", MemberMenuTypes.EventOverviewType.INSTANCE.getResult(), "")})
                        : eventArea,
                (defaultMask & 16) != 0
                        ? "https://m.shop.example/addHtml.page?cn=1000600000&blockNo=bt_A_999_01&isDivBlock=1"
                        : msgInfoUrl,
                (defaultMask & 32) != 0
                        ? new MemberResult.GreenMemberItem("加入綠活會員", "",
                        CollectionsKt.listOf(new MemberResult.GreenMemberItem.GreenMemberListItem[]{
                                new MemberResult.GreenMemberItem.GreenMemberListItem("promoMessage", "願意收到綠活會員活動訊息", "", ""),
                                new MemberResult.GreenMemberItem.GreenMemberListItem("circularPackage", "同意如有適合商品，ShopCo可使用循環袋配送，並同意配合將循環袋送至指定回收點。", "回收點", "https://aaaaaaa...."),
                                new MemberResult.GreenMemberItem.GreenMemberListItem("concentrated", "響應減碳生活，同意參加商品集中到貨服務，以避免多次配送，如會分批出貨，系統將在確認訂單時逐次提示客戶確認集貨意願，如未退貨，每次將回饋30元ShopCo幣。(活動至2023.10月底止)", "", "")}))
                        : greenMemberInfo,
                (defaultMask & 64) != 0
                        ? CollectionsKt.listOf(new MemberResult.MemberButton[]{
                        new MemberResult.MemberButton(MemberMenuTypes.RealTimeCustomerType.INSTANCE.getKey(), "", MemberMenuTypes.RealTimeCustomerType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.ContactUsType.INSTANCE.getKey(), "", MemberMenuTypes.ContactUsType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.FaqType.INSTANCE.getKey(), "", MemberMenuTypes.FaqType.INSTANCE.getResult(), "")})
                        : customerService,
                (defaultMask & 128) != 0
                        ? CollectionsKt.listOf(new MemberResult.MemberButton[]{
                        new MemberResult.MemberButton(MemberMenuTypes.DataChangeType.INSTANCE.getKey(), "", MemberMenuTypes.DataChangeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.TransferRecordsType.INSTANCE.getKey(), "", MemberMenuTypes.TransferRecordsType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.ZallaNorType.INSTANCE.getKey(), "", MemberMenuTypes.ZallaNorType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.MyEnvelopeType.INSTANCE.getKey(), "", MemberMenuTypes.MyEnvelopeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.DepositType.INSTANCE.getKey(), "", MemberMenuTypes.DepositType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.RenreTroType.INSTANCE.getKey(), "", MemberMenuTypes.RenreTroType.INSTANCE.getResult(), "")})
                        : service,
                (defaultMask & 256) != 0
                        ? CollectionsKt.listOf(new MemberResult.MemberButton[]{
                        new MemberResult.MemberButton(MemberMenuTypes.WaterFeeType.INSTANCE.getKey(), "", MemberMenuTypes.WaterFeeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.TelecomFeeType.INSTANCE.getKey(), "", MemberMenuTypes.TelecomFeeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.ParkingFeeType.INSTANCE.getKey(), "", MemberMenuTypes.ParkingFeeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.CreditFeeType.INSTANCE.getKey(), "", MemberMenuTypes.CreditFeeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.FuelFeeType.INSTANCE.getKey(), "", MemberMenuTypes.FuelFeeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.EtagAddValueType.INSTANCE.getKey(), "", MemberMenuTypes.EtagAddValueType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.TuitionFeeType.INSTANCE.getKey(), "", MemberMenuTypes.TuitionFeeType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.PaymentRecordType.INSTANCE.getKey(), "", MemberMenuTypes.PaymentRecordType.INSTANCE.getResult(), "")})
                        : evleDor,
                (defaultMask & 512) != 0
                        ? CollectionsKt.listOf(new MemberResult.MemberButton[]{
                        new MemberResult.MemberButton(MemberMenuTypes.LineType.INSTANCE.getKey(), "", MemberMenuTypes.LineType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.FacebookType.INSTANCE.getKey(), "", MemberMenuTypes.FacebookType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.InstagramType.INSTANCE.getKey(), "", MemberMenuTypes.InstagramType.INSTANCE.getResult(), ""),
                        new MemberResult.MemberButton(MemberMenuTypes.MomoGroupType.INSTANCE.getKey(), "", MemberMenuTypes.MomoGroupType.INSTANCE.getResult(), "")})
                        : trackUs,
                (defaultMask & 1024) != 0 ? MapsKt.emptyMap() : uiSubtitle,
                (defaultMask & 2048) != 0 ? MapsKt.emptyMap() : uiUnreadCount,
                (defaultMask & 4096) != 0 ? false : monthlyGiveawayState,
                (defaultMask & 8192) != 0 ? MapsKt.emptyMap() : evleDorUnderMaintenance,
                (defaultMask & 16384) != 0
                        ? new GreenMemberRtnData(Boolean.FALSE, "加入綠活會員", CollectionsKt.emptyList())
                        : greenMemberInfoRtnData);
    }
}
