// Stand-in for ffmpeg-kit's ReturnCode: the ffmpeg process's exit status, 0 for success.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == 0;
    }
}
