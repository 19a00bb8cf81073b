/*
 * Holds a host with expire time and ttl, each set only inside the class; equality and hashCode use
 * host alone, ignoring expireTime and ttl.
 */
package app.driver

class DnsHost {
    var host: String? = null
        private set
    var expireTime: Long = 0
        private set
    var ttl: Long = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return host == (other as DnsHost).host
    }

    override fun hashCode(): Int {
        return host!!.hashCode()
    }

    override fun toString(): String =
        "lrd(OOO0=$host, OOOO=$expireTime, OOOo=$ttl)"
}
