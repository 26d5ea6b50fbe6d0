package app.network;

import app.util.Logger;

import androidx.annotation.NonNull;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the HTTP log lines to the app's Logger.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(@NonNull String message) {
        Logger.log(message);
    }
}
