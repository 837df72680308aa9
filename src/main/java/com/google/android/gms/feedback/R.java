package com.google.android.gms.feedback;

public final class R {

    public static final class attr {
        public static final int buttonSize = 2130772534;
        public static final int circleCrop = 2130772425;
        public static final int colorScheme = 2130772535;
        public static final int imageAspectRatio = 2130772424;
        public static final int imageAspectRatioAdjust = 2130772423;
        public static final int scopeUris = 2130772536;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131558988;
        public static final int common_google_signin_btn_text_dark_default = 2131558429;
        public static final int common_google_signin_btn_text_dark_disabled = 2131558430;
        public static final int common_google_signin_btn_text_dark_focused = 2131558431;
        public static final int common_google_signin_btn_text_dark_pressed = 2131558432;
        public static final int common_google_signin_btn_text_light = 2131558989;
        public static final int common_google_signin_btn_text_light_default = 2131558433;
        public static final int common_google_signin_btn_text_light_disabled = 2131558434;
        public static final int common_google_signin_btn_text_light_focused = 2131558435;
        public static final int common_google_signin_btn_text_light_pressed = 2131558436;
        public static final int common_google_signin_btn_tint = 2131558990;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837596;
        public static final int common_google_signin_btn_icon_dark = 2130837597;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837598;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837599;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837600;
        public static final int common_google_signin_btn_icon_disabled = 2130837601;
        public static final int common_google_signin_btn_icon_light = 2130837602;
        public static final int common_google_signin_btn_icon_light_focused = 2130837603;
        public static final int common_google_signin_btn_icon_light_normal = 2130837604;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837605;
        public static final int common_google_signin_btn_text_dark = 2130837606;
        public static final int common_google_signin_btn_text_dark_focused = 2130837607;
        public static final int common_google_signin_btn_text_dark_normal = 2130837608;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837609;
        public static final int common_google_signin_btn_text_disabled = 2130837610;
        public static final int common_google_signin_btn_text_light = 2130837611;
        public static final int common_google_signin_btn_text_light_focused = 2130837612;
        public static final int common_google_signin_btn_text_light_normal = 2130837613;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837614;
        public static final int googleg_disabled_color_18 = 2130837626;
        public static final int googleg_standard_color_18 = 2130837627;
    }

    public static final class id {
        public static final int adjust_height = 2131689588;
        public static final int adjust_width = 2131689589;
        public static final int auto = 2131689550;
        public static final int dark = 2131689602;
        public static final int icon_only = 2131689607;
        public static final int light = 2131689604;
        public static final int none = 2131689524;
        public static final int standard = 2131689605;
        public static final int wide = 2131689608;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131755018;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131820604;
        public static final int common_google_play_services_enable_text = 2131820605;
        public static final int common_google_play_services_enable_title = 2131820606;
        public static final int common_google_play_services_install_button = 2131820607;
        public static final int common_google_play_services_install_text = 2131820608;
        public static final int common_google_play_services_install_title = 2131820609;
        public static final int common_google_play_services_notification_channel_name = 2131820610;
        public static final int common_google_play_services_notification_ticker = 2131820611;
        public static final int common_google_play_services_unknown_issue = 2131820612;
        public static final int common_google_play_services_unsupported_text = 2131820613;
        public static final int common_google_play_services_update_button = 2131820614;
        public static final int common_google_play_services_update_text = 2131820615;
        public static final int common_google_play_services_update_title = 2131820616;
        public static final int common_google_play_services_updating_text = 2131820617;
        public static final int common_google_play_services_wear_update_text = 2131820618;
        public static final int common_open_on_phone = 2131820619;
        public static final int common_signin_button_text = 2131820620;
        public static final int common_signin_button_text_long = 2131820621;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{2130772423, 2130772424, 2130772425};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{2130772534, 2130772535, 2130772536};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
