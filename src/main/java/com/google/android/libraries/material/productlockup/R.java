package com.google.android.libraries.material.productlockup;

public final class R
{
    public static final class attr
    {
        public static final int durationMillis  = 0x7f01007e;
        public static final int frameCount      = 0x7f01007d;
        public static final int logoSpriteDrawable = 0x7f01007c;
        public static final int minIntervalSeconds = 0x7f01007b;
        public static final int productLockupViewStyle = 0x7f010041;
        public static final int lockupSizingMode = 0x7f010218;
        public static final int logoColor = 0x7f010217;
        public static final int productNameTextColor = 0x7f010216;
    }

    public static final class color
    {
        public static final int google_black = 0x7f0d003a;
        public static final int google_blue50  = 0x7f0d003c;
        public static final int google_blue100 = 0x7f0d003b;
        public static final int google_blue500 = 0x7f0d003d;
        public static final int google_blue600 = 0x7f0d003e;
        public static final int google_blue700 = 0x7f0d003f;
        public static final int google_blue800 = 0x7f0d0040;
        public static final int google_blue900 = 0x7f0d0041;
        public static final int google_cyan100 = 0x7f0d0042;
        public static final int google_cyan50 = 0x7f0d0043;
        public static final int google_cyan500 = 0x7f0d0044;
        public static final int google_cyan600 = 0x7f0d0045;
        public static final int google_cyan700 = 0x7f0d0046;
        public static final int google_cyan800 = 0x7f0d0047;
        public static final int google_cyan900 = 0x7f0d0048;
        public static final int google_dark_blue50 = 0x7f0d004a;
        public static final int google_dark_blue100 = 0x7f0d0049;
        public static final int google_dark_blue500 = 0x7f0d004b;
        public static final int google_dark_blue600 = 0x7f0d004c;
        public static final int google_dark_blue700 = 0x7f0d004d;
        public static final int google_dark_blue800 = 0x7f0d004e;
        public static final int google_dark_blue900 = 0x7f0d004f;
        public static final int google_dark_green50 = 0x7f0d0051;
        public static final int google_dark_green100 = 0x7f0d0050;
        public static final int google_dark_green500 = 0x7f0d0052;
        public static final int google_dark_green600 = 0x7f0d0053;
        public static final int google_dark_green700 = 0x7f0d0054;
        public static final int google_dark_green800 = 0x7f0d0055;
        public static final int google_dark_green900 = 0x7f0d0056;
        public static final int google_dark_red50 = 0x7f0d0058;
        public static final int google_dark_red100 = 0x7f0d0057;
        public static final int google_dark_red500 = 0x7f0d0059;
        public static final int google_dark_red600 = 0x7f0d005a;
        public static final int google_dark_red700 = 0x7f0d005b;
        public static final int google_dark_red800 = 0x7f0d005c;
        public static final int google_dark_red900 = 0x7f0d005d;
        public static final int google_dark_yellow50 = 0x7f0d005f;
        public static final int google_dark_yellow100 = 0x7f0d005e;
        public static final int google_dark_yellow500 = 0x7f0d0060;
        public static final int google_dark_yellow600 = 0x7f0d0061;
        public static final int google_dark_yellow700 = 0x7f0d0062;
        public static final int google_dark_yellow800 = 0x7f0d0063;
        public static final int google_dark_yellow900 = 0x7f0d0064;
        public static final int google_divider = 0x7f0d0065;
        public static final int google_green50 = 0x7f0d0067;
        public static final int google_green100 = 0x7f0d0066;
        public static final int google_green500 = 0x7f0d0068;
        public static final int google_green600 = 0x7f0d0069;
        public static final int google_green700 = 0x7f0d006a;
        public static final int google_green800 = 0x7f0d006b;
        public static final int google_green900 = 0x7f0d006c;
        public static final int google_grey50 = 0x7f0d0071;
        public static final int google_grey100 = 0x7f0d006d;
        public static final int google_grey200 = 0x7f0d006e;
        public static final int google_grey300 = 0x7f0d006f;
        public static final int google_grey400 = 0x7f0d0070;
        public static final int google_grey500 = 0x7f0d0072;
        public static final int google_grey600 = 0x7f0d0073;
        public static final int google_grey700 = 0x7f0d0074;
        public static final int google_grey800 = 0x7f0d0075;
        public static final int google_grey900 = 0x7f0d0076;
        public static final int google_orange50 = 0x7f0d007d;
        public static final int google_orange100 = 0x7f0d007c;
        public static final int google_orange500 = 0x7f0d007e;
        public static final int google_orange700 = 0x7f0d007f;
        public static final int google_orange900 = 0x7f0d0080;
        public static final int google_pink50 = 0x7f0d0082;
        public static final int google_pink100 = 0x7f0d0081;
        public static final int google_pink500 = 0x7f0d0083;
        public static final int google_pink700 = 0x7f0d0084;
        public static final int google_pink900 = 0x7f0d0085;
        public static final int google_purple50 = 0x7f0d0087;
        public static final int google_purple100 = 0x7f0d0086;
        public static final int google_purple500 = 0x7f0d0088;
        public static final int google_purple700 = 0x7f0d0089;
        public static final int google_purple900 = 0x7f0d008a;
        public static final int google_red50 = 0x7f0d008c;
        public static final int google_red100 = 0x7f0d008b;
        public static final int google_red500 = 0x7f0d008d;
        public static final int google_red600 = 0x7f0d008e;
        public static final int google_red700 = 0x7f0d008f;
        public static final int google_red800 = 0x7f0d0090;
        public static final int google_red900 = 0x7f0d0091;
        public static final int google_scrim = 0x7f0d0092;
        public static final int google_snackbar_button = 0x7f0d0093;
        public static final int google_transparent = 0x7f0d0094;
        public static final int google_white = 0x7f0d0095;
        public static final int google_yellow50 = 0x7f0d0097;
        public static final int google_yellow100 = 0x7f0d0096;
        public static final int google_yellow500 = 0x7f0d0098;
        public static final int google_yellow600 = 0x7f0d0099;
        public static final int google_yellow700 = 0x7f0d009a;
        public static final int google_yellow800 = 0x7f0d009b;
        public static final int google_yellow900 = 0x7f0d009c;
    }

