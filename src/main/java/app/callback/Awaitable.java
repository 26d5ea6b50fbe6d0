package app.callback;

import i.O_2;

public interface Awaitable<T> {
    interface AvailableCallback<T> {
        @r6.a_2
        void handle(Result<T> result);
    }

    /**
     * Registers the callback whose handle method receives the Result for T.
     */
    void whenAvailable(@O_2 AvailableCallback<T> availableCallback);
}
