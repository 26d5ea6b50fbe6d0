// Stand-in for ffmpeg-kit's FFmpegSession: one command and, once it has run, its return code and
// what went wrong.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final String command;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String command) {
        this.command = command;
    }

    void complete(ReturnCode returnCode, String failStackTrace) {
        this.returnCode = returnCode;
        this.failStackTrace = failStackTrace;
    }

    public String getCommand() {
        return command;
    }

    /** Null while the command runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
