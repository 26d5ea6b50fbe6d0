// Stand-in for the Tencent COS SDK: download of an object into a local folder and file name.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.File;

public class GetObjectRequest extends CosXmlRequest {
    private final String savePath;
    private final String saveName;

    public GetObjectRequest(String bucket, String cosPath, String savePath, String saveName) {
        super(bucket, cosPath);
        this.savePath = savePath;
        this.saveName = saveName;
    }

    public File getDownloadFile() {
        return new File(savePath, saveName);
    }
}
