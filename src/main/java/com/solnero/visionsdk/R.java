package com.solnero.visionsdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f06002b;

    public static int colorAccent = 0x7f060069;

    public static int colorPrimary = 0x7f06006b;

    public static int colorPrimaryDark = 0x7f06006c;

    public static int md_amber_100 = 0x7f060347;

    public static int md_amber_200 = 0x7f060348;

    public static int md_amber_300 = 0x7f060349;

    public static int md_amber_400 = 0x7f06034a;

    public static int md_amber_50 = 0x7f06034b;

    public static int md_amber_500 = 0x7f06034c;

    public static int md_amber_600 = 0x7f06034d;

    public static int md_amber_700 = 0x7f06034e;

    public static int md_amber_800 = 0x7f06034f;

    public static int md_amber_900 = 0x7f060350;

    public static int md_amber_A100 = 0x7f060351;

    public static int md_amber_A200 = 0x7f060352;

    public static int md_amber_A400 = 0x7f060353;

    public static int md_amber_A700 = 0x7f060354;

    public static int md_black_1000 = 0x7f060355;

    public static int md_blue_100 = 0x7f060356;

    public static int md_blue_200 = 0x7f060357;

    public static int md_blue_300 = 0x7f060358;

    public static int md_blue_400 = 0x7f060359;

    public static int md_blue_50 = 0x7f06035a;

    public static int md_blue_500 = 0x7f06035b;

    public static int md_blue_600 = 0x7f06035c;

    public static int md_blue_700 = 0x7f06035d;

    public static int md_blue_800 = 0x7f06035e;

    public static int md_blue_900 = 0x7f06035f;

    public static int md_blue_A100 = 0x7f060360;

    public static int md_blue_A200 = 0x7f060361;

    public static int md_blue_A400 = 0x7f060362;

    public static int md_blue_A700 = 0x7f060363;

    public static int md_blue_grey_100 = 0x7f060364;

    public static int md_blue_grey_200 = 0x7f060365;

    public static int md_blue_grey_300 = 0x7f060366;

    public static int md_blue_grey_400 = 0x7f060367;

    public static int md_blue_grey_50 = 0x7f060368;

    public static int md_blue_grey_500 = 0x7f060369;

    public static int md_blue_grey_600 = 0x7f06036a;

    public static int md_blue_grey_700 = 0x7f06036b;

    public static int md_blue_grey_800 = 0x7f06036c;

    public static int md_blue_grey_900 = 0x7f06036d;

    public static int md_brown_100 = 0x7f06036e;

    public static int md_brown_200 = 0x7f06036f;

    public static int md_brown_300 = 0x7f060370;

    public static int md_brown_400 = 0x7f060371;

    public static int md_brown_50 = 0x7f060372;

    public static int md_brown_500 = 0x7f060373;

    public static int md_brown_600 = 0x7f060374;

    public static int md_brown_700 = 0x7f060375;

    public static int md_brown_800 = 0x7f060376;

    public static int md_brown_900 = 0x7f060377;

    public static int md_cyan_100 = 0x7f060378;

    public static int md_cyan_200 = 0x7f060379;

    public static int md_cyan_300 = 0x7f06037a;

    public static int md_cyan_400 = 0x7f06037b;

    public static int md_cyan_50 = 0x7f06037c;

    public static int md_cyan_500 = 0x7f06037d;

    public static int md_cyan_600 = 0x7f06037e;

    public static int md_cyan_700 = 0x7f06037f;

    public static int md_cyan_800 = 0x7f060380;

    public static int md_cyan_900 = 0x7f060381;

    public static int md_cyan_A100 = 0x7f060382;

    public static int md_cyan_A200 = 0x7f060383;

    public static int md_cyan_A400 = 0x7f060384;

    public static int md_cyan_A700 = 0x7f060385;

    public static int md_deep_orange_100 = 0x7f060386;

    public static int md_deep_orange_200 = 0x7f060387;

    public static int md_deep_orange_300 = 0x7f060388;

    public static int md_deep_orange_400 = 0x7f060389;

    public static int md_deep_orange_50 = 0x7f06038a;

    public static int md_deep_orange_500 = 0x7f06038b;

    public static int md_deep_orange_600 = 0x7f06038c;

    public static int md_deep_orange_700 = 0x7f06038d;

    public static int md_deep_orange_800 = 0x7f06038e;

    public static int md_deep_orange_900 = 0x7f06038f;

    public static int md_deep_orange_A100 = 0x7f060390;

    public static int md_deep_orange_A200 = 0x7f060391;

    public static int md_deep_orange_A400 = 0x7f060392;

    public static int md_deep_orange_A700 = 0x7f060393;

    public static int md_deep_purple_100 = 0x7f060394;

    public static int md_deep_purple_200 = 0x7f060395;

    public static int md_deep_purple_300 = 0x7f060396;

    public static int md_deep_purple_400 = 0x7f060397;

    public static int md_deep_purple_50 = 0x7f060398;

    public static int md_deep_purple_500 = 0x7f060399;

    public static int md_deep_purple_600 = 0x7f06039a;

    public static int md_deep_purple_700 = 0x7f06039b;

    public static int md_deep_purple_800 = 0x7f06039c;

    public static int md_deep_purple_900 = 0x7f06039d;

    public static int md_deep_purple_A100 = 0x7f06039e;

    public static int md_deep_purple_A200 = 0x7f06039f;

    public static int md_deep_purple_A400 = 0x7f0603a0;

    public static int md_deep_purple_A700 = 0x7f0603a1;

    public static int md_green_100 = 0x7f0603a2;

    public static int md_green_200 = 0x7f0603a3;

    public static int md_green_300 = 0x7f0603a4;

    public static int md_green_400 = 0x7f0603a5;

    public static int md_green_50 = 0x7f0603a6;

    public static int md_green_500 = 0x7f0603a7;

    public static int md_green_600 = 0x7f0603a8;

    public static int md_green_700 = 0x7f0603a9;

    public static int md_green_800 = 0x7f0603aa;

    public static int md_green_900 = 0x7f0603ab;

    public static int md_green_A100 = 0x7f0603ac;

    public static int md_green_A200 = 0x7f0603ad;

    public static int md_green_A400 = 0x7f0603ae;

    public static int md_green_A700 = 0x7f0603af;

    public static int md_grey_100 = 0x7f0603b0;

    public static int md_grey_200 = 0x7f0603b1;

    public static int md_grey_300 = 0x7f0603b2;

    public static int md_grey_400 = 0x7f0603b3;

    public static int md_grey_50 = 0x7f0603b4;

    public static int md_grey_500 = 0x7f0603b5;

    public static int md_grey_600 = 0x7f0603b6;

    public static int md_grey_700 = 0x7f0603b7;

    public static int md_grey_800 = 0x7f0603b8;

    public static int md_grey_900 = 0x7f0603b9;

    public static int md_indigo_100 = 0x7f0603ba;

    public static int md_indigo_200 = 0x7f0603bb;

    public static int md_indigo_300 = 0x7f0603bc;

    public static int md_indigo_400 = 0x7f0603bd;

    public static int md_indigo_50 = 0x7f0603be;

    public static int md_indigo_500 = 0x7f0603bf;

    public static int md_indigo_600 = 0x7f0603c0;

    public static int md_indigo_700 = 0x7f0603c1;

    public static int md_indigo_800 = 0x7f0603c2;

    public static int md_indigo_900 = 0x7f0603c3;

    public static int md_indigo_A100 = 0x7f0603c4;

    public static int md_indigo_A200 = 0x7f0603c5;

    public static int md_indigo_A400 = 0x7f0603c6;

    public static int md_indigo_A700 = 0x7f0603c7;

    public static int md_light_blue_100 = 0x7f0603c8;

    public static int md_light_blue_200 = 0x7f0603c9;

    public static int md_light_blue_300 = 0x7f0603ca;

    public static int md_light_blue_400 = 0x7f0603cb;

    public static int md_light_blue_50 = 0x7f0603cc;

    public static int md_light_blue_500 = 0x7f0603cd;

    public static int md_light_blue_600 = 0x7f0603ce;

    public static int md_light_blue_700 = 0x7f0603cf;

    public static int md_light_blue_800 = 0x7f0603d0;

    public static int md_light_blue_900 = 0x7f0603d1;

    public static int md_light_blue_A100 = 0x7f0603d2;

    public static int md_light_blue_A200 = 0x7f0603d3;

    public static int md_light_blue_A400 = 0x7f0603d4;

    public static int md_light_blue_A700 = 0x7f0603d5;

    public static int md_light_green_100 = 0x7f0603d6;

    public static int md_light_green_200 = 0x7f0603d7;

    public static int md_light_green_300 = 0x7f0603d8;

    public static int md_light_green_400 = 0x7f0603d9;

    public static int md_light_green_50 = 0x7f0603da;

    public static int md_light_green_500 = 0x7f0603db;

    public static int md_light_green_600 = 0x7f0603dc;

    public static int md_light_green_700 = 0x7f0603dd;

    public static int md_light_green_800 = 0x7f0603de;

    public static int md_light_green_900 = 0x7f0603df;

    public static int md_light_green_A100 = 0x7f0603e0;

    public static int md_light_green_A200 = 0x7f0603e1;

    public static int md_light_green_A400 = 0x7f0603e2;

    public static int md_light_green_A700 = 0x7f0603e3;

    public static int md_lime_100 = 0x7f0603e4;

    public static int md_lime_200 = 0x7f0603e5;

    public static int md_lime_300 = 0x7f0603e6;

    public static int md_lime_400 = 0x7f0603e7;

    public static int md_lime_50 = 0x7f0603e8;

    public static int md_lime_500 = 0x7f0603e9;

    public static int md_lime_600 = 0x7f0603ea;

    public static int md_lime_700 = 0x7f0603eb;

    public static int md_lime_800 = 0x7f0603ec;

    public static int md_lime_900 = 0x7f0603ed;

    public static int md_lime_A100 = 0x7f0603ee;

    public static int md_lime_A200 = 0x7f0603ef;

    public static int md_lime_A400 = 0x7f0603f0;

    public static int md_lime_A700 = 0x7f0603f1;

    public static int md_orange_100 = 0x7f0603f2;

    public static int md_orange_200 = 0x7f0603f3;

    public static int md_orange_300 = 0x7f0603f4;

    public static int md_orange_400 = 0x7f0603f5;

    public static int md_orange_50 = 0x7f0603f6;

    public static int md_orange_500 = 0x7f0603f7;

    public static int md_orange_600 = 0x7f0603f8;

    public static int md_orange_700 = 0x7f0603f9;

    public static int md_orange_800 = 0x7f0603fa;

    public static int md_orange_900 = 0x7f0603fb;

    public static int md_orange_A100 = 0x7f0603fc;

    public static int md_orange_A200 = 0x7f0603fd;

    public static int md_orange_A400 = 0x7f0603fe;

    public static int md_orange_A700 = 0x7f0603ff;

    public static int md_pink_100 = 0x7f060400;

    public static int md_pink_200 = 0x7f060401;

    public static int md_pink_300 = 0x7f060402;

    public static int md_pink_400 = 0x7f060403;

    public static int md_pink_50 = 0x7f060404;

    public static int md_pink_500 = 0x7f060405;

    public static int md_pink_600 = 0x7f060406;

    public static int md_pink_700 = 0x7f060407;

    public static int md_pink_800 = 0x7f060408;

    public static int md_pink_900 = 0x7f060409;

    public static int md_pink_A100 = 0x7f06040a;

    public static int md_pink_A200 = 0x7f06040b;

    public static int md_pink_A400 = 0x7f06040c;

    public static int md_pink_A700 = 0x7f06040d;

    public static int md_purple_100 = 0x7f06040e;

    public static int md_purple_200 = 0x7f06040f;

    public static int md_purple_300 = 0x7f060410;

    public static int md_purple_400 = 0x7f060411;

    public static int md_purple_50 = 0x7f060412;

    public static int md_purple_500 = 0x7f060413;

    public static int md_purple_600 = 0x7f060414;

    public static int md_purple_700 = 0x7f060415;

    public static int md_purple_800 = 0x7f060416;

    public static int md_purple_900 = 0x7f060417;

    public static int md_purple_A100 = 0x7f060418;

    public static int md_purple_A200 = 0x7f060419;

    public static int md_purple_A400 = 0x7f06041a;

    public static int md_purple_A700 = 0x7f06041b;

    public static int md_red_100 = 0x7f06041c;

    public static int md_red_200 = 0x7f06041d;

    public static int md_red_300 = 0x7f06041e;

    public static int md_red_400 = 0x7f06041f;

    public static int md_red_50 = 0x7f060420;

    public static int md_red_500 = 0x7f060421;

    public static int md_red_600 = 0x7f060422;

    public static int md_red_700 = 0x7f060423;

    public static int md_red_800 = 0x7f060424;

    public static int md_red_900 = 0x7f060425;

    public static int md_red_A100 = 0x7f060426;

    public static int md_red_A200 = 0x7f060427;

    public static int md_red_A400 = 0x7f060428;

    public static int md_red_A700 = 0x7f060429;

    public static int md_teal_100 = 0x7f06042a;

    public static int md_teal_200 = 0x7f06042b;

    public static int md_teal_300 = 0x7f06042c;

    public static int md_teal_400 = 0x7f06042d;

    public static int md_teal_50 = 0x7f06042e;

    public static int md_teal_500 = 0x7f06042f;

    public static int md_teal_600 = 0x7f060430;

    public static int md_teal_700 = 0x7f060431;

    public static int md_teal_800 = 0x7f060432;

    public static int md_teal_900 = 0x7f060433;

    public static int md_teal_A100 = 0x7f060434;

    public static int md_teal_A200 = 0x7f060435;

    public static int md_teal_A400 = 0x7f060436;

    public static int md_teal_A700 = 0x7f060437;

    public static int md_white_1000 = 0x7f060438;

    public static int md_yellow_100 = 0x7f060439;

    public static int md_yellow_200 = 0x7f06043a;

    public static int md_yellow_300 = 0x7f06043b;

    public static int md_yellow_400 = 0x7f06043c;

    public static int md_yellow_50 = 0x7f06043d;

    public static int md_yellow_500 = 0x7f06043e;

    public static int md_yellow_600 = 0x7f06043f;

    public static int md_yellow_700 = 0x7f060440;

    public static int md_yellow_800 = 0x7f060441;

    public static int md_yellow_900 = 0x7f060442;

    public static int md_yellow_A100 = 0x7f060443;

    public static int md_yellow_A200 = 0x7f060444;

    public static int md_yellow_A400 = 0x7f060445;

    public static int md_yellow_A700 = 0x7f060446;

    public static int text = 0x7f06050f;

    public static int white = 0x7f060538;
  }

  public static final class drawable {
    private drawable() {}

    public static int cancel = 0x7f08024d;

    public static int capturer_lb = 0x7f08024e;

    public static int capturer_lt = 0x7f08024f;

    public static int capturer_rb = 0x7f080250;

    public static int capturer_rt = 0x7f080251;

    public static int circular = 0x7f080271;

    public static int circule_drawable = 0x7f080273;

    public static int progressbar = 0x7f08055d;

    public static int search_cancel = 0x7f080572;
  }

  public static final class layout {
    private layout() {}

    public static int activity_default_camera = 0x7f0c0027;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f120037;

    public static int camera_error = 0x7f120079;

    public static int cancel = 0x7f120096;

    public static int crop_hint = 0x7f120116;

    public static int identify = 0x7f12049a;

    public static int no_permission = 0x7f120664;

    public static int personal_icon_lost_picture = 0x7f120752;

    public static int personal_icon_wating = 0x7f120753;

    public static int request_permission = 0x7f120857;

    public static int request_storage_permission = 0x7f120858;

    public static int searching = 0x7f120913;
  }

  public static final class style {
    private style() {}

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f130272;

    public static int Theme_Transparent = 0x7f1302c7;
  }

  public static final class xml {
    private xml() {}

    public static int provider_paths = 0x7f160009;
  }
}
