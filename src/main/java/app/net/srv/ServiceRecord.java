package app.net.srv;

import org.minidns.dnslabel.DnsLabel;

/**
 * Holds the DNS labels of a service and its protocol.
 */
public class ServiceRecord {
    
    public final DnsLabel service;
    public final DnsLabel proto;

    /**
     * Both labels are stored exactly as given, with no checks.
     */
    public ServiceRecord(DnsLabel service, DnsLabel proto) {
        this.service = service;
        this.proto = proto;
    }
}
