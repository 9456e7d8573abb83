package com.dorviria.mobile.shoppingv2.android;

public final class R {

    public static final class ViewIds {

        public static int imgPaymentAccountCancel = 2131297599;

        public static int imgPaymentAmountCancel = 2131297600;

        public static int imgPaymentPriceCancel = 2131297601;

        public static int imgPersonal = 2131297602;

        public static int imgPhone = 2131297603;

        public static int imgPhoto = 2131297604;

        public static int imgPic = 2131297605;

        public static int imgPickPhoto = 2131297606;

        public static int imgPriceRange = 2131297607;

        public static int imgProductList = 2131297608;

        public static int imgQRcode = 2131297609;

        public static int imgQuestionMark = 2131297610;

        public static int imgReceiptIcon = 2131297611;

        public static int imgRightOptionalPicture = 2131297613;

        public static int imgRoundTag = 2131297614;

        public static int imgSCodeCancel = 2131297615;

        public static int imgSchoolIDCancel = 2131297616;

        public static int imgSchoolingFinishIcon = 2131297617;

        public static int imgSelect = 2131297618;

        public static int imgSelectLeft = 2131297619;

        public static int imgSelectRight = 2131297620;

        public static int imgShoppingCar = 2131297621;

        public static int imgSwitchCamera = 2131297622;

        public static int imgTag = 2131297623;

        public static int imgAlsaTraNumberCancel = 2131297624;

        public static int imgAlsaTraUserIdCancel = 2131297625;

        public static int imgTop = 2131297627;

        public static int imgTopLine = 2131297628;

        public static int imgTopLive = 2131297629;

        public static int imgTopReplay = 2131297630;

        public static int imgTopRight = 2131297631;

        public static int imgUserIDCancel = 2131297632;

        public static int imgValidDateCancel = 2131297633;

        public static int imgVerifyCodeCancel = 2131297634;

        public static int imgVodPlayLeft = 2131297635;

        public static int imgVodPlayMiddle = 2131297636;

        public static int imgVodPlayRight = 2131297637;

        public static int imgWriteOffCancel = 2131297638;

        public static int img_brand_checked = 2131297639;

        public static int img_brand_pic = 2131297640;

        public static int img_card = 2131297641;

        public static int img_chevron_right = 2131297642;

        public static int img_clear = 2131297643;

        public static int img_clear_nickname = 2131297644;

        public static int img_close = 2131297645;

        public static int img_column_info = 2131297646;

        public static int img_gifts_tab_line = 2131297647;

        public static int img_goods_pic = 2131297648;

        public static int img_goods_pic_tab = 2131297649;

        public static int img_icon = 2131297650;

        public static int img_line = 2131297651;

        public static int img_live_end_background = 2131297652;

        public static int img_live_icon = 2131297653;

        public static int img_live_offline_background = 2131297654;

        public static int img_more = 2131297655;

        public static int img_page_view = 2131297656;

        public static int img_parking = 2131297657;

        public static int img_portrait = 2131297658;

        public static int img_product = 2131297659;

        public static int img_product_list_close = 2131297660;

        public static int img_product_pic = 2131297661;

        public static int img_pull_refresh_arrow = 2131297662;

        public static int img_rank = 2131297663;

        public static int img_readme = 2131297664;

        public static int img_text = 2131297665;

        public static int img_title = 2131297666;

        public static int img_top_live = 2131297667;

        public static int img_top_replay = 2131297668;

        public static int img_track = 2131297669;

        public static int img_trash = 2131297670;

        public static int img_vehicle = 2131297671;

        public static int imgbtn_delete_price = 2131297672;

        public static int include = 2131297675;

        public static int include2 = 2131297676;

        public static int include3 = 2131297677;

        public static int include4 = 2131297678;

        public static int include6 = 2131297679;

        public static int include7 = 2131297680;

        public static int include8 = 2131297681;

        public static int include9 = 2131297682;

        public static int includeFrame = 2131297683;

        public static int includeGoodsItem = 2131297684;

        public static int include_bottom = 2131297685;

        public static int include_top = 2131297686;

        public static int infoMsg = 2131297689;

        public static int inner = 2131297692;

        public static int inputBar = 2131297693;

        public static int inputTextLayout = 2131297694;

        public static int input_bar = 2131297695;

        public static int input_layout = 2131297696;

        public static int input_text_layout = 2131297697;

        public static int instructionFragment = 2131297699;

        public static int item = 2131297704;

        public static int item0 = 2131297705;

        public static int item1 = 2131297706;

        public static int item2 = 2131297707;

