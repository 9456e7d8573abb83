package com.dorviria.mobile.shoppingv2.android;

public final class R {

  public static final class string {
    public static int sys_check_internet = 2131888510;
    public static int sys_title = 2131888511;
    public static int system_result_error = 2131888512;
    public static int taipei_3h_info_web_view_title = 2131888514;
    public static int tel_fee_pay_commonly_number = 2131888515;
    public static int tel_fee_pay_commonly_number_dialog_title = 2131888516;
    public static int tel_fee_pay_description = 2131888517;
    public static int tel_fee_pay_dialog_tel_number_simple = 2131888518;
    public static int tel_fee_pay_finish_pay_it_tel_month_title = 2131888519;
    public static int tel_fee_pay_finish_pay_it_tel_number_title = 2131888520;
    public static int tel_fee_pay_firm_title = 2131888521;
    public static int tel_fee_pay_fragment_title = 2131888522;
    public static int tel_fee_pay_it_bill_title = 2131888523;
    public static int tel_fee_pay_it_bill_title_content = 2131888524;
    public static int tel_fee_pay_it_from_title_deadline = 2131888525;
    public static int tel_fee_pay_it_from_title_deadline_twm = 2131888526;
    public static int tel_fee_pay_it_from_title_month = 2131888527;
    public static int tel_fee_pay_it_from_title_price = 2131888528;
    public static int tel_fee_pay_it_from_title_select = 2131888529;
    public static int tel_fee_pay_it_tel_fee_number_title = 2131888530;
    public static int tel_fee_pay_number_title = 2131888531;
    public static int tel_fee_pay_phone_number_error_msg = 2131888532;
    public static int tel_fee_pay_select_firm_dialog_title = 2131888533;
    public static int tel_fee_pay_select_firm_hint = 2131888534;
    public static int tel_fee_pay_set_common_tel_fee_number = 2131888535;
    public static int tel_fee_pay_title = 2131888536;
    public static int tel_fee_pay_user_id_error_msg = 2131888537;
    public static int tel_fee_pay_user_id_title = 2131888538;
    public static int text_all_picture = 2131888540;
    public static int text_back = 2131888541;
    public static int text_cancel = 2131888542;
    public static int text_cancel_time = 2131888543;
    public static int text_data_null = 2131888544;
    public static int text_delete = 2131888545;
    public static int text_enter = 2131888546;
    public static int text_envelope_price = 2131888547;
    public static int text_extra_buy_description = 2131888548;
    public static int text_filter_warn = 2131888549;
    public static int text_login = 2131888550;
    public static int text_next_step = 2131888551;
    public static int text_no = 2131888552;
    public static int text_ok = 2131888553;
    public static int text_register = 2131888554;
    public static int text_select = 2131888555;
    public static int text_sender = 2131888556;
    public static int text_share = 2131888557;
    public static int text_show_all_product = 2131888558;
    public static int text_take_time = 2131888560;
    public static int text_unbind = 2131888561;
    public static int text_yes = 2131888562;
    public static int textfield_name = 2131888563;
    public static int textfield_phone = 2131888564;
    public static int ticket_faq_a1 = 2131888565;
    public static int ticket_faq_a2 = 2131888566;
    public static int ticket_faq_a3 = 2131888567;
    public static int ticket_faq_a4 = 2131888568;
    public static int ticket_faq_a5 = 2131888569;
    public static int ticket_faq_a6 = 2131888570;
    public static int ticket_faq_a7 = 2131888571;
    public static int ticket_faq_q1 = 2131888572;
    public static int ticket_faq_q2 = 2131888573;
    public static int ticket_faq_q3 = 2131888574;
    public static int ticket_faq_q4 = 2131888575;
    public static int ticket_faq_q5 = 2131888576;
    public static int ticket_faq_q6 = 2131888577;
    public static int ticket_faq_q7 = 2131888578;
    public static int ticket_scan_bubble_text = 2131888579;
    public static int ticket_scan_error_dialog_message = 2131888580;
    public static int ticket_scan_error_dialog_title = 2131888581;
    public static int title_device_binding = 2131888589;
    public static int title_error_img_search = 2131888591;
    public static int title_goods_detail_info = 2131888592;
    public static int title_goods_detail_spec = 2131888593;
    public static int title_user_identify = 2131888595;
    public static int toolbar_parking_add_car_title = 2131888596;
    public static int toolbar_parking_add_city_title = 2131888597;
    public static int toolbar_parking_auto_payment_title = 2131888598;
    public static int toolbar_parking_service_title = 2131888599;
    public static int toolbar_parking_setting_credit_card_title = 2131888600;
    public static int toolbar_parking_title = 2131888601;
    public static int top = 2131888602;
    public static int topUp_immediately = 2131888603;
    public static int topUp_limit_price = 2131888604;
    public static int top_bar_pic_intro_subtitle = 2131888605;
    public static int top_bar_pic_intro_title = 2131888606;
    public static int top_bar_voice_intro_subtitle = 2131888607;
    public static int top_bar_voice_intro_title = 2131888608;
    public static int track_add_new_list_intro_subtitle = 2131888609;
    public static int track_add_new_list_intro_title = 2131888610;
    public static int track_add_to_another_list_intro_subtitle = 2131888611;
    public static int track_add_to_another_list_intro_title = 2131888612;
    public static int track_add_to_list_success = 2131888613;
    public static int track_add_to_other_list = 2131888614;
    public static int track_add_track_list_hint = 2131888615;
    public static int track_after_n_days = 2131888616;
    public static int track_brand_discovery_pin_content = 2131888617;
    public static int track_brand_discovery_pin_title = 2131888618;
    public static int track_brand_exist_days = 2131888619;
    public static int track_brand_join_following_marketing_activity = 2131888620;
    public static int track_brand_no_item_for_sale = 2131888621;
    public static int track_brand_not_for_sale = 2131888622;
    public static int track_brand_not_for_sale_info = 2131888623;
    public static int track_brand_on_sale_message = 2131888624;
    public static int track_delete_brand_confirm = 2131888625;
    public static int track_delete_btn_string_format = 2131888626;
    public static int track_delete_dialog_string_format = 2131888627;
    public static int track_delete_error_msg = 2131888628;
    public static int track_delete_list = 2131888629;
    public static int track_edit_list = 2131888630;
    public static int track_edit_list_intro_subtitle = 2131888631;
    public static int track_edit_list_intro_title = 2131888632;
    public static int track_edit_list_name = 2131888633;
    public static int track_goods_already_counts = 2131888634;
    public static int track_goods_sold_out = 2131888635;
    public static int track_list_add_success = 2131888636;
    public static int track_list_delete_confirm_delete = 2131888637;
    public static int track_list_delete_confirm_think = 2131888638;
    public static int track_list_delete_confirm_warn = 2131888639;
    public static int track_list_delete_success = 2131888640;
    public static int track_list_modify_success = 2131888641;
    public static int track_list_name = 2131888642;
    public static int track_list_name_notice = 2131888643;
    public static int track_list_no_data = 2131888644;
    public static int track_max_ten_lists = 2131888645;
    public static int track_multiple_list_goods_count = 2131888646;
    public static int track_name_your_list = 2131888647;
    public static int track_name_your_list_done_button = 2131888648;
    public static int track_name_your_list_modify_button = 2131888649;
    public static int track_new_list = 2131888650;
    public static int track_new_list_button_add = 2131888651;
    public static int track_new_list_button_add_with_count = 2131888652;
    public static int track_new_list_sheet_title = 2131888653;
    public static int track_no_brand_text = 2131888654;
    public static int track_no_data_button_text = 2131888655;
    public static int track_no_data_text = 2131888656;
    public static int track_see_all = 2131888657;
    public static int track_today = 2131888658;
    public static int track_txt = 2131888659;
    public static int track_txt_120_days = 2131888660;
    public static int track_txt_see_more = 2131888661;
    public static int track_txt_select_all = 2131888662;
    public static int track_txt_track_count_end = 2131888663;
    public static int track_txt_track_count_hand = 2131888664;
    public static int track_txt_tracked = 2131888665;
    public static int track_yesterday = 2131888666;
    public static int tracked = 2131888667;
    public static int tract_txt_delete_alert_end_content = 2131888668;
    public static int tract_txt_delete_alert_head_content = 2131888669;
    public static int transaction_number = 2131888670;
    public static int transfer_dialog_text = 2131888671;
    public static int transfer_dialog_title = 2131888672;
    public static int transfer_notice = 2131888673;
    public static int transfer_select_multi_target_title = 2131888674;
    public static int transfer_success_msg = 2131888675;
    public static int transfer_textfield_title = 2131888676;
    public static int transfer_topbar_title = 2131888677;
    public static int transition_name_goods_image = 2131888678;
    public static int try_5G_toast = 2131888679;
    public static int try_5g_dialog_confirm = 2131888680;
    public static int try_5g_dialog_title = 2131888681;
    public static int twm_app_id = 2131888683;
    public static int txt_back = 2131888689;
    public static int txt_close = 2131888692;
    public static int txt_down = 2131888693;
    public static int txt_error = 2131888694;
    public static int txt_error_img_search = 2131888695;
    public static int txt_error_network = 2131888696;
    public static int txt_error_network_check = 2131888697;
    public static int txt_error_not_login = 2131888698;
    public static int txt_error_please_login = 2131888699;
    public static int txt_error_track = 2131888700;
    public static int txt_goods_tv_channel = 2131888701;
    public static int txt_goods_tv_channel_text = 2131888702;
    public static int txt_research = 2131888703;
    public static int txt_retry = 2131888704;
    public static int txt_sold_out = 2131888705;
    public static int upload = 2131888708;
    public static int upload_failed_toast = 2131888709;
    public static int upload_photo = 2131888710;
    public static int upload_video = 2131888711;
    public static int user_identify_success = 2131888713;
    public static int versionInfo = 2131888716;
    public static int view_all = 2131888717;
    public static int view_all_rates = 2131888718;
    public static int vod_play_close = 2131888719;
    public static int vod_play_goto_web = 2131888720;
    public static int vod_play_i_want_buy = 2131888721;
    public static int vod_play_info = 2131888722;
    public static int vod_play_not_playable = 2131888723;
    public static int vod_play_video_loading = 2131888724;
    public static int vod_play_youtube_error_initialize = 2131888725;
    public static int voice_networkerror_message = 2131888726;
    public static int voice_networkerror_search = 2131888727;
    public static int voice_networkerror_title = 2131888728;
    public static int voice_permission_deny = 2131888729;
    public static int voice_permission_deny_title = 2131888730;
    public static int voice_permission_request = 2131888731;
    public static int water_pay_commonly_card_number_dialog_title = 2131888733;
    public static int water_pay_commonly_number = 2131888734;
    public static int water_pay_commonly_number_dialog_title = 2131888735;
    public static int water_pay_commonly_number_empty_massage = 2131888736;
    public static int water_pay_consent_precaution_missing = 2131888737;
    public static int water_pay_description = 2131888738;
    public static int water_pay_edit_area1 = 2131888739;
    public static int water_pay_edit_area2 = 2131888740;
    public static int water_pay_edit_area3 = 2131888741;
    public static int water_pay_edit_area4 = 2131888742;
    public static int water_pay_edit_title = 2131888743;
    public static int water_pay_finish_account_title = 2131888744;
    public static int water_pay_finish_bank_title = 2131888745;
    public static int water_pay_finish_btn_other_living_pay = 2131888746;
    public static int water_pay_finish_btn_pay_history = 2131888747;
    public static int water_pay_finish_btn_repay = 2131888748;
    public static int water_pay_finish_date_title = 2131888749;
    public static int water_pay_finish_info_error_F4201 = 2131888750;
    public static int water_pay_finish_info_error_F4202 = 2131888751;
    public static int water_pay_finish_info_error_F4505 = 2131888752;
    public static int water_pay_finish_info_error_KA014 = 2131888753;
    public static int water_pay_finish_info_error_common = 2131888754;
    public static int water_pay_finish_info_success = 2131888755;
    public static int water_pay_finish_item = 2131888756;
    public static int water_pay_finish_item_title = 2131888757;
    public static int water_pay_finish_number_title = 2131888758;
    public static int water_pay_finish_pay_it_type_title = 2131888759;
    public static int water_pay_finish_pay_type_title = 2131888760;
    public static int water_pay_finish_price_title = 2131888761;
    public static int water_pay_finish_status_error = 2131888762;
    public static int water_pay_finish_status_success = 2131888763;
    public static int water_pay_finish_status_timeout = 2131888764;
    public static int water_pay_finish_water_number = 2131888765;
    public static int water_pay_fragment_title = 2131888766;
    public static int water_pay_it_account_simple = 2131888767;
    public static int water_pay_it_account_title = 2131888768;
    public static int water_pay_it_account_title_content = 2131888769;
    public static int water_pay_it_agree_radio_btn_txt = 2131888770;
    public static int water_pay_it_btn_water_pay = 2131888771;
    public static int water_pay_it_commonly_account = 2131888772;
    public static int water_pay_it_commonly_account_dialog_title = 2131888773;
    public static int water_pay_it_date_title = 2131888774;
    public static int water_pay_it_id_number_title = 2131888775;
    public static int water_pay_it_number_pay_it_title = 2131888776;
    public static int water_pay_it_pay_account_title = 2131888777;
    public static int water_pay_it_pay_bank_title = 2131888778;
    public static int water_pay_it_total_price_title = 2131888779;
    public static int water_pay_it_water_number_title = 2131888780;
    public static int water_pay_number_error_msg = 2131888781;
    public static int water_pay_set_common_water_number = 2131888782;
    public static int water_pay_title = 2131888783;
    public static int xiaoi_api_check_content = 2131888784;
    public static int xiaoi_api_check_finish = 2131888785;
    public static int xiaoi_sureexit = 2131888786;

