package app.network;

/**
 * Retrofit base URLs of the data, account, config and payment APIs: all the one server of
 * AppConfig.SERVER_URL.
 */
public class ServerUrl {
    public static final String VIDEO_TRANSLATE_BASE_URL = AppConfig.SERVER_URL;
    public static final String USER_ACCOUNT_BASE_URL = AppConfig.SERVER_URL;
    public static final String PRODUCT_UPLOAD_BASE_URL = AppConfig.SERVER_URL;
    public static final String PAY_BASE_URL = AppConfig.SERVER_URL;
}