        public static int item3 = 2131297708;

        public static int item4 = 2131297709;

        public static int item5 = 2131297710;

        public static int itemCommon = 2131297711;

        public static int itemFaq = 2131297712;

        public static int itemFormat = 2131297713;

        public static int itemGoods = 2131297714;

        public static int itemLoading = 2131297715;

        public static int itemName = 2131297716;

        public static int itemPrice = 2131297717;

        public static int itemRecommend = 2131297718;

        public static int itemRegister = 2131297719;

        public static int itemSetGoods = 2131297720;

        public static int itemSim = 2131297721;

        public static int itemSpecForm = 2131297722;

        public static int itemTitle = 2131297723;

        public static int itemType = 2131297724;

        public static int itemView = 2131297725;

        public static int item_accuracy = 2131297726;

        public static int item_author = 2131297727;

        public static int item_buy_pic = 2131297728;

        public static int item_checkbox = 2131297729;

        public static int item_content = 2131297730;

        public static int item_corner_tag = 2131297731;

        public static int item_count = 2131297732;

        public static int item_delete_pic = 2131297733;

        public static int item_discount_Info = 2131297734;

        public static int item_fav_pic = 2131297735;

        public static int item_fun_count = 2131297736;

        public static int item_fun_img = 2131297737;

        public static int item_fun_txt = 2131297738;

        public static int item_goods_sold_status = 2131297739;

        public static int item_img = 2131297740;

        public static int item_limit_pic = 2131297741;

        public static int item_name = 2131297742;

        public static int item_new = 2131297743;

        public static int item_pic = 2131297744;

        public static int item_press = 2131297745;

        public static int item_press_date = 2131297746;

        public static int item_price = 2131297747;

        public static int item_space = 2131297748;

        public static int item_status = 2131297749;

        public static int item_status_icon = 2131297750;

        public static int item_sub_title = 2131297751;

        public static int item_title = 2131297752;

        public static int item_top_pic = 2131297753;

        public static int item_txt = 2131297755;

        public static int item_view = 2131297756;

        public static int item_vod_pic = 2131297757;

        public static int iv1 = 2131297758;

        public static int iv2 = 2131297759;

        public static int iv3 = 2131297760;

        public static int iv3D = 2131297761;

        public static int iv4 = 2131297762;

        public static int ivAction = 2131297763;

        public static int ivAdImage = 2131297764;

        public static int ivAdultLimit = 2131297765;

        public static int ivAdultMask = 2131297766;

        public static int ivArrow = 2131297767;

        public static int ivBack = 2131297768;

        public static int ivBackground = 2131297769;

        public static int ivBackgroundImg = 2131297770;

        public static int ivBanner = 2131297771;

        public static int ivBanner1 = 2131297772;

        public static int ivBanner2 = 2131297773;

        public static int ivBanner3 = 2131297774;

        public static int ivBookTrial = 2131297775;

        public static int ivBrandImg = 2131297776;

        public static int ivButton = 2131297777;

        public static int ivCache = 2131297778;

        public static int ivCapture = 2131297779;

        public static int ivCategoryArrow = 2131297780;

        public static int ivCategoryShadow = 2131297781;

        public static int ivChat = 2131297782;

        public static int ivChecked = 2131297783;

        public static int ivCleanMode = 2131297784;

        public static int ivClear = 2131297785;

        public static int ivClientLogo = 2131297786;

        public static int ivClose = 2131297787;

        public static int ivCloseAmount = 2131297788;

        public static int ivCloseName = 2131297789;

        public static int ivClosePassword = 2131297790;

        public static int ivClosePhone = 2131297791;

        public static int ivCornerImage = 2131297792;

        public static int ivCornerTag = 2131297793;

        public static int ivDelete = 2131297794;

        public static int ivDiagram = 2131297795;

        public static int ivDorneLixFinishIcon = 2131297796;

        public static int ivExclamation = 2131297797;

        public static int ivExitFullscreen = 2131297798;

        public static int ivEye = 2131297799;

        public static int ivFavPic = 2131297800;

        public static int ivFull = 2131297801;

        public static int ivFullScreen = 2131297802;

        public static int ivFullscreen = 2131297803;

        public static int ivGallery = 2131297804;

        public static int ivGoods = 2131297805;

        public static int ivGoodsIcon = 2131297806;

        public static int ivGoodsPic = 2131297807;

        public static int ivGoodsPicture = 2131297808;

        public static int ivHost = 2131297809;

        public static int ivHotTag = 2131297810;

        public static int ivIcon = 2131297811;

        public static int ivIcon1 = 2131297812;

