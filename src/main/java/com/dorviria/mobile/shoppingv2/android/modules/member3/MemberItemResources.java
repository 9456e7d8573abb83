/*
 * Maps a member menu type key to the Android resources used to draw its menu entry: getTitleResId
 * gives a string resource, getIconResId gives a drawable, and getGiveawayIconResId picks one of
 * two giveaway drawables from a flag. The first two methods test the key against the same
 * MemberMenuTypes keys in the same order and return the first match. They stay in step only while
 * both chains are edited together. A key that matches none of them falls back to R.string.app_name
 * for the title and R.drawable.ic_momo for the icon rather than failing. The class holds no state,
 * so each call is a lookup.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member3;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * callers use the static methods on the class itself.
 */
public abstract class MemberItemResources {

    /**
     * Returns the string resource id used as the menu title for a type key. The key is compared
     * with each menu type's getKey() in a fixed order, one after another. A call therefore costs
     * up to one comparison per listed type, and an unknown key pays for all of them before it
     * reaches the fallback. A new menu type needs its own branch here and a matching one in
     * getIconResId, or it shows the app name with the default icon.
     */
    public static final int getTitleResId(String type) {
        // Rejects a null key by throwing before any comparison runs, as Kotlin's parameter check
        // does, so the chain below only ever compares a real string.
        Intrinsics.checkNotNullParameter(type, "type");
        // Intrinsics.areEqual is an equals test that tolerates null on either side, and the first
        // matching key wins, so if two menu types ever returned the same key the earlier one here
        // would decide the title. For example, the DiscountType key fails the MoPointsType test,
        // matches the second test and yields R.string.member_discount_title. A key such as
        // "unknown" runs through every test and lands on R.string.app_name.
        return Intrinsics.areEqual(type, MemberMenuTypes.MoPointsType.INSTANCE.getKey()) ?
                R.string.member_mo_points :
                Intrinsics.areEqual(type, MemberMenuTypes.DiscountType.INSTANCE.getKey()) ?
                        R.string.member_discount_title :
                        Intrinsics.areEqual(type, MemberMenuTypes.ECTicketType.INSTANCE.getKey()) ?
                                R.string.member_ecticket_list_title :
                                Intrinsics.areEqual(type, MemberMenuTypes.PointType.INSTANCE.getKey()) ?
                                        R.string.member_point_title :
                                        Intrinsics.areEqual(type, MemberMenuTypes.OrderType.INSTANCE.getKey()) ?
                                                R.string.member_order_title :
                                                Intrinsics.areEqual(type, MemberMenuTypes.RecentlyPurchasedType.INSTANCE.getKey()) ?
                                                        R.string.member_recently_purchased_title :
                                                        Intrinsics.areEqual(type, MemberMenuTypes.GiftBoxType.INSTANCE.getKey()) ?
                                                                R.string.member_giftbox_title :
                                                                Intrinsics.areEqual(type, MemberMenuTypes.PeriodOrderType.INSTANCE.getKey()) ?
                                                                        R.string.member_period_title :
                                                                        Intrinsics.areEqual(type, MemberMenuTypes.RegPromoType.INSTANCE.getKey()) ?
                                                                                R.string.member_reg_promo_list_title :
                                                                                Intrinsics.areEqual(type, MemberMenuTypes.MoCardType.INSTANCE.getKey()) ?
                                                                                        R.string.member_mo_card :
                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.InviteFriendType.INSTANCE.getKey()) ?
                                                                                                R.string.member_invite_friend :
                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.BankToPointType.INSTANCE.getKey()) ?
                                                                                                        R.string.member_bank_to_point_title :
                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.MonthlyGiveawayType.INSTANCE.getKey()) ?
                                                                                                                R.string.member_monthly_giveaway :
                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.PrizeType.INSTANCE.getKey()) ?
                                                                                                                        R.string.member_prize_title :
                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.EventOverviewType.INSTANCE.getKey()) ?
                                                                                                                                R.string.member_event_overview :
                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.RealTimeCustomerType.INSTANCE.getKey()) ?
                                                                                                                                        R.string.member_real_time_customer_title :
                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.ContactUsType.INSTANCE.getKey()) ?
                                                                                                                                                R.string.member_contact_us :
                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.FaqType.INSTANCE.getKey()) ?
                                                                                                                                                        R.string.member_faq_title :
                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.DataChangeType.INSTANCE.getKey()) ?
                                                                                                                                                                R.string.member_data_change_title :
                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.TransferRecordsType.INSTANCE.getKey()) ?
                                                                                                                                                                        R.string.member_transfer_records_title :
                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.ZallaNorType.INSTANCE.getKey()) ?
                                                                                                                                                                                R.string.member_phone_recycling :
                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.MyEnvelopeType.INSTANCE.getKey()) ?
                                                                                                                                                                                        R.string.member_myenvelope :
                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.DepositType.INSTANCE.getKey()) ?
                                                                                                                                                                                                R.string.member_deposit_title :
                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.RenreTroType.INSTANCE.getKey()) ?
                                                                                                                                                                                                        R.string.member_receipt_lottery_title :
                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.RecheckProductType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                R.string.member_recheck_product_title :
                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.WaterFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                        R.string.member_water_fee :
                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.TelecomFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                R.string.member_telecom_fee :
                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.ParkingFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                        R.string.member_parking_fee :
                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.CreditFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                R.string.member_credit_fee :
                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.FuelFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                        R.string.member_fuel_fee :
                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.EtagAddValueType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                R.string.member_etag_add_value :
                                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.TuitionFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                        R.string.member_tuition_fee :
                                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.PaymentRecordType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                R.string.member_payment_record :
                                                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.FacebookType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                        R.string.member_fb :
                                                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.InstagramType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                                R.string.member_ig :
                                                                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.LineType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                                        R.string.member_line :
                                                                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.MomoGroupType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                                                R.string.member_momo_group :
                                                                                                                                                                                                                                                                                                                R.string.app_name;
    }

    /**
     * Returns the drawable resource id of the menu icon for a type key, using the same keys in the
     * same order as getTitleResId, so a type's title and icon come from matching branches of the
     * two chains. The MonthlyGiveawayType branch here always returns one fixed drawable. The
     * flag-dependent giveaway drawable is a separate call, getGiveawayIconResId.
     */
    public static final int getIconResId(String type) {
        // Same null check as the title lookup: a null key throws here instead of falling through
        // to the default icon.
        Intrinsics.checkNotNullParameter(type, "type");
        // Each icon branch lines up with the title branch for the same type. Reordering one chain
        // without the other keeps results correct only while no two keys are equal. An unmatched
        // key, for instance "unknown", passes every comparison and returns R.drawable.ic_momo.
        return Intrinsics.areEqual(type, MemberMenuTypes.MoPointsType.INSTANCE.getKey()) ?
                R.drawable.icon_mopoint_24x24 :
                Intrinsics.areEqual(type, MemberMenuTypes.DiscountType.INSTANCE.getKey()) ?
                        R.drawable.icon_coupon_24x24 :
                        Intrinsics.areEqual(type, MemberMenuTypes.ECTicketType.INSTANCE.getKey()) ?
                                R.drawable.icon_e_ticket_24x24 :
                                Intrinsics.areEqual(type, MemberMenuTypes.PointType.INSTANCE.getKey()) ?
                                        R.drawable.icon_point_24x24 :
                                        Intrinsics.areEqual(type, MemberMenuTypes.OrderType.INSTANCE.getKey()) ?
                                                R.drawable.icon_order_24x24 :
                                                Intrinsics.areEqual(type, MemberMenuTypes.RecentlyPurchasedType.INSTANCE.getKey()) ?
                                                        R.drawable.icon_puchased_list_24x24 :
                                                        Intrinsics.areEqual(type, MemberMenuTypes.GiftBoxType.INSTANCE.getKey()) ?
                                                                R.drawable.icon_gift_box_24x24 :
                                                                Intrinsics.areEqual(type, MemberMenuTypes.PeriodOrderType.INSTANCE.getKey()) ?
                                                                        R.drawable.icon_period_order_24x24 :
                                                                        Intrinsics.areEqual(type, MemberMenuTypes.RegPromoType.INSTANCE.getKey()) ?
                                                                                R.drawable.icon_register_promo_enent_24x24 :
                                                                                Intrinsics.areEqual(type, MemberMenuTypes.MoCardType.INSTANCE.getKey()) ?
                                                                                        R.drawable.icon_mocard_24x24 :
                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.InviteFriendType.INSTANCE.getKey()) ?
                                                                                                R.drawable.icon_invite_friend_24x24 :
                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.BankToPointType.INSTANCE.getKey()) ?
                                                                                                        R.drawable.icon_bank_point_24x24 :
                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.MonthlyGiveawayType.INSTANCE.getKey()) ?
                                                                                                                R.drawable.icon_fulfilled_giveaway_logout_24x24 :
                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.PrizeType.INSTANCE.getKey()) ?
                                                                                                                        R.drawable.icon_prize_announcement_24x24 :
                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.EventOverviewType.INSTANCE.getKey()) ?
                                                                                                                                R.drawable.icon_event_overview_24x24 :
                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.RealTimeCustomerType.INSTANCE.getKey()) ?
                                                                                                                                        R.drawable.icon_moask_24x24 :
                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.ContactUsType.INSTANCE.getKey()) ?
                                                                                                                                                R.drawable.icon_customer_service_faq_24x24 :
                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.FaqType.INSTANCE.getKey()) ?
                                                                                                                                                        R.drawable.icon_general_faq_24x24 :
                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.DataChangeType.INSTANCE.getKey()) ?
                                                                                                                                                                R.drawable.icon_account_settings_24x24 :
                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.TransferRecordsType.INSTANCE.getKey()) ?
                                                                                                                                                                        R.drawable.icon_link_account_24x24 :
                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.ZallaNorType.INSTANCE.getKey()) ?
                                                                                                                                                                                R.drawable.icon_phone_recycling_24x24 :
                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.MyEnvelopeType.INSTANCE.getKey()) ?
                                                                                                                                                                                        R.drawable.icon_my_red_envelope_24x24 :
                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.DepositType.INSTANCE.getKey()) ?
                                                                                                                                                                                                R.drawable.icon_deposit_24x24 :
                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.RenreTroType.INSTANCE.getKey()) ?
                                                                                                                                                                                                        R.drawable.icon_renretro_24x24 :
                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.RecheckProductType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                R.drawable.icon_replenishment_notification_24x24 :
                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.WaterFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                        R.drawable.icon_water_fee_24x24 :
                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.TelecomFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                R.drawable.icon_telecom_fee_24x24 :
                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.ParkingFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                        R.drawable.icon_parking_fee_24x24 :
                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.CreditFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                R.drawable.icon_credit_card_fee_24x24 :
                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.FuelFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                        R.drawable.icon_fuel_fee_24x24 :
                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.EtagAddValueType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                R.drawable.icon_etag_24x24 :
                                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.TuitionFeeType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                        R.drawable.icon_tuition_fee_24x24 :
                                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.PaymentRecordType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                R.drawable.icon_payment_record_24x24 :
                                                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.FacebookType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                        R.drawable.icon_facebook_24x24 :
                                                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.InstagramType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                                R.drawable.icon_instagram_24x24 :
                                                                                                                                                                                                                                                                                                Intrinsics.areEqual(type, MemberMenuTypes.LineType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                                        R.drawable.icon_line_24x24 :
                                                                                                                                                                                                                                                                                                        Intrinsics.areEqual(type, MemberMenuTypes.MomoGroupType.INSTANCE.getKey()) ?
                                                                                                                                                                                                                                                                                                                R.drawable.icon_momogroup_24x24 :
                                                                                                                                                                                                                                                                                                                R.drawable.ic_momo;
    }

    /**
     * Chooses between the two giveaway icons from a single flag: true gives the fulfilled drawable
     * and false the unfulfilled one. It takes no type key and does no lookup, so it is independent
     * of the two chains above.
     */
    public static final int getGiveawayIconResId(boolean fulfilled) {
        return fulfilled ? R.drawable.icon_fulfilled_giveaway_24x24 : R.drawable.icon_unfulfilled_giveaway_24x24;
    }

}
