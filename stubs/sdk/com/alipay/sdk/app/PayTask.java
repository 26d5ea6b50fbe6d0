// Stand-in for the Alipay SDK's PayTask: no cashier here, so every payment ends as cancelled
// (resultStatus "6001"), unless a test's own call to setTestResultStatus sets the next one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    /** Test hook, for a test's own call only: the result status of the next payV2. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : "6001";
        testResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", status.equals("6001") ? "cancelled" : "");
        return result;
    }
}