        public static int ivImage = 2131297813;

        public static int ivImg = 2131297814;

        public static int ivItemBg = 2131297815;

        public static int ivLike = 2131297816;

        public static int ivLocation = 2131297817;

        public static int ivLogoWide = 2131297818;

        public static int ivLove = 2131297819;

        public static int ivMenu = 2131297820;

        public static int ivMinus = 2131297821;

        public static int ivMomoLogo = 2131297822;

        public static int ivMomoNameLogo = 2131297823;

        public static int ivMore = 2131297824;

        public static int ivMute = 2131297825;

        public static int ivNotice = 2131297826;

        public static int ivOtp = 2131297827;

        public static int ivPicture = 2131297828;

        public static int ivPin = 2131297829;

        public static int ivPip = 2131297830;

        public static int ivPlay = 2131297831;

        public static int ivPlayIcon = 2131297832;

        public static int ivPlayState = 2131297833;

        public static int ivPlus = 2131297834;

        public static int ivPriceBg = 2131297835;

        public static int ivPromoDouble = 2131297836;

        public static int ivQuality = 2131297837;

        public static int ivRankNum = 2131297838;

        public static int ivReCapture = 2131297839;

        public static int ivRotateLens = 2131297840;

        public static int ivSeeMore = 2131297841;

        public static int ivSelected = 2131297842;

        public static int ivShare = 2131297843;

        public static int ivSummary = 2131297844;

        public static int ivSummaryBg = 2131297845;

        public static int ivTag = 2131297846;

        public static int ivTagImage = 2131297847;

        public static int ivTitle = 2131297848;

        public static int ivTitleBg = 2131297849;

        public static int ivTopBarArrow = 2131297850;

        public static int ivTopBarBack = 2131297851;

        public static int ivTopRight = 2131297852;

        public static int ivTrack = 2131297853;

        public static int ivTrashCan = 2131297854;

        public static int ivUnChecked = 2131297855;

        public static int ivUpload = 2131297856;

        public static int ivVodPlay = 2131297857;

        public static int iv_ad_image = 2131297858;

        public static int iv_brand_pic = 2131297859;

        public static int iv_clear_price = 2131297860;

        public static int iv_close = 2131297861;

        public static int iv_corner_image_0 = 2131297862;

        public static int iv_corner_image_1 = 2131297863;

        public static int iv_corner_image_2 = 2131297864;

        public static int iv_flashLight = 2131297865;

        public static int iv_goods_picture = 2131297866;

        public static int iv_goods_picture_0 = 2131297867;

        public static int iv_goods_picture_1 = 2131297868;

        public static int iv_goods_picture_2 = 2131297869;

        public static int iv_image = 2131297870;

        public static int iv_right_arrow = 2131297871;

        public static int iv_search_delete = 2131297872;

        public static int iv_video_pic = 2131297873;

        public static int iv_vod_play = 2131297874;

        public static int iv_vod_play_0 = 2131297875;

        public static int iv_vod_play_1 = 2131297876;

        public static int iv_vod_play_2 = 2131297877;

        public static int keyword = 2131297881;

        public static int keyword_img = 2131297882;

        public static int launchLottieView = 2131297885;

        public static int layActMain = 2131297886;

        public static int layActionActivity = 2131297887;

        public static int layActivity = 2131297888;

        public static int layActivityContent = 2131297889;

        public static int layAddressEdit = 2131297890;

        public static int layAdvanced = 2131297891;

        public static int layAdvanced2 = 2131297892;

        public static int layAdvanced3 = 2131297893;

        public static int layAdvancedDataset = 2131297894;

        public static int layAlbumRoot = 2131297895;

        public static int layAnswer = 2131297896;

        public static int layBase = 2131297897;

        public static int layBookInfo = 2131297898;

        public static int layBottomFakeMargin = 2131297899;

        public static int layBubble = 2131297901;

        public static int layCarEdit = 2131297902;

        public static int layCard = 2131297903;

        public static int layCardImgGoodsPicture = 2131297904;

        public static int layCardViewImageRadius = 2131297905;

        public static int layCategoryFloat = 2131297906;

        public static int layCategoryList = 2131297907;

        public static int layCommonAccount = 2131297908;

        public static int layCommonWaterNumber = 2131297909;

        public static int layCommonlyCarNumber = 2131297910;

        public static int layCommonlyCard = 2131297911;

        public static int layCommonlyTelNumber = 2131297912;

        public static int layConstraint = 2131297913;

        public static int layConstraintGoodsGallery = 2131297914;

        public static int layContent = 2131297916;

