package app.network;

/**
 * A source of request results. getData sends the request named by path, with args[0] as its
 * parameter map, and reports the answer to callback.
 */
public interface DataModel {
    void getData(String path, ResultCallback callback, Object... args);
}
