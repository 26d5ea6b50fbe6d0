// Stand-in for Aliyun fusion auth: the SDK's reports to the app.
package com.alicom.fusion.auth;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

public interface AlicomFusionAuthCallBack {
    AlicomFusionAuthToken onSDKTokenUpdate();

    void onSDKTokenAuthSuccess();

    void onSDKTokenAuthFailure(AlicomFusionAuthToken token, AlicomFusionEvent event);

    void onAuthEvent(AlicomFusionEvent event);

    void onVerifySuccess(String token, String nodeId, AlicomFusionEvent event);

    void onVerifyFailed(AlicomFusionEvent event, String nodeId);

    void onTemplateFinish(AlicomFusionEvent event);

    void onHalfWayVerifySuccess(String nodeId, String maskNumber, AlicomFusionEvent event, HalfWayVerifyResult result);

    String onGetPhoneNumberForVerification(String nodeId, AlicomFusionEvent event);

    void onVerifyInterrupt(AlicomFusionEvent event);
}
