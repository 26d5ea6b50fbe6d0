// Stand-in for the Tencent COS SDK: upload of a local file as an object.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class PutObjectRequest extends CosXmlRequest {
    private final String srcPath;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}
