// Stand-in for the Tencent Cloud core SDK: the request that a self signer signs before it is sent.
package com.tencent.qcloud.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class QCloudHttpRequest {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final String keyTime;

    public QCloudHttpRequest(String keyTime) {
        this.keyTime = keyTime;
    }

    /** The sign time fixed for this request, or null to take the credentials' own. */
    public String getKeyTime() {
        return keyTime;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void removeHeader(String name) {
        headers.remove(name);
    }

    public Map<String, String> headers() {
        return headers;
    }
}
