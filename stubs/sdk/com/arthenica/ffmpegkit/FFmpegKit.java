// Stand-in for ffmpeg-kit's FFmpegKit. It runs one kind of command in plain Java: cutting a time
// range out of a PCM WAV file, as in "-i in.wav -ss 00:00:00 -to 00:00:15 out.wav" (also -t, -y
// and "-c copy"). Any other command, input or output format gets a failing return code.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegKit {
    private static final List<String> FLAGS = Arrays.asList("-y", "-n", "-vn", "-hide_banner", "-nostdin");
    private static final List<String> CODEC_OPTIONS = Arrays.asList("-c", "-c:a", "-codec", "-codec:a", "-acodec");

    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(command);
        run(session, parseArguments(command));
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        return start(new FFmpegSession(command), parseArguments(command), callback);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        return start(new FFmpegSession(String.join(" ", arguments)), Arrays.asList(arguments), callback);
    }

    private static FFmpegSession start(FFmpegSession session, List<String> args, FFmpegSessionCompleteCallback callback) {
        new Thread(() -> {
            run(session, args);
            if (callback != null) callback.apply(session);
        }, "ffmpeg-kit").start();
        return session;
    }

    private static void run(FFmpegSession session, List<String> args) {
        try {
            cut(args);
            session.complete(new ReturnCode(ReturnCode.SUCCESS), null);
        } catch (Exception e) {
            session.complete(new ReturnCode(1), String.valueOf(e));
        }
    }

    /** Splits a command line at spaces outside single or double quotes. */
    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0 && c == quote) {
                quote = 0;
            } else if (quote == 0 && (c == '"' || c == '\'')) {
                quote = c;
                if (current == null) current = new StringBuilder();
            } else if (quote == 0 && c == ' ') {
                if (current != null) args.add(current.toString());
                current = null;
            } else {
                if (current == null) current = new StringBuilder();
                current.append(c);
            }
        }
        if (current != null) args.add(current.toString());
        return args;
    }

    private static void cut(List<String> args) throws IOException {
        String input = null, output = null, ss = null, to = null, t = null;
        boolean ssBeforeInput = false, toBeforeInput = false;
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            if (FLAGS.contains(arg)) continue;
            if (!arg.startsWith("-")) {
                if (output != null) throw new IOException("more than one output: " + arg);
                output = arg;
                continue;
            }
            if (i + 1 >= args.size()) throw new IOException("missing value of " + arg);
            String value = args.get(++i);
            if (arg.equals("-i")) {
                if (input != null) throw new IOException("more than one input");
                input = value;
            } else if (arg.equals("-ss")) {
                ss = value;
                ssBeforeInput = input == null;
            } else if (arg.equals("-to")) {
                to = value;
                toBeforeInput = input == null;
            } else if (arg.equals("-t")) {
                t = value;
            } else if (!(CODEC_OPTIONS.contains(arg) && value.equals("copy"))) {
                throw new IOException("unsupported option " + arg + " " + value);
            }
        }
        if (input == null || output == null) throw new IOException("needs -i input and an output");
        if (!output.toLowerCase().endsWith(".wav")) throw new IOException("can only write WAV: " + output);
        double start = ss == null ? 0 : seconds(ss);
        double end = Double.MAX_VALUE;
        if (t != null) end = start + seconds(t);
        // An output -to after an input -ss counts from the cut's start, as in ffmpeg.
        if (to != null) end = Math.min(end, ssBeforeInput && !toBeforeInput ? start + seconds(to) : seconds(to));
        cutWav(input, output, start, end);
    }

    /** Parses [-][HH:]MM:SS[.fff] or plain seconds. */
    static double seconds(String time) throws IOException {
        try {
            boolean negative = time.startsWith("-");
            double total = 0;
            for (String part : (negative ? time.substring(1) : time).split(":", -1)) {
                total = total * 60 + Double.parseDouble(part);
            }
            return negative ? -total : total;
        } catch (NumberFormatException e) {
            throw new IOException("bad time " + time);
        }
    }

    private static void cutWav(String input, String output, double start, double end) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(input, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!new String(head, 0, 4, "US-ASCII").equals("RIFF") || !new String(head, 8, 4, "US-ASCII").equals("WAVE")) {
                throw new IOException("not a WAV file: " + input);
            }
            byte[] fmt = null;
            long dataOffset = -1, dataSize = 0;
            while (in.getFilePointer() + 8 <= in.length()) {
                byte[] chunk = new byte[8];
                in.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = le(chunk, 4, 4);
                if (id.equals("fmt ")) {
                    fmt = new byte[(int) size];
                    in.readFully(fmt);
                    in.skipBytes((int) (size & 1));
                } else if (id.equals("data")) {
                    dataOffset = in.getFilePointer();
                    dataSize = Math.min(size, in.length() - dataOffset);
                    break;
                } else {
                    in.seek(in.getFilePointer() + size + (size & 1));
                }
            }
            if (fmt == null || fmt.length < 16 || dataOffset < 0) throw new IOException("no fmt or data chunk");
            int format = (int) le(fmt, 0, 2);
            if (format != 1 && format != 3 && format != 0xFFFE) throw new IOException("not PCM: format " + format);
            long sampleRate = le(fmt, 4, 4);
            int blockAlign = (int) le(fmt, 12, 2);
            if (sampleRate <= 0 || blockAlign <= 0) throw new IOException("bad fmt chunk");
            long frames = dataSize / blockAlign;
            long first = Math.max(0, Math.round(Math.max(0, start) * sampleRate));
            long last = end >= frames / (double) sampleRate ? frames : Math.round(end * sampleRate);
            if (last <= first) throw new IOException("nothing to cut between " + start + " s and " + end + " s");
            long length = (last - first) * blockAlign;

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeBytes("RIFF");
            h.writeInt(Integer.reverseBytes((int) (4 + 8 + fmt.length + (fmt.length & 1) + 8 + length + (length & 1))));
            h.writeBytes("WAVEfmt ");
            h.writeInt(Integer.reverseBytes(fmt.length));
            h.write(fmt);
            if ((fmt.length & 1) != 0) h.write(0);
            h.writeBytes("data");
            h.writeInt(Integer.reverseBytes((int) length));
            try (OutputStream out = new FileOutputStream(output)) {
                header.writeTo(out);
                in.seek(dataOffset + first * blockAlign);
                byte[] buffer = new byte[64 * 1024];
                for (long left = length; left > 0; ) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) throw new IOException("input ended early");
                    out.write(buffer, 0, n);
                    left -= n;
                }
                if ((length & 1) != 0) out.write(0);
            }
        }
    }

    private static long le(byte[] b, int offset, int count) {
        long v = 0;
        for (int i = count - 1; i >= 0; i--) v = (v << 8) | (b[offset + i] & 0xFF);
        return v;
    }
}
