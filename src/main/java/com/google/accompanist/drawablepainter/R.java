package com.google.accompanist.drawablepainter;

public final class R {
    private R() {
    }

    public static final class id {
        public static int accessibility_custom_action_0 = 2131296282;
        public static int accessibility_custom_action_1 = 2131296283;
        public static int accessibility_custom_action_10 = 2131296284;
        public static int accessibility_custom_action_11 = 2131296285;
        public static int accessibility_custom_action_12 = 2131296286;
        public static int accessibility_custom_action_13 = 2131296287;
        public static int accessibility_custom_action_14 = 2131296288;
        public static int accessibility_custom_action_15 = 2131296289;
        public static int accessibility_custom_action_16 = 2131296290;
        public static int accessibility_custom_action_17 = 2131296291;
        public static int accessibility_custom_action_18 = 2131296292;
        public static int accessibility_custom_action_19 = 2131296293;
        public static int accessibility_custom_action_2 = 2131296294;
        public static int accessibility_custom_action_20 = 2131296295;
        public static int accessibility_custom_action_21 = 2131296296;
        public static int accessibility_custom_action_22 = 2131296297;
        public static int accessibility_custom_action_23 = 2131296298;
        public static int accessibility_custom_action_24 = 2131296299;
        public static int accessibility_custom_action_25 = 2131296300;
        public static int accessibility_custom_action_26 = 2131296301;
        public static int accessibility_custom_action_27 = 2131296302;
        public static int accessibility_custom_action_28 = 2131296303;
        public static int accessibility_custom_action_29 = 2131296304;
        public static int accessibility_custom_action_3 = 2131296305;
        public static int accessibility_custom_action_30 = 2131296306;
        public static int accessibility_custom_action_31 = 2131296307;
        public static int accessibility_custom_action_4 = 2131296308;
        public static int accessibility_custom_action_5 = 2131296309;
        public static int accessibility_custom_action_6 = 2131296310;
        public static int accessibility_custom_action_7 = 2131296311;
        public static int accessibility_custom_action_8 = 2131296312;
        public static int accessibility_custom_action_9 = 2131296313;
        public static int androidx_compose_ui_view_composition_context = 2131296432;
        public static int compose_view_saveable_id_tag = 2131296915;
        public static int consume_window_insets_tag = 2131296941;
        public static int hide_in_inspector_tag = 2131297422;
        public static int inspection_slot_table_set = 2131297698;
        public static int wrapped_composition_tag = 2131300034;

        private id() {
        }
    }

    public static final class string {
        public static int close_drawer = 2131886272;
        public static int close_sheet = 2131886273;
        public static int default_error_message = 2131886360;
        public static int default_popup_window_title = 2131886362;
        public static int dropdown_menu = 2131886396;
        public static int in_progress = 2131887263;
        public static int indeterminate = 2131887265;
        public static int navigation_menu = 2131887712;
        public static int not_selected = 2131887720;
        public static int off = 2131887726;
        public static int on = 2131887728;
        public static int range_end = 2131887997;
        public static int range_start = 2131887998;
        public static int selected = 2131888413;
        public static int switch_role = 2131888509;
        public static int tab = 2131888513;
        public static int template_percent = 2131888539;

        private string() {
        }
    }

    public static final class color {
        public static int vector_tint_color = 2131100969;
        public static int vector_tint_theme_color = 2131100970;

        private color() {
        }
    }

    public static final class style {
        public static int DialogWindowTheme = 2131951909;
        public static int FloatingDialogTheme = 2131951920;
        public static int FloatingDialogWindowTheme = 2131951921;

        private style() {
        }
    }
}