    private string() {}
  }

  public static final class style {
    public static int AdvanceDialogTheme = 2131951616;

    public static int BaseBottomSheetDialog = 2131951890;

    public static int BlackBoldTitle = 2131951891;

    public static int BlackTitle = 2131951892;

    public static int BottomSheet = 2131951893;

    public static int BottomSheetDialogFragmentAnimation = 2131951894;

    public static int BottomSheetDialogTheme = 2131951895;

    public static int BottomSheetModel = 2131951896;

    public static int ComposeTheme = 2131951901;

    public static int CustomAlertDialogStyle = 2131951903;

    public static int CustomMaterialBottomSheetDialog = 2131951904;

    public static int CustomRoundedImageView = 2131951905;

    public static int DialogAnimation_slide = 2131951906;

    public static int DialogMomoProgress = 2131951907;

    public static int Dialog_Animation_Slide_Up_Down = 2131951910;

    public static int EDMDefaultStyle = 2131951911;

    public static int EDMMainPageStyle = 2131951912;

    public static int EditTextInputStyle = 2131951915;

    public static int EnvelopeTheme = 2131951917;

    public static int ExtraBuyDialogFragmentAnimation = 2131951918;

    public static int FilterLayoutUnselectedItemStyle = 2131951919;

    public static int FullScreenDialog = 2131951922;

