// Stand-in for the Tencent COS SDK: told each state a transfer task enters.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
