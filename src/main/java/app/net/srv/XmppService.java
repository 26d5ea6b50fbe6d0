package app.net.srv;

import org.minidns.dnslabel.DnsLabel;

/**
 * Defines XMPP service identifiers.
 * Service names use underscores internally but are converted to hyphens for DNS labels.
 */
public enum XmppService {
    
    xmpp_client,
    xmpp_server,
    xmpps_client,
    xmpps_server;

    public final DnsLabel dnsLabel;
    XmppService() {
        // For example, xmpps_client yields "_xmpps-client". "_" has no special meaning as a regex
        // here.
        this.dnsLabel = DnsLabel.from('_' + name().replaceAll("_", "-"));
    }
}