    public static int GalleryTheme = 2131951923;

    public static int GalleryTransparentTheme = 2131951924;

    public static int LaunchTheme = 2131951925;

    public static int MainTheme = 2131951929;

    public static int MainThemeV2 = 2131951930;

    public static int MainThemeV2Classic = 2131951931;

    public static int MainThemeV2Dark = 2131951932;

    public static int MainThemeV2EdgeToEdge = 2131951933;

    public static int MainThemeV2EdgeToEdgeLightIcon = 2131951934;

    public static int MainThemeV2EdgeToEdgeMoStatusBar = 2131951935;

    public static int MenuToolbarTitleStyle = 2131951955;

    public static int ZenraRelImageTheme = 2131951973;

    public static int ZenraRelTabText = 2131951974;

    public static int ZenraRelTheme = 2131951975;

    public static int NewGoodsDoubleRow = 2131951977;

    public static int NoStatusBarEdgeToEdge = 2131951978;

    public static int OrderDialog = 2131951979;

    public static int PlayerViewTheme = 2131951994;

    public static int Price13TextStyle = 2131951995;

    public static int Price15TextStyle = 2131951996;

    public static int Price17TextStyle = 2131951997;

    public static int PushGoodsFeature = 2131951998;

    public static int RecyclingCommonTextStyle = 2131951999;

