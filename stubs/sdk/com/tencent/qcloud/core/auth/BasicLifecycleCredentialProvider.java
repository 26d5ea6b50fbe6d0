// Stand-in for the Tencent Cloud core SDK: keeps the fetched credentials until they expire, then
// fetches new ones.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
