package app.network;

/**
 * Addresses and keys of the app's services. Every base URL is the one server named by the system
 * property jalverex.server (a base URL ending in "/"), so runs and tests point the app at a
 * server on this machine.
 */
public class AppConfig {
    public static final String SERVER_URL = System.getProperty("jalverex.server", "http://127.0.0.1:8080/");

    public static final String VIDEO_TRANSLATE_BASE_URL = SERVER_URL;
    public static final String HTTP_LOG_BASE_URL = SERVER_URL;
    public static final String SHARE_URL = SERVER_URL;

    // analytics log: tag and signing key (placeholders, no real secret)
    public static final String HTTP_LOG_TAG = "jalverex-ai";
    public static final String HTTP_LOG_SECRET_KEY = "YOUR_LOG_SECRET";

    // object storage (COS) region and bucket of the uploads
    public static final String DEFAULT_REGION = "ap-local";
    public static final String JALVEREX_VIDEO_BUCKET_NAME = "jalverex-video";
}
