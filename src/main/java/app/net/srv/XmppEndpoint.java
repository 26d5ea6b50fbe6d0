package app.net.srv;

/**
 * XMPP client and server endpoints, each paired with its service and transport protocol.
 */
public enum XmppEndpoint {
    /**
     * Only the plain client and server services are paired here, and both use TCP.
     */
    xmpp_client(XmppService.xmpp_client, TransportProtocol.tcp),
    xmpp_server(XmppService.xmpp_server, TransportProtocol.tcp);

    public final XmppService service;
    public final TransportProtocol proto;

    XmppEndpoint(XmppService service, TransportProtocol proto) {
        this.service = service;
        this.proto = proto;
    }
}
