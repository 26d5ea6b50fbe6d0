package app.net.srv;

import org.minidns.dnslabel.DnsLabel;

/**
 * Defines transport protocols for service endpoints.
 * The protocol name prefixed with an underscore is used as the DNS label.
 */
public enum TransportProtocol {
    
    tcp,
    udp;

    public final DnsLabel dnsLabel;
    TransportProtocol() {
        // Renaming a constant changes its label. For example, tcp yields "_tcp".
        dnsLabel = DnsLabel.from('_' + name());
    }
}
