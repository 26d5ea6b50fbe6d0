// Stand-in for the Tencent COS SDK: asks for an object's URL. The stand-in store serves objects
// unsigned, so the method and the sign time don't change the URL.
package com.tencent.cos.xml.model;

public class PresignedUrlRequest extends CosXmlRequest {
    public PresignedUrlRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }

    public void setRequestMethod(String method) {
    }

    public void setSignKeyTime(int seconds) {
    }
}
