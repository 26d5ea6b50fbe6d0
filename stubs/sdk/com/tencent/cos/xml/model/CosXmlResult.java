// Stand-in for the Tencent COS SDK: the answer to a request, with the object's URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final int httpCode;
    public final String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }
}
