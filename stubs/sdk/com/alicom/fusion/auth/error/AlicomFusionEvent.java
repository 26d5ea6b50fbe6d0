// Stand-in for Aliyun fusion auth: an event or error code with its message.
package com.alicom.fusion.auth.error;

import java.util.Map;

public class AlicomFusionEvent {
    private final String errorCode;
    private final String errorMsg;

    public AlicomFusionEvent(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The carrier's own failure data; no carrier answers the stand-in. */
    public String getCarrierFailedResultData() {
        return null;
    }

    public Map<String, Object> getExtendData() {
        return null;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMsg;
    }
}
