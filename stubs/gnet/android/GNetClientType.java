// Stand-in for gnet.android.GNetClientType (the gnet network library, which the registry does not
// serve): the engines that a gnet client can run on.
package gnet.android;

public enum GNetClientType {
    OK_HTTP,
    CRONET
}
