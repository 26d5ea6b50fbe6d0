// Stand-in for ffmpeg-kit's FFmpegSession: one command and, once it has run, its return code.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private volatile ReturnCode returnCode;

    void complete(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    /** Null while the command runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
