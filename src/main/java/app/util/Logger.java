/*
 * Logging entry point; log discards every message, so Logger.log calls print nothing.
 */
package app.util;

public class Logger {

    public static void log(String msg) {
    }
}
