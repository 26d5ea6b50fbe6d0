// Stand-in for ffmpeg-kit's FFmpegKit: hands the arguments it is given to the machine's `ffmpeg`
// (Debian's ffmpeg package) and reports that process's exit status as the session's return code;
// a failed run's ffmpeg output goes to standard error, as ffmpeg-kit logs it.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegKit {

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            run(session, arguments);
            if (callback != null) callback.apply(session);
        }, "ffmpeg-kit").start();
        return session;
    }

    private static void run(FFmpegSession session, String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(log);
            }
            int exit = process.waitFor();
            if (exit != 0) System.err.println("[ffmpeg-kit] " + command + " failed:\n" + log.toString(StandardCharsets.UTF_8));
            session.complete(new ReturnCode(exit));
        } catch (IOException e) {
            System.err.println("[ffmpeg-kit] " + e);
            session.complete(new ReturnCode(1));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            session.complete(new ReturnCode(255));
        }
    }
}