        public static int layControl = 2131297917;

        public static int layCountAmount = 2131297918;

        public static int layCoupon = 2131297919;

        public static int layCropImage = 2131297920;

        public static int layDialog = 2131297921;

        public static int layETagFinishHandlingFee = 2131297922;

        public static int layETagFinishHeader = 2131297923;

        public static int layETagFinishPay = 2131297924;

        public static int layETagFinishPayBank = 2131297925;

        public static int layETagFinishPayBankAccount = 2131297926;

        public static int layETagFinishPayDate = 2131297927;

        public static int layETagFinishPayMode = 2131297928;

        public static int layETagFinishPaymentPrice = 2131297929;

        public static int layETagFinishPlateNo = 2131297930;

        public static int layEdmBannerMain = 2131297931;

        public static int layEmptyCouponInto = 2131297932;

        public static int layEnd = 2131297933;

        public static int layExpandableItem = 2131297934;

        public static int layExtra = 2131297935;

        public static int layExtraContent = 2131297936;

        public static int layExtraTopBar = 2131297937;

        public static int layFillFormAlsaTraPay = 2131297938;

        public static int layFillFormWaterPay = 2131297939;

        public static int layFilterBar = 2131297940;

        public static int layFlashControl = 2131297941;

        public static int layGift = 2131297942;

        public static int layGiftAction = 2131297943;

        public static int layGiftActivity = 2131297944;

        public static int layGiftActivityTag = 2131297945;

        public static int layGiftActivityTime = 2131297946;

        public static int layGiftActivityTitle = 2131297947;

        public static int layGiftImageLeft = 2131297948;

        public static int layGiftImageMid = 2131297949;

        public static int layGiftImageRight = 2131297950;

        public static int layGiftInfo = 2131297951;

        public static int layGiftPic = 2131297952;

        public static int layGoods = 2131297953;

        public static int layGoodsPicBig = 2131297954;

        public static int layGoodsPicGallery = 2131297955;

        public static int layGoodsPicSmall1 = 2131297956;

        public static int layGoodsPicSmall2 = 2131297957;

        public static int layGoodsPicSmall3 = 2131297958;

        public static int layGoodsPicSmall4 = 2131297959;

        public static int layHistoryDetail = 2131297960;

        public static int layImage = 2131297961;

        public static int layImageViewButton = 2131297962;

        public static int layIndex = 2131297963;

        public static int layItemCarFeeCHSelect = 2131297964;

        public static int layItemAlsaTraSelect = 2131297965;

        public static int layCalriVio = 2131297966;

        public static int layLimitDetailBtnBg = 2131297967;

        public static int layEvleDorCarHistoryItem = 2131297968;

        public static int layEvleDorDefaultHistoryItem = 2131297969;

        public static int layEvleDorHistoryHeaderItem = 2131297970;

        public static int layEvleDorHistoryItem = 2131297971;

        public static int layEvleDorHolder = 2131297972;

        public static int layLoading = 2131297973;

        public static int layLoadingImage = 2131297974;

        public static int layMain = 2131297975;

        public static int layOnBuy = 2131297976;

        public static int layOtherInfo = 2131297977;

        public static int layParkingActivityV2 = 2131297979;

        public static int layParkingFeeCHCarType = 2131297980;

        public static int layPayItContent = 2131297981;

        public static int layPayItPrice = 2131297982;

        public static int layPersonalGoods = 2131297983;

        public static int layPhoto = 2131297984;

        public static int layPriceBg = 2131297985;

        public static int layPriceRange = 2131297986;

        public static int layProgress = 2131297987;

        public static int layRecycler = 2131297988;

        public static int layResult = 2131297989;

        public static int layReturn = 2131297990;

        public static int layReturnGoodsContentSet = 2131297991;

        public static int laySearchArea = 2131297992;

        public static int laySearchKeyword = 2131297993;

        public static int laySelectGoodsTypes = 2131297994;

        public static int laySellingTime = 2131297995;

        public static int layAlsaTraFirm = 2131297996;

        public static int layTopFakeMargin = 2131297997;

        public static int layVideoMain = 2131297998;

        public static int lay_applying = 2131297999;

        public static int lay_applying_unbind = 2131298000;

        public static int lay_brand_content = 2131298001;

        public static int lay_brand_filter_confirm = 2131298002;

        public static int lay_card_info = 2131298003;

        public static int lay_column = 2131298004;

        public static int lay_completed = 2131298005;

        public static int lay_download = 2131298006;

        public static int lay_fail = 2131298007;

        public static int lay_return_goods_content = 2131298008;

