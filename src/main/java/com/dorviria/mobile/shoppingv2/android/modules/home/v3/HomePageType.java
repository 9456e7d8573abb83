/*
 * Maps string codes to the kinds of home-page sections, each paired with a human-readable label.
 * findPage resolves a code by delegating to the shared lookup, which scans the constants and falls
 * back to Unknown when nothing matches. allPages returns the same constants in declaration order
 * as a hand-written array.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum HomePageType {
    Unknown("-1", "unknown page type"),
    BigEdm("1", "大輪播看板"),
    Menu("2", "八小幅或四小幅"),
    ADImageGIF("3", "廣告GIF動圖"),
    ADScroll("4", "直式廣告"),
    HotSearch("5", "熱搜"),
    ScrollSmallCard("6", "限搶、服飾、團購、婦幼"),
    ScrollBigCardOne("7", "影音、好物開箱"),
    TwoCard("10", "兩品一列的Layout,夜間、挑戰、今日、品牌、爆殺"),
    SmallEdm("12", "小輪播看板"),
    GuessULikeHeader("13", "猜你喜歡Header"),
    SingleLive("15", "Live單品"),
    ThreeGoods("16", "三品一列"),
    FiveWidth("17", "五小幅"),
    BrandEdition("18", "品牌版位"),
    BrandZone("19", "品牌專區"),
    FourGoods("20", "四合一"),
    ThreeSmallCard("21", "一大三小"),
    SixBanner("22", "六小Banner"),
    BankDiscount("23", "銀行好康"),
    ScrollGoods("25", "單列滾動商品"),
    EightWidthSlide("29", "八小幅滑動"),
    DynamicADImage("30", "動態版位"),
    EvleDor("40", "生活繳費"),
    PersonalDynamicADImage("48", "個人化動態版位"),
    StickyHeader("99", "Sticky首頁標題"),
    /**
     * Some codes come from String.valueOf on an int, so matching compares their decimal text. For
     * example, TvLive matches only the exact string "-954458999", minus sign included.
     * Descriptions repeat, as here and across the LiveAutoPlay entries, so they cannot identify a
     * constant.
     */
    ClassificationHeader(String.valueOf(450469126), "Sticky分類頁標題"),
    Divider("101", "dvider"),
    ClassificationDividerHeader(String.valueOf(2135818220), "Sticky分類頁標題"),
    MultiGoods("41", "多品一列"),
    HotSaleRank("50", "熱銷排行榜"),
    BrandNewArrival("51", "品牌新貨"),
    PriceCutGoods("52", "降價好貨"),
    GoodsFirstLook("53", "新品搶先看"),
    EverybodySearch("54", "大家都在搜"),
    EverybodyBuy("55", "大家都在買"),
    HotSaleBigBrand("58", "爆款大牌"),
    GuessULikeV2("103", "猜你喜歡"),

    ScrollLive("8", "直播"),
    ScrollLiveNoPadding("9", "直播無間距"),
    TV("11", "電視購物"),
    TvGoods(String.valueOf(472096601),"電視購物商品"),
    TvLive(String.valueOf(-954458999),"電視購物直播"),
    TvAd(String.valueOf(110738176),"電視購物廣告"),
    Limit("14", "限搶"),
    HotTrack("24", "熱門追蹤") ,
    Personal("26", "個人化版位"),
    PersonalGoods("27", "個人化商品版位"),

    LiveAutoPlay("28", "直播自動播放"),
    LiveAutoPlayPortrait("38", "直播自動播放"),
    LiveAutoPlayPortraitMini("47", "直播自動播放"),
    StreamingCards("56","直播自動播放"),
    VideoZone("57", "影音專區"),

    HotTrackTabHeader("999999", "熱門追蹤頁籤"),
    MyTrack("999998", "追蹤清單"),
    JaldaLia("999997", "最近買過清單"),
    FilterBarHeader("31", "篩選條Header"),
    BigBanner("32", "大看板"),
    DoubleBanner("33", "兩小BN"),
    HotKeyword("34", "熱門關鍵字"),
    HotVideo("35", "熱門影音"),
    RecommendBrand("36", "推薦品牌"),
    RecommendGoods("37", "館長推薦"),
    EDMWebView("39", "館架區塊EDM");

    /**
     * Holds no state, so the single shared instance in lookup can serve every caller.
     */
    public static final class PageTypeLookup {
        public PageTypeLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public PageTypeLookup() { }

        /**
         * Walks values() in declaration order and returns the first constant whose code equals
         * pageCode exactly. No trimming or numeric parsing is done, so "10" yields TwoCard while "
         * 10" or "010" yield Unknown. The codes are distinct, so at most one constant can match. A
         * null pageCode fails the not-null check with an exception instead of returning Unknown.
         */
        public final HomePageType findByCode(String pageCode) {
            Intrinsics.checkNotNullParameter(pageCode, "pageCode");
            for (HomePageType homePageType : HomePageType.values()) {
                if (Intrinsics.areEqual(homePageType.getCode(), pageCode)) {
                    return homePageType;
                }
            }
            return HomePageType.Unknown;
        }
    }

    /**
     * The list is written out by hand, not taken from values(). A newly added constant therefore
     * has to be added here as well, or callers of allPages will not see it. Each call allocates a
     * new array, so one caller changing it does not affect another.
     */
    public static final HomePageType[] allPages() {
        return new HomePageType[]{Unknown, BigEdm, Menu, ADImageGIF, ADScroll, HotSearch, ScrollSmallCard
                , ScrollBigCardOne, TwoCard, SmallEdm, GuessULikeHeader, SingleLive
                , ThreeGoods, FiveWidth, BrandEdition, BrandZone, FourGoods, ThreeSmallCard
                , SixBanner, BankDiscount, ScrollGoods, EightWidthSlide, DynamicADImage
                , EvleDor, PersonalDynamicADImage, StickyHeader, ClassificationHeader, Divider
                , ClassificationDividerHeader, MultiGoods, HotSaleRank, BrandNewArrival
                , PriceCutGoods, GoodsFirstLook, EverybodySearch, EverybodyBuy, HotSaleBigBrand
                , GuessULikeV2, ScrollLive, ScrollLiveNoPadding, TV, TvGoods, TvLive, TvAd, Limit
                , HotTrack, Personal, PersonalGoods, LiveAutoPlay, LiveAutoPlayPortrait
                , LiveAutoPlayPortraitMini, StreamingCards, VideoZone, HotTrackTabHeader, MyTrack, JaldaLia
                , FilterBarHeader, BigBanner, DoubleBanner, HotKeyword, HotVideo, RecommendBrand, RecommendGoods
                , EDMWebView};
    }

    public static final PageTypeLookup lookup = new PageTypeLookup(null);

    /**
     * Same result as lookup.findByCode, including Unknown for unmatched codes and an exception on
     * null.
     */
    public static final HomePageType findPage(String pageCode) {
        return lookup.findByCode(pageCode);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The fields are public as well as having getters, and both give the same value. The final
     * modifiers keep each constant's code and label fixed after construction.
     */
    public final String code;
    public final String description;

    private HomePageType(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
