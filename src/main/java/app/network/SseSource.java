/*
 * Reads a response body as server-sent events and emits the trimmed text after each "data:"
 * prefix. Reading stops at "[DONE]", at the end of the body or when the subscriber disposes; empty
 * payloads and other lines are skipped. A normal stop completes the Observable, an IOException
 * becomes onError, and the reader is closed in both cases.
 */
package app.network;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

public class SseSource {
    public static void readSseLines(ResponseBody body, ObservableEmitter<String> emitter)
            throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream()))) {
            String line;
            while ((line = reader.readLine()) != null && !emitter.isDisposed()) {
                if (line.startsWith("data:")) {
                    String data = line.substring(5).trim();
                    if ("[DONE]".equals(data)) {
                        break;
                    }
                    if (!data.isEmpty()) emitter.onNext(data);
                }
            }
            emitter.onComplete();
        } catch (IOException e) {
            emitter.onError(e);
        }
    }
    public static Observable<String> create(ResponseBody body) {
        return Observable.create(emitter -> readSseLines(body, emitter));
    }
}
