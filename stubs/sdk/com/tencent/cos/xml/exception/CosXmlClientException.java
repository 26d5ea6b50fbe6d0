// Stand-in for the Tencent COS SDK: a transfer failure on this side (file, network, credentials).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
