package app.span;

import android.content.Context;

import app.util.AppUtils;

/**
 * Opens the user (terms of service) agreement in the user's language.
 */
public class UserAgreementSpan extends UrlSpan {

    public UserAgreementSpan() {
        super("https://www.app.example/html/terms-");
    }

    @Override
    protected String getUrl(Context context) {
        return super.getUrl(context) + ("zh".equals(AppUtils.getSystemLanguage(context)) ? "zh" : "en") + ".html";
    }
}
