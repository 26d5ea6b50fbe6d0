// Stand-in for Aliyun number-auth's one-click page settings. The stand-in device has no one-click
// login, so that page never shows: the settings are accepted and not kept.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        public Builder setStatusBarColor(int v0) { return this; }
        public Builder setLightColor(boolean v0) { return this; }
        public Builder setStatusBarUIFlag(int v0) { return this; }
        public Builder setPageBackgroundPath(String v0) { return this; }
        public Builder setUncheckedImgDrawable(Drawable v0) { return this; }
        public Builder setCheckedImgDrawable(Drawable v0) { return this; }
        public Builder setNumberColor(int v0) { return this; }
        public Builder setLogBtnTextColor(int v0) { return this; }
        public Builder setCheckBoxWidth(int v0) { return this; }
        public Builder setCheckBoxHeight(int v0) { return this; }
        public Builder setLogBtnHeight(int v0) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int v0) { return this; }
        public Builder setSloganTextSizeDp(int v0) { return this; }
        public Builder setLogBtnTextSizeDp(int v0) { return this; }
        public Builder setNumFieldOffsetY(int v0) { return this; }
        public Builder setSloganOffsetY(int v0) { return this; }
        public Builder setLogBtnOffsetY(int v0) { return this; }
        public Builder setLogBtnText(String v0) { return this; }
        public Builder setLogBtnBackgroundPath(String v0) { return this; }
        public Builder setNumberFieldOffsetX(int v0) { return this; }
        public Builder setPrivacyAlertBefore(String v0) { return this; }
        public Builder setPrivacyAlertEnd(String v0) { return this; }
        public Builder setPrivacyAlertBtnGrivaty(int[] v0) { return this; }
        public Builder setProtocolAction(String v0) { return this; }
        public Builder setPackageName(String v0) { return this; }
        public Builder setPrivacyTextSizeDp(int v0) { return this; }
        public Builder setPrivacyBefore(String v0) { return this; }
        public Builder setAppPrivacyOne(String v0, String v1) { return this; }
        public Builder setAppPrivacyTwo(String v0, String v1) { return this; }
        public Builder setVendorPrivacyPrefix(String v0) { return this; }
        public Builder setVendorPrivacySuffix(String v0) { return this; }
        public Builder setPrivacyOneColor(int v0) { return this; }
        public Builder setPrivacyTwoColor(int v0) { return this; }
        public Builder setPrivacyThreeColor(int v0) { return this; }
        public Builder setPrivacyOperatorColor(int v0) { return this; }
        public Builder setCheckBoxMarginTop(int v0) { return this; }
        public Builder setPrivacyAlertContentTextSize(int v0) { return this; }
        public Builder setPrivacyAlertContentBaseColor(int v0) { return this; }
        public Builder setPrivacyAlertOneColor(int v0) { return this; }
        public Builder setPrivacyAlertTwoColor(int v0) { return this; }
        public Builder setPrivacyAlertOperatorColor(int v0) { return this; }
        public Builder hiddenLoginText(boolean v0) { return this; }
        public Builder hiddenNumberCountry(boolean v0) { return this; }
        public Builder setPrivacyAlertTitleContent(String v0) { return this; }
        public Builder setPrivacyOffsetY(int v0) { return this; }
        public Builder setPrivacyAlertHeight(int v0) { return this; }
        public Builder setPrivacyAlertWidth(int v0) { return this; }
        public Builder setPrivacyAlertBtnTextSize(int v0) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int v0) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgPath(String v0) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean v0) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int v0) { return this; }
        public Builder setPrivacyAlertBtnVerticalMargin(int v0) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int v0) { return this; }
        public Builder setPrivacyAlertBtnContent(String v0) { return this; }
        public Builder setProtocolShakePath(String v0) { return this; }

        /**
         * build() returns a config that holds none of the values passed to the setters above,
         * whereas the Aliyun SDK's build() carries each setting into the config that the one-click
         * page reads.
         */
        public AuthUIConfig build() { return new AuthUIConfig(); }
    }
}
