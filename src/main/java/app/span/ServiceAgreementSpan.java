package app.span;

/**
 * The service agreement link of the consent dialogs: the same terms page as UserAgreementSpan.
 */
public class ServiceAgreementSpan extends UserAgreementSpan {
}
