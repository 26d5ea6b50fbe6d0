// Stand-in for the Tencent Cloud core SDK: a failure on this side of the network.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