    public static final class id
    {
        public static final int auto  = 0x7f0f004e;
        public static final int dark  = 0x7f0f0082;
        public static final int grey  = 0x7f0f0083;
        public static final int light = 0x7f0f0084;
        public static final int normal = 0x7f0f0036;
        public static final int small = 0x7f0f0086;
        public static final int standard = 0x7f0f0085;
    }

    public static final class style
    {
        public static final int Widget_GoogleMaterial_AnimatableLogoView = 0x7f120243;
        public static final int Widget_GoogleMaterial_AnimatableProductLockupView = 0x7f120244;
        public static final int Widget_GoogleMaterial_ProductLockupView = 0x7f12025a;
        public static final int Widget_GoogleMaterial_ProductLockupView_Dark = 0x7f12025b;
    }

    public static final class styleable
    {
        public static final int[] AnimatableLogoView = {
                0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e
        };
        public static final int[] AnimatableProductLockupView = {
                0x7f01007b
        };
        public static final int[] ProductLockupView = {
                0x0101014f, 0x7f010216, 0x7f010217, 0x7f010218
        };
        public static final int AnimatableLogoView_minIntervalSeconds = 0x00000000;
        public static final int AnimatableLogoView_logoSpriteDrawable = 0x00000001;
        public static final int AnimatableLogoView_frameCount = 0x00000002;
        public static final int AnimatableLogoView_durationMillis = 0x00000003;
        public static final int AnimatableProductLockupView_minIntervalSeconds = 0x00000000;
        public static final int ProductLockupView_android_text = 0x00000000;
        public static final int ProductLockupView_productNameTextColor = 0x00000001;
        public static final int ProductLockupView_logoColor = 0x00000002;
        public static final int ProductLockupView_lockupSizingMode = 0x00000003;
    }
}
