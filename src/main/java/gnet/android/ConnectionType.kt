/*
 * Kinds of network connection, with unknown and none as separate values.
 */
package gnet.android

enum class ConnectionType {
    CONNECTION_UNKNOWN,
    CONNECTION_ETHERNET,
    CONNECTION_WIFI,
    CONNECTION_2G,
    CONNECTION_3G,
    CONNECTION_4G,
    CONNECTION_NONE,
    CONNECTION_BLUETOOTH,
    CONNECTION_5G,
}
