package app.span;

import android.content.Context;

import app.util.AppUtils;

/**
 * Opens the privacy policy in the user's language (Chinese for "zh", else English).
 */
public class PrivacyPolicySpan extends UrlSpan {

    public PrivacyPolicySpan() {
        super("https://www.app.example/html/privacy-");
    }

    @Override
    protected String getUrl(Context context) {
        return super.getUrl(context) + ("zh".equals(AppUtils.getSystemLanguage(context)) ? "zh" : "en") + ".html";
    }
}
