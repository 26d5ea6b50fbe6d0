// Stand-in for the Tencent COS SDK: the states of a transfer task.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, COMPLETED, FAILED
}
