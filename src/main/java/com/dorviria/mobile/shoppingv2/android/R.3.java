package com.dorviria.mobile.shoppingv2.android;

public final class R {
  public static final class ViewIds {
    public static int action_global_receiveDetailFragment = 2131296346;

    public static int action_global_sendDetailFragment = 2131296347;

    public static int action_myRedEnvelopeFragment_to_targetSettingFragment = 2131296354;

    public static int action_parkingFeeCHCarPaymentFragment_to_parkingFeeCHCarPaymentFinishFragment = 2131296355;

    public static int action_parkingFeeCHSearchFragment_to_parkingFeeCHBindCarSettingFragment = 2131296356;

    public static int action_parkingFeeCHSearchFragment_to_parkingFeeCHCarPaymentFragment = 2131296357;

    public static int action_parkingFeeHomeGroupFragment_to_parkingFeeCHSearchFragment = 2131296358;

    public static int action_parkingFeeHomeGroupFragment_to_parkingFeeKGSearchFragment = 2131296359;

    public static int action_parkingFeeKGCarPaymentFragment_to_parkingFeeKGCarPaymentFinishFragment = 2131296360;

    public static int action_parkingFeeKGSearchFragment_to_parkingFeeKGCarPaymentFragment = 2131296361;

    public static int action_pointTransferConfirmFragment_to_pointTransferCompleteFragment = 2131296362;

    public static int action_pointTransferInputFragment_to_pointTransferConfirmFragment = 2131296363;

    public static int action_priceSettingFragment_to_envelopeThemeFragment = 2131296364;

    public static int action_priceSettingFragment_to_topUpFragment = 2131296365;

    public static int action_selectPhoneModelFragment_to_evaluationQuestionFragment = 2131296366;

    public static int action_selectPhoneModelV2Fragment_to_evaluationQuestionFragment = 2131296367;

    public static int action_selectServices_to_selectPhoneModelFragment = 2131296368;

    public static int action_selectServices_to_selectPhoneModelV2Fragment = 2131296369;

    public static int action_targetSettingFragment_to_priceSettingFragment = 2131296370;

    public static int action_updateStateDialogFragment_to_bindBiometricFragment = 2131296372;

    public static int activity_phone_recycling = 2131296375;

    public static int activity_point_transfer = 2131296376;

    public static int activity_recycling_edm = 2131296377;

    public static int ad_bg_layout = 2131296378;

    public static int ad_image = 2131296379;

    public static int ad_recycler = 2131296380;

    public static int addBindingCityFragment = 2131296382;

    public static int add_binding = 2131296383;

    public static int add_new_setting_credit_card_btn = 2131296384;

    public static int address = 2131296385;

    public static int addressLayout = 2131296386;

    public static int addressView = 2131296387;

    public static int advanceLayout = 2131296391;

    public static int advance_btn_layout = 2131296392;

    public static int advance_content_layout = 2131296393;

    public static int advance_item_count = 2131296394;

    public static int advance_item_hit_name = 2131296395;

    public static int advance_item_name = 2131296396;

    public static int advance_root = 2131296397;

    public static int advance_rv = 2131296398;

    public static int advance_scrollview = 2131296399;

    public static int advance_select_item = 2131296400;

    public static int advance_select_item_title = 2131296401;

    public static int album_count = 2131296402;

    public static int album_image = 2131296403;

    public static int album_imageview = 2131296404;

    public static int album_list_view = 2131296405;

    public static int album_list_view_layout = 2131296406;

    public static int album_title = 2131296407;

    public static int all_hide = 2131296412;

    public static int all_show = 2131296413;

    public static int alreadytake = 2131296414;

    public static int amount = 2131296416;

    public static int amountAdd = 2131296417;

    public static int amountMinus = 2131296418;

    public static int android_checkout_button = 2131296419;

    public static int android_icon = 2131296420;

    public static int android_line_3 = 2131296421;

    public static int android_pay_cancel = 2131296423;

    public static int android_pay_card_layout = 2131296424;

    public static int android_pay_line = 2131296428;

    public static int android_pay_line_2 = 2131296429;

    public static int android_pay_price_layout = 2131296430;

    public static int android_pay_title_layout = 2131296431;

    public static int announcementLayout = 2131296436;

    public static int appBarLayout = 2131296439;

    public static int appBarMainLayout = 2131296440;

    public static int appbar = 2131296441;

    public static int appbar_layout = 2131296442;

    public static int appbar_main = 2131296443;

    public static int arrow_down = 2131296445;

    public static int arrow_group = 2131296446;

    public static int arrow_layout_down = 2131296447;

