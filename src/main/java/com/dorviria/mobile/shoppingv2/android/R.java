package com.dorviria.mobile.shoppingv2.android;

public final class R {
    private R() {}

    public static final class anim {
        public static int ad_dialog_out             = 0x7f01000c;
        public static int book_trail_controlbar_in  = 0x7f01000d;
        public static int book_trail_controlbar_out = 0x7f01000e;
        public static int book_trail_title_in       = 0x7f01000f;
        public static int book_trail_title_out      = 0x7f010010;
        public static int dialog_slide_down         = 0x7f010021;
        public static int dialog_slide_in           = 0x7f010022;
        public static int dialog_slide_out          = 0x7f010023;
        public static int dialog_slide_up           = 0x7f010024;
        public static int enter_from_bottom         = 0x7f010025;
        public static int enter_from_left           = 0x7f010026;
        public static int enter_from_right          = 0x7f010027;
        public static int exit_to_left              = 0x7f010028;
        public static int exit_to_right             = 0x7f010029;
        public static int fade_in                   = 0x7f01002a;
        public static int fade_out                  = 0x7f01002b;
        public static int footer_in                 = 0x7f01002c;
        public static int footer_out                = 0x7f01002d;
        public static int goods_feature_fade_in     = 0x7f01002f;
        public static int goods_feature_fade_out    = 0x7f010030;
        public static int goods_feature_slide_down  = 0x7f010031;
        public static int goods_feature_slide_up    = 0x7f010032;
        public static int indicator_no_animator     = 0x7f010033;
        public static int launch_lottie_out         = 0x7f010034;
        public static int listview_in               = 0x7f010035;
        public static int listview_out              = 0x7f010036;
        public static int live_chatroom_push_anim   = 0x7f010037;
        public static int live_msg_prompt_anim      = 0x7f010038;
        public static int live_push_goods_anim      = 0x7f010039;
        public static int live_toast_anim           = 0x7f01003a;
        public static int popup_collapse            = 0x7f010043;
        public static int popup_expand              = 0x7f010044;
        public static int scale_in                  = 0x7f010045;
        public static int scale_out                 = 0x7f010046;
        public static int search_result_gone_top    = 0x7f010047;
        public static int search_result_show_top    = 0x7f010048;
        public static int shuttle_in                = 0x7f010049;
        public static int shuttle_out               = 0x7f01004a;
        public static int sidemenu_arrow_down       = 0x7f01004b;
        public static int sidemenu_arrow_up         = 0x7f01004c;
        public static int slide_down_selectbar      = 0x7f01004d;
        public static int slide_left_dialog         = 0x7f01004e;
        public static int slide_right_dialog        = 0x7f01004f;
        public static int slide_up_selectbar        = 0x7f010050;
        public static int sublist_fade_out          = 0x7f010051;
        public static int sublist_slide_down        = 0x7f010052;
        public static int sublist_slide_left_in     = 0x7f010053;
        public static int sublist_slide_left_out    = 0x7f010054;
        public static int sublist_slide_right_in    = 0x7f010055;
        public static int sublist_slide_right_out   = 0x7f010056;
        public static int sublist_slide_up          = 0x7f010057;
        public static int view_switch_in            = 0x7f010058;
        public static int view_switch_out           = 0x7f010059;

        private anim() {}
    }

    public static final class animator {
        public static int rotation180 = 0x7f020024;

        private animator() {}
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs      = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_dev  = 0x7f030002;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030003;
        public static int hot_sale_tabs                           = 0x7f030008;
        public static int item_title                              = 0x7f030009;
        public static int key_credit_card                         = 0x7f03000a;
        public static int key_etag                                = 0x7f03000b;
        public static int key_fuel_tax                            = 0x7f03000c;
        public static int key_parking_card                        = 0x7f03000d;
        public static int key_parking_kg                          = 0x7f03000e;
        public static int key_parking_return                      = 0x7f03000f;
        public static int key_school_fee                          = 0x7f030010;
        public static int key_tel                                 = 0x7f030011;
        public static int key_water                               = 0x7f030012;
        public static int live_suggest                            = 0x7f030013;
        public static int xiaoi_upload                            = 0x7f030014;

        private array() {}
    }

    public static final class attr {
        public static int collapsedLines                     = 0x7f04012a;
        public static int customMaxHeight                    = 0x7f04019e;
        public static int cornerRadius                       = 0x7f040189;
        public static int defaultAutoHideControllerUiWhenTouch = 0x7f0401aa;
        public static int defaultBroadcastStateMessage       = 0x7f0401ab;
        public static int defaultChannelName                 = 0x7f0401ac;
        public static int defaultContentSeekbar              = 0x7f0401ad;
        public static int defaultErrorMessage                = 0x7f0401af;
        public static int defaultLoadingProgressBar          = 0x7f0401b0;
        public static int defaultPause                       = 0x7f0401b2;
        public static int defaultPlay                        = 0x7f0401b3;
        public static int defaultReplay                      = 0x7f0401b5;
        public static int defaultSkipToNext                  = 0x7f0401b6;
        public static int defaultSkipToPrevious              = 0x7f0401b7;
        public static int defaultSummaryViewer               = 0x7f0401b9;
        public static int defaultSwitchQualityDialog         = 0x7f0401ba;
        public static int defaultSwitchQualityIcon           = 0x7f0401bb;
        public static int defaultWidget                      = 0x7f0401bc;
        public static int dragDismissDistance                = 0x7f0401d1;
        public static int dragDismissFraction                = 0x7f0401d2;
        public static int dragDismissScale                   = 0x7f0401d3;
        public static int dragElasticity                     = 0x7f0401d4;
        public static int ellipsizeTextColor                 = 0x7f0401f1;
        public static int expandedMaxHeight                  = 0x7f04020b;
        public static int liveExpandableTextView             = 0x7f04033f;
        public static int readLessText                       = 0x7f040446;
        public static int readMoreText                       = 0x7f040447;
        public static int roundedCorners                     = 0x7f040453;
        public static int thumbBackground                    = 0x7f040550;
        public static int thumbHeight                        = 0x7f040553;
        public static int thumbWidth                         = 0x7f04055a;
        public static int trackBackground                    = 0x7f040580;
        public static int trackHeight                        = 0x7f040585;
        public static int trackWidth                         = 0x7f040589;
        public static int underlineColor                     = 0x7f04059c;
        public static int underlineWidth                     = 0x7f04059d;

        private attr() {}
    }
}
