package app.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalverex.ai.activity.WebViewActivity;

/**
 * A link in a text that opens its page in the app's web view. The caller colours it.
 */
public class UrlSpan extends ClickableSpan {

    private final String url;

    public UrlSpan(String url) {
        this.url = url;
    }

    /**
     * The page to open; the policy spans pick it by the language at tap time.
     */
    protected String getUrl(Context context) {
        return url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebViewActivity.newInstance(widget.getContext(), getUrl(widget.getContext()));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
