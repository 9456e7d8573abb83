/*
 * Fixed catalogue of member-menu entries, each a nested subclass with one shared INSTANCE that
 * pairs a string key with an ActionResult describing where the entry leads. The base class only
 * stores the two values given to its constructor and exposes them through getters. Every subclass
 * passes a PageType code as the first ActionResult argument and, as the second, a web address, a
 * short value such as a digit or "send", or an empty string. All entries pass the same remaining
 * six arguments, and each INSTANCE is built when its nested class is first initialised, so
 * PageType.getCode is read at that moment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member3;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import app.action.PageType;

import java.util.ArrayList;

/**
 * 會員選單項目與對應的導頁動作
 */
public abstract class MemberMenuTypes {
    /**
     * Identifier string for the entry; each subclass passes a different literal, and many differ
     * from the class name (DiscountType uses "coupon", DataChangeType "memberModify"), so trace a
     * key by its literal rather than by the class.
     */
    public final String key;
    /**
     * Target description built once in the subclass constructor; every reader of an entry's
     * INSTANCE gets this same ActionResult object.
     */
    public final ActionResult result;

    /**
     * Returns the field as stored, which is null only if a caller passed null to the constructor.
     */
    public final ActionResult getResult() {
        return this.result;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Stores both values exactly as passed, with no null or format checks, so any validation has
     * to happen in the caller.
     */
    public MemberMenuTypes(String key, ActionResult result) {
        this.key = key;
        this.result = result;
    }

    public static final class ECTicketType extends MemberMenuTypes {
        /**
         * Created when ECTicketType is first initialised, like every INSTANCE below. The base
         * class does not override equals, so a second instance built through the public
         * constructor compares unequal to INSTANCE; matching entries by reference works only if
         * every caller uses INSTANCE.
         */
        public static final MemberMenuTypes.ECTicketType INSTANCE = new MemberMenuTypes.ECTicketType();

        /**
         * Each constructor call builds a new empty ArrayList for its ActionResult, so no two
         * entries, or two instances of one entry, share that list object.
         */
        public ECTicketType() {
            // Entries without a second value pass "" (the ActionResult default); the remaining
            // arguments are ActionResult's defaults.
            super("eTicket", new ActionResult(PageType.EcticketList.getCode(), "https://m.store.example/mypage/ecticketList.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class FuelFeeType extends MemberMenuTypes {
        public static final MemberMenuTypes.FuelFeeType INSTANCE = new MemberMenuTypes.FuelFeeType();

        public FuelFeeType() {
            // Entries sharing PageType.EvleDorHome differ only by the second argument:
            // paymentRecord "0", waterFee "1", telecomFee "2", parkingFee "3", creditFee "4",
            // fuelFee "5", etagAddValue "6", tuitionFee "7". Each value is used by exactly one
            // entry.
            super("fuelFee", new ActionResult(PageType.EvleDorHome.getCode(), "5", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class WaterFeeType extends MemberMenuTypes {
        public static final MemberMenuTypes.WaterFeeType INSTANCE = new MemberMenuTypes.WaterFeeType();

        public WaterFeeType() {
            super("waterFee", new ActionResult(PageType.EvleDorHome.getCode(), "1", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class FaqType extends MemberMenuTypes {
        public static final MemberMenuTypes.FaqType INSTANCE = new MemberMenuTypes.FaqType();

        public FaqType() {
            // One of the many entries that pair a dedicated page type with a full web address as
            // the second argument instead of using PageType.Web.
            super("faq", new ActionResult(PageType.FAQ.getCode(), "https://m.store.example/mypage/faq.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class MyEnvelopeType extends MemberMenuTypes {
        public static final MemberMenuTypes.MyEnvelopeType INSTANCE = new MemberMenuTypes.MyEnvelopeType();

        public MyEnvelopeType() {
            // The key is "redEnvelope", not derived from the class name, and the page type is
            // RedEnvelope.
            super("redEnvelope", new ActionResult(PageType.RedEnvelope.getCode(), "https://m.store.example001", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class ParkingFeeType extends MemberMenuTypes {
        public static final MemberMenuTypes.ParkingFeeType INSTANCE = new MemberMenuTypes.ParkingFeeType();

        public ParkingFeeType() {
            super("parkingFee", new ActionResult(PageType.EvleDorHome.getCode(), "3", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class LineType extends MemberMenuTypes {
        public static final MemberMenuTypes.LineType INSTANCE = new MemberMenuTypes.LineType();

        public LineType() {
            // One of four entries with PageType.Web, along with FacebookType, InstagramType and
            // MomoGroupType; for these the address in the second argument is the only value that
            // tells them apart.
            super("line", new ActionResult(PageType.Web.getCode(), "https://liff.line.me/YOUR_LIFF_ID/?accountId=storeaccount", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class TuitionFeeType extends MemberMenuTypes {
        public static final MemberMenuTypes.TuitionFeeType INSTANCE = new MemberMenuTypes.TuitionFeeType();

        public TuitionFeeType() {
            super("tuitionFee", new ActionResult(PageType.EvleDorHome.getCode(), "7", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class CreditFeeType extends MemberMenuTypes {
        public static final MemberMenuTypes.CreditFeeType INSTANCE = new MemberMenuTypes.CreditFeeType();

        public CreditFeeType() {
            super("creditFee", new ActionResult(PageType.EvleDorHome.getCode(), "4", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class TelecomFeeType extends MemberMenuTypes {
        public static final MemberMenuTypes.TelecomFeeType INSTANCE = new MemberMenuTypes.TelecomFeeType();

        public TelecomFeeType() {
            super("telecomFee", new ActionResult(PageType.EvleDorHome.getCode(), "2", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class PaymentRecordType extends MemberMenuTypes {
        public static final MemberMenuTypes.PaymentRecordType INSTANCE = new MemberMenuTypes.PaymentRecordType();

        public PaymentRecordType() {
            super("paymentRecord", new ActionResult(PageType.EvleDorHome.getCode(), "0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class RecheckProductType extends MemberMenuTypes {
        /**
         * Key "recheckProduct" is paired with PageType.ShipmentNotification, a page type whose
         * name shares nothing with the key.
         */
        public static final MemberMenuTypes.RecheckProductType INSTANCE = new MemberMenuTypes.RecheckProductType();

        public RecheckProductType() {
            // RecheckProductType, DiscountType, PointType, RealTimeCustomerType, RegPromoType,
            // RecentlyPurchasedType and RenreTroType pass no second argument; their page
            // type alone selects the target.
            super("recheckProduct", new ActionResult(PageType.ShipmentNotification.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class EtagAddValueType extends MemberMenuTypes {
        public static final MemberMenuTypes.EtagAddValueType INSTANCE = new MemberMenuTypes.EtagAddValueType();

        public EtagAddValueType() {
            super("etagAddValue", new ActionResult(PageType.EvleDorHome.getCode(), "6", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class InviteFriendType extends MemberMenuTypes {
        public static final MemberMenuTypes.InviteFriendType INSTANCE = new MemberMenuTypes.InviteFriendType();

        public InviteFriendType() {
            // Uses PageType.InviteFriend with a full address in the second argument; unlike the
            // PageType.Web entries, the page type here belongs to this entry alone.
            super("inviteFriend", new ActionResult(PageType.InviteFriend.getCode(), "https://www.store.example/edm/cmmedm.jsp?lpn=O4ypqxBRfO0&n=1", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class FacebookType extends MemberMenuTypes {
        public static final MemberMenuTypes.FacebookType INSTANCE = new MemberMenuTypes.FacebookType();

        public FacebookType() {
            // Another PageType.Web entry; see LineType.
            super("facebook", new ActionResult(PageType.Web.getCode(), "https://www.facebook.com/storefans/", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class InstagramType extends MemberMenuTypes {
        public static final MemberMenuTypes.InstagramType INSTANCE = new MemberMenuTypes.InstagramType();

        public InstagramType() {
            super("instagram", new ActionResult(PageType.Web.getCode(), "https://instagram.com/store_example?igshid=YmMyMTA2M2Y=\u200b", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class DepositType extends MemberMenuTypes {
        public static final MemberMenuTypes.DepositType INSTANCE = new MemberMenuTypes.DepositType();

        public DepositType() {
            // Key "deposit" with PageType.DepositList.
            super("deposit", new ActionResult(PageType.DepositList.getCode(), "https://m.store.example/mypage/depositList.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class MoPointsType extends MemberMenuTypes {
        public static final MemberMenuTypes.MoPointsType INSTANCE = new MemberMenuTypes.MoPointsType();

        public MoPointsType() {
            // Key "moPoints" and PageType.MoPoint are separate from PointType's "point" and
            // PageType.PointList, so keep the two point entries apart when editing either.
            super("moPoints", new ActionResult(PageType.MoPoint.getCode(), "https://m.store.example/mypage/moPointsList.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class BankToPointType extends MemberMenuTypes {
        public static final MemberMenuTypes.BankToPointType INSTANCE = new MemberMenuTypes.BankToPointType();

        public BankToPointType() {
            // The key is the shortened "bankPoint", not "bankToPoint" as the class name would
            // suggest.
            super("bankPoint", new ActionResult(PageType.BankToPoint.getCode(), "https://m.store.example/mypage/savegetCRP.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class ContactUsType extends MemberMenuTypes {
        public static final MemberMenuTypes.ContactUsType INSTANCE = new MemberMenuTypes.ContactUsType();

        public ContactUsType() {
            // Key "contactUs" is paired with PageType.ServiceRecode, whose name differs from the
            // key.
            super("contactUs", new ActionResult(PageType.ServiceRecode.getCode(), "https://m.store.example/mypage/contactUs.do?flag=1&showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class MoCardType extends MemberMenuTypes {
        public static final MemberMenuTypes.MoCardType INSTANCE = new MemberMenuTypes.MoCardType();

        public MoCardType() {
            // Key "moCard" with PageType.MomoCard; the key and page type names differ, so a search
            // for one will not find the other.
            super("moCard", new ActionResult(PageType.MomoCard.getCode(), "https://www.store.example/edm/cmmedm.jsp?lpn=O3WeN0iOijO&n=1", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class DiscountType extends MemberMenuTypes {
        public static final MemberMenuTypes.DiscountType INSTANCE = new MemberMenuTypes.DiscountType();

        public DiscountType() {
            // The key is "coupon" and the page type CouponList, though the class is named
            // DiscountType.
            super("coupon", new ActionResult(PageType.CouponList.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class PointType extends MemberMenuTypes {
        public static final MemberMenuTypes.PointType INSTANCE = new MemberMenuTypes.PointType();

        public PointType() {
            // Key "point" with PageType.PointList; see MoPointsType for the separate points entry.
            super("point", new ActionResult(PageType.PointList.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class RealTimeCustomerType extends MemberMenuTypes {
        public static final MemberMenuTypes.RealTimeCustomerType INSTANCE = new MemberMenuTypes.RealTimeCustomerType();

        public RealTimeCustomerType() {
            // Key "moAsk" with PageType.ZenraRel; neither resembles the class name, so this entry
            // is found only by those literals.
            super("moAsk", new ActionResult(PageType.ZenraRel.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class RegPromoType extends MemberMenuTypes {
        public static final MemberMenuTypes.RegPromoType INSTANCE = new MemberMenuTypes.RegPromoType();

        public RegPromoType() {
            // Key "regPromoList" follows the page type name PageType.RegPromoList rather than the
            // class name.
            super("regPromoList", new ActionResult(PageType.RegPromoList.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class MonthlyGiveawayType extends MemberMenuTypes {
        public static final MemberMenuTypes.MonthlyGiveawayType INSTANCE = new MemberMenuTypes.MonthlyGiveawayType();

        public MonthlyGiveawayType() {
            // Key "monthlyGiveaway" is paired with PageType.MyMusic and a web address.
            super("monthlyGiveaway", new ActionResult(PageType.MyMusic.getCode(), "https://m.store.example/edm.do?npn=1vERUdPsj4sZ&n=1&MM=1", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class RecentlyPurchasedType extends MemberMenuTypes {
        public static final MemberMenuTypes.RecentlyPurchasedType INSTANCE = new MemberMenuTypes.RecentlyPurchasedType();

        public RecentlyPurchasedType() {
            super("recentlyPurchased", new ActionResult(PageType.RecentlyPurchased.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class EventOverviewType extends MemberMenuTypes {
        public static final MemberMenuTypes.EventOverviewType INSTANCE = new MemberMenuTypes.EventOverviewType();

        public EventOverviewType() {
            // Also passes an empty second argument, leaving PageType.Appweb as its only target
            // value.
            super("eventOverview", new ActionResult(PageType.Appweb.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class TransferRecordsType extends MemberMenuTypes {
        public static final MemberMenuTypes.TransferRecordsType INSTANCE = new MemberMenuTypes.TransferRecordsType();

        public TransferRecordsType() {
            // Key, class and page type all use the TransferRecords name, paired with a web
            // address.
            super("transferRecords", new ActionResult(PageType.TransferRecords.getCode(), "https://m.store.example/mypage/memberBindExtBrand.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class DataChangeType extends MemberMenuTypes {
        public static final MemberMenuTypes.DataChangeType INSTANCE = new MemberMenuTypes.DataChangeType();

        public DataChangeType() {
            // Key "memberModify" with PageType.DataChange; like PeriodOrderType's, this address
            // carries no query string.
            super("memberModify", new ActionResult(PageType.DataChange.getCode(), "https://m.store.example/mypage/memberModify.do", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class PeriodOrderType extends MemberMenuTypes {
        public static final MemberMenuTypes.PeriodOrderType INSTANCE = new MemberMenuTypes.PeriodOrderType();

        public PeriodOrderType() {
            // Key is the short "period"; page type is PageType.Period.
            super("period", new ActionResult(PageType.Period.getCode(), "https://m.store.example/mypage/cycleList.do", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class PrizeType extends MemberMenuTypes {
        public static final MemberMenuTypes.PrizeType INSTANCE = new MemberMenuTypes.PrizeType();

        public PrizeType() {
            // Key "prizeAnnouncement" with PageType.Prize.
            super("prizeAnnouncement", new ActionResult(PageType.Prize.getCode(), "https://www.store.example/edm/cmmedm.jsp?npn=1vEKpYbgbGyK&n=1&source=store&isApp=1&showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class OrderType extends MemberMenuTypes {
        public static final MemberMenuTypes.OrderType INSTANCE = new MemberMenuTypes.OrderType();

        public OrderType() {
            // Key "orderList" with PageType.SearchOrder; neither literal matches the class name.
            super("orderList", new ActionResult(PageType.SearchOrder.getCode(), "https://m.store.example/mypage/orderList.do?showTB=0", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class GiftBoxType extends MemberMenuTypes {
        public static final MemberMenuTypes.GiftBoxType INSTANCE = new MemberMenuTypes.GiftBoxType();

        public GiftBoxType() {
            // The second argument is "send" rather than a URL, which shows this slot holds
            // page-specific values, like the EvleDorHome digits.
            super("giftBox", new ActionResult(PageType.GiftBox.getCode(), "send", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class ZallaNorType extends MemberMenuTypes {
        public static final MemberMenuTypes.ZallaNorType INSTANCE = new MemberMenuTypes.ZallaNorType();

        public ZallaNorType() {
            // Key "zallaNor" with PageType.RecyclingEDM.
            super("zallaNor", new ActionResult(PageType.RecyclingEDM.getCode(), "https://www.store.example/edm/cmmedm.jsp?npn=1vEI6UFxlTfO&n=1", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class MomoGroupType extends MemberMenuTypes {
        public static final MemberMenuTypes.MomoGroupType INSTANCE = new MemberMenuTypes.MomoGroupType();

        public MomoGroupType() {
            // The fourth PageType.Web entry; see LineType.
            super("momoGroup", new ActionResult(PageType.Web.getCode(), "https://www.facebook.com/groups/storegroup/?ref=share", true, new ArrayList(), null, "", 0L, null));
        }
    }

    public static final class RenreTroType extends MemberMenuTypes {
        public static final MemberMenuTypes.RenreTroType INSTANCE = new MemberMenuTypes.RenreTroType();

        public RenreTroType() {
            // Key "renreTro" and PageType.RenreTro both share the class name.
            super("renreTro", new ActionResult(PageType.RenreTro.getCode(), "", true, new ArrayList(), null, "", 0L, null));
        }
    }
}
