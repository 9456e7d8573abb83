// The backend stand-in's route files, one area a line; git merges this file as a union (.gitattributes), so each area adds its own line.
package backend;

final class Areas {
    static final Backend.Area[] ALL = {
        StartRoutes::register,
        GoodsRoutes::register,
        WebRoutes::register,
        MemberRoutes::register,
        BackgroundRoutes::register,
        PushRoutes::register,
        HomeRoutes::register,
        LimitBuyRoutes::register,
        MapRoutes::register,
        CartRoutes::register,
        FiveHourRoutes::register,
        AskRoutes::register,
        XiaoiRoutes::register,
        BillRoutes::register,
        ListRoutes::register,
        SearchRoutes::register,
        BenefitRoutes::register,
        ImageSearchRoutes::register,
        VideoRoutes::register,
        RecyclingRoutes::register,
        CommentRoutes::register,
        CheckoutAuthRoutes::register,
        CouponRoutes::register,
        MediaRoutes::register,
        TrackRoutes::register,
        TrackBrandRoutes::register,
        HotSaleRoutes::register,
        PromoRoutes::register,
        GiftRoutes::register,
        MakeupRoutes::register,
        MemberCenterRoutes::register,
    };
}