    public static int arrow_layout_up = 2131296448;

    public static int auto = 2131296451;

    public static int auto_complete_list = 2131296457;

    public static int auto_pay_title = 2131296458;

    public static int availableStore = 2131296460;

    public static int available_time = 2131296461;

    public static int back = 2131296462;

    public static int backBtn = 2131296463;

    public static int backHandle = 2131296464;

    public static int backSide = 2131296465;

    public static int backSideCard = 2131296466;

    public static int background = 2131296467;

    public static int background_gray = 2131296468;

    public static int banner = 2131296469;

    public static int bannerImage = 2131296470;

    public static int banner_bottom_space = 2131296471;

    public static int banner_guide_content = 2131296472;

    public static int banner_space = 2131296473;

    public static int barrier = 2131296474;

    public static int barrier_tag = 2131296475;

    public static int base_single_root = 2131296476;

    public static int bg = 2131296481;

    public static int bgPersonalItem = 2131296482;

    public static int bg_layout = 2131296483;

    public static int bg_live_default = 2131296484;

    public static int bg_menu_layout = 2131296485;

    public static int bg_qrcode = 2131296486;

    public static int bigcardBgLayout = 2131296488;

    public static int bigcardRecycler = 2131296489;

    public static int bindBiometricFragment = 2131296490;

    public static int bindingDetailFragment = 2131296491;

    public static int blockBadgeCart = 2131296493;

    public static int blockBadgeCartBook = 2131296494;

    public static int blockBadgeMember = 2131296495;

    public static int blockBadgeTrack = 2131296496;

    public static int blockMenuNum = 2131296497;

    public static int block_info = 2131296498;

    public static int block_title = 2131296499;

    public static int bodyButton = 2131296501;

    public static int bookSubTitle = 2131296502;

    public static int bookTitle = 2131296503;

    public static int bottom1 = 2131296506;

    public static int bottom2 = 2131296507;

    public static int bottom3 = 2131296508;

    public static int bottom4 = 2131296509;

    public static int bottomAddCar = 2131296510;

    public static int bottomAdvancedLayout = 2131296511;

    public static int bottomCanOrderNotice = 2131296512;

    public static int bottomComingSoon = 2131296513;

    public static int bottomConfirm = 2131296514;

    public static int bottomGoActivity = 2131296515;

    public static int bottomLayout = 2131296516;

    public static int bottomLine = 2131296518;

    public static int bottomLineEdit = 2131296519;

    public static int bottomOnBuy = 2131296520;

    public static int bottomSoldOut = 2131296522;

    public static int bottom_bar = 2131296523;

    public static int bottom_car_text = 2131296524;

    public static int bottom_cart_img = 2131296525;

    public static int bottom_home_img = 2131296526;

    public static int bottom_home_text = 2131296527;

    public static int bottom_hot_img = 2131296528;

    public static int bottom_hot_text = 2131296529;

    public static int bottom_line = 2131296530;

    public static int bottom_member_img = 2131296531;

    public static int bottom_member_text = 2131296532;

    public static int bottom_note = 2131296533;

    public static int bottom_sheet = 2131296534;

    public static int bottom_track_img = 2131296536;

    public static int bottom_track_text = 2131296537;

    public static int bottomsheet_layout = 2131296538;

    public static int box0 = 2131296543;

    public static int box1 = 2131296544;

    public static int box2 = 2131296545;

    public static int box3 = 2131296546;

    public static int brandActivity_1 = 2131296548;

    public static int brandActivity_2 = 2131296549;

    public static int brandLinearLayout = 2131296550;

    public static int brandTabLayout = 2131296551;

    public static int brandToolbar = 2131296552;

    public static int brandViewPager = 2131296553;

    public static int brand_fragment_container_view = 2131296554;

    public static int browser = 2131296555;

    public static int browserFragment = 2131296556;

    public static int btn = 2131296562;

    public static int btn10001 = 2131296563;

    public static int btn10003 = 2131296564;

    public static int btn10004 = 2131296565;

    public static int btn30001 = 2131296566;

    public static int btn30002 = 2131296567;

    public static int btn30003 = 2131296568;

    public static int btn30004 = 2131296569;

    public static int btn30005 = 2131296570;

    public static int btn31001 = 2131296571;

    public static int btn31002 = 2131296572;

    public static int btn31003 = 2131296573;

    public static int btn32001 = 2131296574;

    public static int btn32002 = 2131296575;

    public static int btn32003 = 2131296576;

    public static int btn32004 = 2131296577;

    public static int btn32005 = 2131296578;

