// Stand-in for the Tencent COS SDK's TransferManager: starts downloads through the service.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.GetObjectRequest;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLDownloadTask download(Context context, GetObjectRequest request) {
        return new COSXMLDownloadTask(service, request);
    }
}
