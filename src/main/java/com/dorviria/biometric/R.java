package com.dorviria.biometric;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099691;
        public static int dialog_blue = 2131099841;
        public static int purple_200 = 2131100857;
        public static int purple_500 = 2131100858;
        public static int purple_700 = 2131100859;
        public static int teal_200 = 2131100938;
        public static int teal_700 = 2131100939;
        public static int white = 2131100984;

        private color() {}
    }

    public static final class string {
        public static int app_name = 2131886135;
        public static int biometric_none_enrolled_ask_go_setting = 2131886170;
        public static int biometric_subtitle = 2131886175;
        public static int biometric_title = 2131886176;
        public static int cancel = 2131886230;
        public static int error_reach_limit_plz_try_later = 2131886462;
        public static int error_reach_limit_reopen_screen = 2131886463;
        public static int error_reach_limit_use_password_instead = 2131886464;
        public static int head_setting = 2131887252;
        public static int password_none_set_ask_go_setting = 2131887942;
        public static int unlock_subtitle = 2131888706;
        public static int unlock_title = 2131888707;

        private string() {}
    }

    public static final class style {
        public static int MoMoMaterialAlertDialogBody = 2131951970;
        public static int MoMoMaterialAlertDialogTheme = 2131951971;
        public static int MoMoMaterialAlertDialogTitle = 2131951972;

        private style() {}
    }
}