    public static int btn32006 = 2131296579;

    public static int btn32007 = 2131296580;

    public static int btn32008 = 2131296581;

    public static int btn50001 = 2131296582;

    public static int btn50002 = 2131296583;

    public static int btn60001 = 2131296584;

    public static int btn60002 = 2131296585;

    public static int btnAccountClear = 2131296586;

    public static int btnAddToCart = 2131296587;

    public static int btnAdvancedClear = 2131296588;

    public static int btnAdvancedOk = 2131296589;

    public static int btnBack = 2131296590;

    public static int btnBack_icon = 2131296591;

    public static int btnBindCarDoType = 2131296592;

    public static int btnBindCarSelect = 2131296593;

    public static int btnBindingCarSearch = 2131296594;

    public static int btnBindingCarSelect = 2131296595;

    public static int btnBuy = 2131296597;

    public static int btnCall = 2131296598;

    public static int btnCanSaleNotice = 2131296599;

    public static int btnCancel = 2131296600;

    public static int btnCancelNotice = 2131296601;

    public static int btnCarBindNewDeleteSelect = 2131296602;

    public static int btnCarCancel = 2131296603;

    public static int btnCarFeeCHFinish = 2131296604;

    public static int btnCarFeeCHPayIt = 2131296605;

    public static int btnCarFeePayIt = 2131296606;

    public static int btnCarNumberCancel = 2131296607;

    public static int btnCarNumberNewBindCar = 2131296608;

    public static int btnCarNumberSearch = 2131296609;

    public static int btnCarTypeSelect = 2131296610;

    public static int btnCardNumberCancel = 2131296611;

    public static int btnCart = 2131296612;

    public static int btnCaution = 2131296613;

    public static int btnCheckEvleDorHistory = 2131296614;

    public static int btnClear = 2131296615;

    public static int btnClearAllSet = 2131296616;

    public static int btnClose = 2131296617;

    public static int btnCloseIcon = 2131296618;

    public static int btnCloseRight = 2131296619;

    public static int btnComingSoon = 2131296620;

    public static int btnCommonCar = 2131296621;

    public static int btnCommonUsed = 2131296622;

    public static int btnCommonlyAccountDelete = 2131296623;

    public static int btnCommonlyCarNumberDelete = 2131296624;

    public static int btnCommonlyCard = 2131296625;

    public static int btnCommonlyCardDelete = 2131296626;

    public static int btnCommonlyTelNumberDelete = 2131296627;

    public static int btnCommonlyWaterNumberDelete = 2131296628;

    public static int btnConfirm = 2131296629;

    public static int btnContact = 2131296630;

    public static int btnDeposit = 2131296632;

    public static int btnDownloadDetail = 2131296633;

    public static int btnDrawer = 2131296634;

    public static int btnEDateCancel = 2131296635;

    public static int btnETagFinishPayDown = 2131296636;

    public static int btnEdit = 2131296637;

    public static int btnExpandable = 2131296638;

    public static int btnExtraBuyDescription = 2131296639;

    public static int btnFlash = 2131296640;

    public static int btnGiftActivityAction = 2131296641;

    public static int btnGiftActivityDetailAction = 2131296642;

    public static int btnGiftDetailAction = 2131296643;

    public static int btnGoActivity = 2131296644;

    public static int btnGoToInfo = 2131296645;

    public static int btnGotoInfo = 2131296646;

    public static int btnGotoPromoStore = 2131296647;

    public static int btnHome = 2131296648;

    public static int btnHot = 2131296649;

    public static int btnIDNumberCancel = 2131296650;

    public static int btnIdCancel = 2131296651;

    public static int btnItemCarFeeCHSelect = 2131296652;

    public static int btnKeyword = 2131296653;

    public static int btnLeftSelectBuy = 2131296654;

    public static int btnEvleDorDown = 2131296655;

    public static int btnLogo = 2131296656;

    public static int btnLogo_new = 2131296657;

    public static int btnLogout = 2131296658;

    public static int btnMagnifier = 2131296659;

    public static int btnMagnifier_icon = 2131296660;

    public static int btnMember = 2131296661;

    public static int btnMenu = 2131296662;

    public static int btnMpns1 = 2131296663;

    public static int btnMpns2 = 2131296664;

    public static int btnMpns3 = 2131296665;

    public static int btnNegative = 2131296666;

    public static int btnNext = 2131296667;

    public static int btnNextTime = 2131296668;

    public static int btnOptionalBuy = 2131296669;

    public static int btnOptionalSelected = 2131296670;

    public static int btnOrderNotice = 2131296671;