        public static int lay_return_goods_content_set = 2131298009;

        public static int lay_return_goods_content_sim = 2131298010;

        public static int lay_school_name = 2131298011;

        public static int lay_select_all = 2131298012;

        public static int lay_status = 2131298013;

        public static int lay_switch = 2131298014;

        public static int layout = 2131298015;

        public static int layoutAccountInfo = 2131298016;

        public static int layoutAdultLimit = 2131298017;

        public static int layoutAllDelete = 2131298018;

        public static int layoutBg = 2131298019;

        public static int layoutBottomRow1 = 2131298020;

        public static int layoutBottomRow2 = 2131298021;

        public static int layoutBottomRow3 = 2131298022;

        public static int layoutBottomRow4 = 2131298023;

        public static int layoutBottomRow5 = 2131298024;

        public static int layoutCarInfo = 2131298025;

        public static int layoutCategoryBar = 2131298026;

        public static int layoutCategoryList = 2131298027;

        public static int layoutContainer = 2131298028;

        public static int layoutCreditCardFee = 2131298029;

        public static int layoutCrreditCardPaymentAccountInfo = 2131298030;

        public static int layoutEnd = 2131298031;

        public static int layoutError = 2131298032;

        public static int layoutFloating = 2131298033;

        public static int layoutFuelTax = 2131298034;

        public static int layoutLoading = 2131298035;

        public static int layoutMainAccuracy = 2131298036;

        public static int layoutNoData = 2131298037;

        public static int layoutOrderCard = 2131298038;

        public static int layoutPaymentAccount = 2131298039;

        public static int layoutPaymentInfo = 2131298040;

        public static int layoutPlayer = 2131298041;

        public static int layoutQuantity = 2131298042;

        public static int layoutRefresh = 2131298043;

        public static int layoutRight_1 = 2131298044;

        public static int layoutSchoolingColumn = 2131298045;

        public static int layoutSeeMore = 2131298046;

        public static int layoutSelectLeft = 2131298047;

        public static int layoutSelectRight = 2131298048;

        public static int layoutSwipeRefresh = 2131298049;

        public static int layoutTag1 = 2131298050;

        public static int layoutTag2 = 2131298051;

        public static int layoutTop = 2131298052;

        public static int layoutTopRow1 = 2131298053;

        public static int layoutTopRow2 = 2131298054;

        public static int layoutTopRow3 = 2131298055;

        public static int layoutTopRow4 = 2131298056;

        public static int layoutTopRow5 = 2131298057;

        public static int layoutXiaoi = 2131298058;

        public static int layout_5h_fresh_goods = 2131298059;

        public static int layout_base = 2131298060;

        public static int layout_bg = 2131298061;

        public static int layout_book_control_bar = 2131298062;

        public static int layout_book_title = 2131298063;

        public static int layout_brand_filter = 2131298064;

        public static int layout_chatroom = 2131298065;

        public static int layout_creditcard_info = 2131298066;

        public static int layout_enter_nickname = 2131298067;

        public static int layout_goods_item = 2131298068;

        public static int layout_hot_search_tag = 2131298069;

        public static int layout_icon = 2131298070;

        public static int layout_live_end = 2131298071;

        public static int layout_notice_content = 2131298072;

        public static int layout_payment_column = 2131298073;

        public static int layout_products = 2131298074;

        public static int layout_receipt_list = 2131298075;

        public static int layout_schooling_result_column = 2131298076;

        public static int layout_schooling_result_header = 2131298077;

        public static int layout_schooling_result_info = 2131298078;

        public static int layout_simplified = 2131298079;

        public static int layout_suitable_goods_spec = 2131298080;

        public static int layout_tab = 2131298081;

        public static int layout_tv_full_screen = 2131298082;

        public static int leftMainLayout = 2131298084;

        public static int left_line = 2131298086;

        public static int left_price_first = 2131298087;

        public static int left_price_second = 2131298088;

        public static int left_price_third = 2131298089;

        public static int left_status = 2131298090;

        public static int left_time = 2131298091;

        public static int left_vod_play_image = 2131298093;

        public static int like_area = 2131298096;

        public static int like_count = 2131298097;

        public static int limitDetailBtn = 2131298098;

        public static int limitPic = 2131298099;

        public static int line0 = 2131298100;

        public static int line1 = 2131298101;

        public static int line2 = 2131298102;

        public static int line3 = 2131298103;

        public static int line4 = 2131298104;

        public static int line5 = 2131298105;

        public static int linearExpandedData = 2131298108;

        public static int linearFailCarFees = 2131298109;
    }
}
