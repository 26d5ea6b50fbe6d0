// Stand-in for ffmpeg-kit's ReturnCode: 0 is success, anything else a failure.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
