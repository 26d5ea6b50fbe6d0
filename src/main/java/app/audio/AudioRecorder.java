/*
 * Records microphone audio into a WAV file through one shared instance. init must run first to set
 * the output file and listener, since startRecord reads both. startRecord truncates the file,
 * reserves 44 header bytes, starts an AudioRecord and hands it to a capture thread. That thread
 * streams PCM to the file, posts a volume per buffer, and at the end seeks back to write the real
 * header, releases the recorder and posts stopRecord. The volatile recording flag is the only
 * state the caller and the capture thread share: stopRecord just clears it and the thread finishes
 * the file.
 */
package app.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) into a WAV file, reporting the start, the
 * volume and the end to its listener on the main thread. Recording stops on stopRecord() or when
 * the maximum duration is reached.
 */
public class AudioRecorder {

    public interface AudioRecordListener {
        /**
         * started: whether the microphone opened; path: the file being written.
         */
        void startRecord(boolean started, String path);

        /**
         * The level of the last buffer in dB (0 for silence, about 90 at full scale).
         */
        void listenVolume(double db);

        void stopRecord();

        void startBroad(boolean started);

        void broadFinish();
    }

    /**
     * All size arithmetic assumes 16-bit mono at this rate, so one second is 32000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final AudioRecorder INSTANCE = new AudioRecorder();

    /**
     * Every listener call is posted here, so the listener runs on the main thread even though
     * capture runs on its own thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File outFile;
    private AudioRecordListener listener;
    private int maxDurSeconds;
    /**
     * Set by startRecord and cleared by stopRecord or by the capture thread when it ends, so it
     * must be volatile for the loop to see the change.
     */
    private volatile boolean recording;
    /**
     * Kept after the capture ends so the next startRecord can join it before reusing the file.
     */
    private Thread captureThread;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, File outFile, AudioRecordListener listener) {
        this.outFile = outFile;
        this.listener = listener;
    }

    /**
     * 0 or less: no limit.
     */
    public void setMaxDurSeconds(int maxDurSeconds) {
        this.maxDurSeconds = maxDurSeconds;
    }

    @SuppressLint("MissingPermission")
    public void startRecord() {
        // A second start while recording does nothing and gives no callback.
        if (recording) {
            return;
        }
        // The listener is captured here so a later init cannot redirect this session's callbacks.
        AudioRecordListener l = listener;
        Thread previous = captureThread;
        if (previous != null) {
            try {
                // Waiting lets the previous capture write its header and close the file before it
                // is truncated and reopened below.
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                mainHandler.post(() -> l.startRecord(false, outFile.getAbsolutePath()));
                return;
            }
        }
        // The buffer is never smaller than 4096 bytes, even if the platform minimum is lower.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioRecord record = null;
        RandomAccessFile file = null;
        try {
            outFile.getParentFile().mkdirs();
            file = new RandomAccessFile(outFile, "rw");
            // Truncating first and writing 44 zero bytes leaves room for the header, which is
            // filled in only once the data length is known.
            file.setLength(0);
            file.write(new byte[44]);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
            // A start that throws nothing but does not reach the recording state is treated as a
            // failure.
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new IllegalStateException("microphone not available");
            }
        } catch (IOException | RuntimeException e) {
            if (record != null) {
                record.release();
            }
            close(file);
            mainHandler.post(() -> l.startRecord(false, outFile.getAbsolutePath()));
            return;
        }
        // The flag is set before the thread starts, so its loop condition holds on the first pass.
        recording = true;
        mainHandler.post(() -> l.startRecord(true, outFile.getAbsolutePath()));
        AudioRecord rec = record;
        RandomAccessFile out = file;
        captureThread = new Thread(() -> capture(rec, out, bufferSize, l), "AudioRecorder");
        captureThread.start();
    }

    public void stopRecord() {
        recording = false;
    }

    private void capture(AudioRecord record, RandomAccessFile out, int bufferSize, AudioRecordListener l) {
        // For example, 60 seconds gives 60 × 16000 × 2 = 1,920,000 bytes; zero or less gives no
        // limit.
        long maxBytes = maxDurSeconds > 0 ? (long) maxDurSeconds * SAMPLE_RATE * 2 : Long.MAX_VALUE;
        long dataBytes = 0;
        byte[] buf = new byte[bufferSize];
        try {
            while (recording && dataBytes < maxBytes) {
                // Capping the read length makes the last read stop exactly at the byte limit.
                int n = record.read(buf, 0, (int) Math.min(buf.length, maxBytes - dataBytes));
                // A negative count is an AudioRecord error code and ends the capture.
                if (n < 0) {
                    break;
                }
                try {
                    out.write(buf, 0, n);
                } catch (IOException e) {
                    break;
                }
                dataBytes += n;
                double db = volume(buf, n);
                mainHandler.post(() -> l.listenVolume(db));
            }
            // The header is rewritten with the real length even after a read or write error ends
            // the loop early.
            out.seek(0);
            out.write(wavHeader(dataBytes));
        } catch (IOException ignored) {
        } finally {
            // Clearing the flag here, including after a max-duration stop, lets a later
            // startRecord run again.
            recording = false;
            record.stop();
            record.release();
            close(out);
            mainHandler.post(l::stopRecord);
        }
    }

    /**
     * Returns 10·log10 of the mean square of the little-endian 16-bit samples. For example,
     * samples all at 32767 give about 10·log10(1.07e9) ≈ 90.3, and an all-zero buffer gives 0. A
     * trailing odd byte is ignored.
     */
    private static double volume(byte[] pcm, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            short s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += s * (double) s;
        }
        return samples == 0 || sum == 0 ? 0 : 10 * Math.log10(sum / samples);
    }

    private static byte[] wavHeader(long dataBytes) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size is the file length minus 8: 36 header bytes after it plus the data.
        putInt(h, 4, (int) (36 + dataBytes));
        put(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = 1; // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2; // block align
        h[34] = 16; // bits per sample
        put(h, 36, "data");
        putInt(h, 40, (int) dataBytes);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Writes v little-endian. For example, 16000 = 0x3E80 becomes 80 3E 00 00.
     */
    private static void putInt(byte[] h, int at, int v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void close(RandomAccessFile file) {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException ignored) {
        }
    }
}
