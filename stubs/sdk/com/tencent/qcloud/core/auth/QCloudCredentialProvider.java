// Stand-in for the Tencent Cloud core SDK: hands out the credentials that a request is sent with.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
