package app.driver

import gnet.android.GNetClientType

/** One GNet engine that ClientFactory registers: it builds that engine's client from the given settings. */
interface ClientProvider {
    fun createClient(options: HttpClient.Builder): HttpClient

    fun clientType(): GNetClientType
}