    public static int btnOtherEvleDor = 2131296672;

    public static int btnPayAccountCancel = 2131296673;

    public static int btnPayBankSelect = 2131296674;

    public static int btnPayHistory = 2131296675;

    public static int btnPositive = 2131296676;

    public static int btnPrice = 2131296677;

    public static int btnPurchase = 2131296678;

    public static int btnQrCode = 2131296679;

    public static int btnRecord = 2131296680;

    public static int btnRegister = 2131296681;

    public static int btnRepay = 2131296682;

    public static int btnRetrofit = 2131296683;

    public static int btnRetrofit2 = 2131296684;

    public static int btnRetrofit_60001 = 2131296685;

    public static int btnRetry = 2131296686;

    public static int btnRightSelectBuy = 2131296687;

    public static int btnSCodeCancel = 2131296688;

    public static int btnScanQRcode = 2131296689;

    public static int btnSchoolingPaying = 2131296690;

    public static int btnSearch = 2131296691;

    public static int btnSelect = 2131296692;

    public static int btnSelectBuy = 2131296693;

    public static int btnSelectMoney = 2131296694;

    public static int btnSelectTracks = 2131296695;

    public static int btnSend = 2131296696;

    public static int btnShare = 2131296697;

    public static int btnShare_icon = 2131296698;

    public static int btnSimilarity = 2131296699;

    public static int btnSoldOut = 2131296700;

    public static int btnSpeak = 2131296701;

    public static int btnAlsaTraNumberCancel = 2131296702;

    public static int btnAlsaTraPayIt = 2131296703;

    public static int btnAlsaTraPaySearch = 2131296704;

    public static int btnAlsaTraUserIdCancel = 2131296705;

    public static int btnTopBack = 2131296706;

    public static int btnTopHome = 2131296707;

    public static int btnTopSearch = 2131296708;

    public static int btnTopTrackingGoods = 2131296709;

    public static int btnTrack = 2131296710;

    public static int btnTriggerInput = 2131296711;

    public static int btnUpdateNow = 2131296712;

    public static int btnUpload = 2131296713;

    public static int btnUseTravelCard = 2131296714;

    public static int btnUserIdClear = 2131296715;

    public static int btnViewMap = 2131296716;

    public static int btnWaterPayIt = 2131296717;

    public static int btnWaterPaySearch = 2131296718;

    public static int btn_add_new_card = 2131296719;

    public static int btn_adult_enter = 2131296720;

    public static int btn_adult_leave = 2131296721;

    public static int btn_agree = 2131296722;

    public static int btn_amount_add = 2131296723;

    public static int btn_amount_minus = 2131296724;

    public static int btn_browse_record = 2131296725;

    public static int btn_cancel = 2131296726;

    public static int btn_close_video = 2131296727;

    public static int btn_confirm = 2131296728;

    public static int btn_full_screen = 2131296729;

    public static int btn_function_group_menu = 2131296730;

    public static int btn_home = 2131296731;

    public static int btn_member_center = 2131296732;

    public static int btn_modify = 2131296733;

    public static int btn_momowa_test = 2131296734;

    public static int btn_payment_record = 2131296735;

    public static int btn_send = 2131296736;

    public static int btn_status = 2131296737;

    public static int btn_top_cart = 2131296738;

    public static int button1 = 2131296741;

    public static int button2 = 2131296742;

    public static int button3 = 2131296743;

    public static int buttonLeft_3 = 2131296745;

    public static int buttonMid_2 = 2131296746;

    public static int buttonRight_1 = 2131296748;

    public static int buy = 2131296749;

    public static int buyAmount = 2131296750;

    public static int buyPic = 2131296752;

    public static int buy_btns = 2131296753;

    public static int buy_now = 2131296754;

    public static int buy_now_btn = 2131296755;

    public static int camera = 2131296760;

    public static int cameraBtn = 2131296763;

    public static int cameraView = 2131296764;

    public static int camera_view = 2131296765;

    public static int cancel = 2131296766;

    public static int cancel_button = 2131296768;

    public static int cancel_line = 2131296769;

    public static int capture = 2131296770;

    public static int carBindNewDeleteAreaSelect = 2131296771;

    public static int carBindNewDeleteAreaWhite = 2131296772;

    public static int carNum = 2131296773;

    public static int carNumberAreaEdit = 2131296774;

    public static int carTypeAreaSelect = 2131296775;

    public static int carTypeAreaWhite = 2131296776;

    public static int car_number_title = 2131296777;

    public static int car_type = 2131296778;

    public static int car_type_title = 2131296779;

    public static int cardInfo = 2131296780;

