// Stand-in for the Tencent COS SDK's transfer settings: the stand-in sends each object whole, so
// the slice sizes are accepted and not needed.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public Builder setDividsionForCopy(long bytes) {
            return this;
        }

        public Builder setDivisionForUpload(long bytes) {
            return this;
        }

        public Builder setSliceSizeForCopy(long bytes) {
            return this;
        }

        public Builder setSliceSizeForUpload(long bytes) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