    public static int RecyclingInfoDivider = 2131952000;

    public static int RedEnvelope_Activity_Theme = 2131952001;

    public static int RedSmallTextStyle = 2131952002;

    public static int RedTextStyle = 2131952003;

    public static int SearchTheme = 2131952021;

    public static int SheetDialog = 2131952072;

    public static int SlideInDialogStyle = 2131952073;

    public static int SoldOutTextStyle = 2131952074;

    public static int StreamingPopAnimation = 2131952075;

    public static int StreamingTheme = 2131952076;

    public static int StreamingTheme_Immersive = 2131952077;

    public static int TabLayoutTextStyle = 2131952079;

    public static int TabMultiCateIndicator = 2131952080;

    public static int TabMultiCateTitle = 2131952081;

    public static int TaskFadeAnimation = 2131952083;

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952242;

    public static int Theme_App_Base = 2131952220;

    public static int Theme_BindingProcess = 2131952244;

    public static int Theme_BindingProcessFor26 = 2131952245;

    public static int Theme_Transparent = 2131952327;

    public static int ThresholdInfoStyle = 2131952428;

    public static int ToolbarStyle = 2131952430;

    public static int ToolbarTheme = 2131952431;

    public static int Toolbar_TitleText = 2131952429;

    public static int UpdateActivityTheme = 2131952432;

