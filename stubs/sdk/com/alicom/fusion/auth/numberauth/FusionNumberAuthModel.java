// Stand-in for Aliyun fusion auth: the one-click page's settings. The stand-in device has no
// one-click login, so that page never shows and the SDK never hands this model out.
package com.alicom.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;

public class FusionNumberAuthModel {
    private final AuthUIConfig.Builder builder = new AuthUIConfig.Builder();

    public AuthUIConfig.Builder getBuilder() {
        return builder;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addPrivacyRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void otherPhoneLogin() {
    }
}
