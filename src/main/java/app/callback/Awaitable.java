/*
 * Declares a callback contract: whenAvailable takes a non-null AvailableCallback, whose handle
 * method receives a Firebase Provider of T.
 */
package app.callback;

import androidx.annotation.NonNull;

import com.google.firebase.annotations.DeferredApi;
import com.google.firebase.inject.Provider;

public interface Awaitable<T> {
    interface AvailableCallback<T> {
        @DeferredApi
        void handle(Provider<T> result);
    }

    void whenAvailable(@NonNull AvailableCallback<T> availableCallback);
}
