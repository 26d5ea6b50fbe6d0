package app.span;

/**
 * The privacy policy link of the phone one-click login page.
 */
public class PrivacySpan extends PrivacyPolicySpan {
}