    public static int cardPriceFirst = 2131296781;

    public static int cardPriceSecond = 2131296782;

    public static int cardPriceThird = 2131296783;

    public static int cardSecondTitleName = 2131296784;

    public static int cardTitleName = 2131296785;

    public static int cardUnderlineTitleName = 2131296786;

    public static int cardView = 2131296787;

    public static int cardView2 = 2131296788;

    public static int card_bg_layout = 2131296789;

    public static int card_item = 2131296790;

    public static int card_number_pay = 2131296791;

    public static int card_recycler = 2131296792;

    public static int card_second_title_name = 2131296793;

    public static int card_title_name = 2131296794;

    public static int card_underline_title_name = 2131296795;

    public static int card_view = 2131296796;

    public static int cart_count = 2131296798;

    public static int categoryButton = 2131296799;

    public static int categoryMainLayout = 2131296801;

    public static int categoryView1 = 2131296802;

    public static int categoryView2 = 2131296803;

    public static int categoryView3 = 2131296804;

    public static int cbCommon = 2131296808;

    public static int cbConsent = 2131296809;

    public static int cbInsuranceAgreement = 2131296810;

    public static int cbSelectAll = 2131296811;

    public static int cbTerms = 2131296812;

    public static int cbox_select_all = 2131296814;

    public static int changeCard = 2131296823;

    public static int change_card = 2131296824;

    public static int change_to_full_site_search = 2131296825;

    public static int change_to_limit_area = 2131296826;

    public static int change_to_limit_search = 2131296827;

    public static int change_wallet_card = 2131296828;

    public static int chatroom = 2131296829;

    public static int chatroomView = 2131296830;

    public static int chatroom_toast = 2131296831;

    public static int checkBox = 2131296832;

    public static int checkPrecaution = 2131296833;

    public static int checkSetCommonId = 2131296834;

    public static int checkStateDialogFragment = 2131296835;

    public static int check_out_progressBar = 2131296836;

    public static int check_view = 2131296837;

    public static int checkbox = 2131296838;

    public static int checkoutAuthDetailFragment = 2131296840;

    public static int checkoutAuthLoginFragment = 2131296841;

    public static int checkout_with_androidpay = 2131296842;

    public static int chip1 = 2131296844;

    public static int chip2 = 2131296845;

    public static int chip3 = 2131296846;

    public static int chip4 = 2131296847;

    public static int chip5 = 2131296848;

    public static int chip6 = 2131296849;

    public static int chips = 2131296851;

    public static int city = 2131296854;

    public static int clBackground = 2131296855;

    public static int clCard = 2131296856;

    public static int clDiscountItem = 2131296857;

    public static int clInfo = 2131296858;

    public static int clRoot = 2131296859;

    public static int clScrollGoods = 2131296860;

    public static int clScrollGoodsItem = 2131296861;

    public static int clThreshold = 2131296862;

    public static int clTop123Item = 2131296863;

    public static int clTop123RootLayout = 2131296864;

    public static int cl_background = 2131296865;

    public static int cl_search_main = 2131296866;

    public static int cl_search_record_main = 2131296867;

    public static int cl_search_record_more = 2131296868;

    public static int clear = 2131296870;

    public static int clearTextView = 2131296871;

    public static int clear_all_thread = 2131296872;

    public static int click_space = 2131296874;

    public static int close = 2131296878;

    public static int closeHandle = 2131296879;

    public static int close_video = 2131296880;

    public static int collapse = 2131296884;

    public static int colonLeft = 2131296886;

    public static int colonRight = 2131296887;

    public static int columnTitle = 2131296889;

    public static int commonGoods = 2131296901;

    public static int common_address = 2131296902;

    public static int common_address_hint = 2131296903;

    public static int commonlyAccount = 2131296904;

    public static int commonlyNumber = 2131296905;

    public static int commonly_user = 2131296906;

    public static int complianceWebView = 2131296907;

    public static int component_icon = 2131296908;

    public static int component_icon_badge = 2131296909;

    public static int component_icon_text = 2131296910;

    public static int component_root = 2131296911;

    public static int composeView = 2131296912;

    public static int compose_root = 2131296913;

    public static int compose_view = 2131296914;

    public static int connor_image = 2131296923;

    public static int connor_image_left = 2131296924;

    public static int connor_image_middle = 2131296925;

    public static int connor_image_right = 2131296926;

    public static int consBindCar = 2131296927;

    public static int consBindingCar = 2131296928;

    public static int consCustomInfo = 2131296929;

    public static int consGoodsInfo = 2131296930;

  }
}