    public static int UpdateAnimation = 2131952433;

    public static int WhiteBoldTitle = 2131952438;

    public static int ad_brand_dialog_style = 2131952787;

    public static int ad_dialog_style = 2131952788;

    public static int goods_spec_split_dialog_style = 2131952797;

    public static int launch_lottie_view_style = 2131952798;

    public static int secondTitle = 2131952799;

    public static int toolbar_theme = 2131952800;

    public static int toolbar_theme_light = 2131952801;

    private style() {}
  }

  public static final class styleable {
    public static int ElasticDragDismissFrameLayout_dragDismissDistance = 0;
    public static int ElasticDragDismissFrameLayout_dragDismissFraction = 1;
    public static int ElasticDragDismissFrameLayout_dragDismissScale = 2;
    public static int ElasticDragDismissFrameLayout_dragElasticity = 3;
    public static int[] ElasticDragDismissFrameLayout = {
      2130969041, 2130969042, 2130969043, 2130969044
    };
    public static int LiePlayerLayout_defaultAutoHideControllerUiWhenTouch = 0;
    public static int LiePlayerLayout_defaultBroadcastStateMessage = 1;
    public static int LiePlayerLayout_defaultChannelName = 2;
    public static int LiePlayerLayout_defaultContentSeekbar = 3;
    public static int LiePlayerLayout_defaultErrorMessage = 4;
    public static int LiePlayerLayout_defaultLoadingProgressBar = 5;
    public static int LiePlayerLayout_defaultPause = 6;
    public static int LiePlayerLayout_defaultPlay = 7;
    public static int LiePlayerLayout_defaultReplay = 8;
    public static int LiePlayerLayout_defaultSkipToNext = 9;
    public static int LiePlayerLayout_defaultSkipToPrevious = 10;
    public static int LiePlayerLayout_defaultSummaryViewer = 11;
    public static int LiePlayerLayout_defaultSwitchQualityDialog = 12;
    public static int LiePlayerLayout_defaultSwitchQualityIcon = 13;
    public static int LiePlayerLayout_defaultWidget = 14;
    public static int[] LiePlayerLayout = {
      2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969010,
      2130969011, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018, 2130969019, 2130969020
    };
    public static int LiveExpandableTextView_collapsedLines = 0;
    public static int LiveExpandableTextView_ellipsizeTextColor = 1;
    public static int LiveExpandableTextView_expandedMaxHeight = 2;
    public static int LiveExpandableTextView_readLessText = 3;
    public static int LiveExpandableTextView_readMoreText = 4;
    public static int[] LiveExpandableTextView = {
      2130968874, 2130969073, 2130969099, 2130969670, 2130969671
    };
    public static int MaxHeightFrameLayout_customMaxHeight = 0;
    public static int[] MaxHeightFrameLayout = {2130968990};
    public static int RecyclerViewScrollbar_thumbBackground = 0;
    public static int RecyclerViewScrollbar_thumbHeight = 1;
    public static int RecyclerViewScrollbar_thumbWidth = 2;
    public static int RecyclerViewScrollbar_trackBackground = 3;
    public static int RecyclerViewScrollbar_trackHeight = 4;
    public static int RecyclerViewScrollbar_trackWidth = 5;
    public static int[] RecyclerViewScrollbar = {
      2130969936, 2130969939, 2130969946, 2130969984, 2130969989, 2130969993
    };
    public static int RoundishImageView_cornerRadius = 0;
    public static int RoundishImageView_roundedCorners = 1;
    public static int[] RoundishImageView = {2130968969, 2130969683};
    public static int UnderlinedTextView_underlineColor = 0;
    public static int UnderlinedTextView_underlineWidth = 1;
    public static int[] UnderlinedTextView = {2130970012, 2130970013};

    private styleable() {}
  }

  public static final class transition {
    public static int about_enter = 2132082688;

    public static int about_return = 2132082689;

    public static int change_image_transform = 2132082690;

    private transition() {}
  }

  public static final class xml {
    public static int activity_home_scene = 2132148224;
    public static int activity_media_chooser_scene = 2132148225;
    public static int file_path = 2132148226;
    public static int frag_five_hr_pager_scene = 2132148227;
    public static int global_tracker = 2132148228;
    public static int goods_video_list_scene = 2132148229;
    public static int image_search_result_scene = 2132148230;
    public static int network_security_config = 2132148232;
    public static int search_five_hour_scene = 2132148234;
    public static int search_main_v3_scene = 2132148235;
    public static int shortcuts = 2132148236;

    private xml() {}
  }
}
