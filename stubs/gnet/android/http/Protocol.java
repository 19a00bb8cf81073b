// Stand-in for gnet.android.http.Protocol (the gnet network library, which the registry does not
// serve): the protocol that a response came over.
package gnet.android.http;

public enum Protocol {
    HTTP1_0,
    HTTP1_1,
    HTTP2,
    QUIC_RFC_V1
}
