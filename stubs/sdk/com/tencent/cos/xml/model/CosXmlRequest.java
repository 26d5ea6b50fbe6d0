// Stand-in for the Tencent COS SDK: a request on one object of one bucket.
package com.tencent.cos.xml.model;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

/**
 * This is a plain class built directly from a bucket and a path, whereas the COS SDK's
 * CosXmlRequest is abstract and requests are made through its subclasses.
 */
public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;
    private CosXmlProgressListener progressListener;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }
}
