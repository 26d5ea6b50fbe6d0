// Stand-in for ffmpeg-kit: called with the finished session, off the main thread.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
