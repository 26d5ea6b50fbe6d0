// Stand-in for the Tencent COS SDK's service settings: only the timeouts are used, as every
// object lives on this project's server (see CosXmlService).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final int connectionTimeout;
    final int socketTimeout;

    CosXmlServiceConfig(Builder b) {
        connectionTimeout = b.connectionTimeout;
        socketTimeout = b.socketTimeout;
    }

    public static class Builder {
        private int connectionTimeout = 15000;
        private int socketTimeout = 30000;

        public Builder setRegion(String region) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public Builder enableQuic(boolean quic) {
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            socketTimeout = millis;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
