/*
 * Models the DNS-over-HTTPS setting as a closed set of choices: no DoH, or one of three modes that
 * each carry a service URL, service addresses and a blacklist of IP strings. BaseDohConfig lets
 * callers such as DohDns.lookup read those values without knowing the mode, which is kept only in
 * the concrete type. Each mode defines its own equality, hash and text form over the same three
 * values.
 */
package app.driver

import java.net.InetAddress
import okhttp3.HttpUrl

sealed interface DohConfig {
    object NoDohConfig : DohConfig
    sealed class BaseDohConfig : DohConfig {
        /**
         * This is nullable here, although every subclass overrides it as a non-null HttpUrl, so
         * code that holds only a BaseDohConfig must still handle null, as DohDns.lookup does.
         */
        abstract val serviceUrl: HttpUrl?
        abstract val serviceIps: List<InetAddress>
        abstract val ipBlackList: List<String>
    }
    class DohFirstConfig(
        override val serviceUrl: HttpUrl,
        override val serviceIps: List<InetAddress>,
        override val ipBlackList: List<String>
    ) : BaseDohConfig() {
        override fun toString(): String {
            return "DoHFirst(serviceUrl=$serviceUrl, serviceIp=$serviceIps, ipBlackList=$ipBlackList)"
        }
        override fun hashCode(): Int {
            // Folds the field hashes as 31*(31*url + ips) + blackList; with hashes 1, 2 and 3 that
            // gives 31*33 + 3 = 1026. It uses the same fields as equals, so equal configs hash
            // alike.
            var result = serviceUrl.hashCode()
            result = 31 * result + serviceIps.hashCode()
            result = 31 * result + ipBlackList.hashCode()
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check makes equality mode-specific: a LocalFirstConfig or OnlyDohConfig
            // with identical values is never equal to this one. Both lists compare element by
            // element, in order.
            if (other !is DohFirstConfig) return false
            if (serviceUrl != other.serviceUrl) return false
            if (serviceIps != other.serviceIps) return false
            if (ipBlackList != other.ipBlackList) return false
            return true
        }
    }
    class LocalFirstConfig(
        override val serviceUrl: HttpUrl,
        override val serviceIps: List<InetAddress>,
        override val ipBlackList: List<String>
    ) : BaseDohConfig() {
        override fun toString(): String {
            return "LocalFirst(serviceUrl=$serviceUrl, serviceIp=$serviceIps, ipBlackList=$ipBlackList)"
        }
        override fun hashCode(): Int {
            var result = serviceUrl.hashCode()
            result = 31 * result + serviceIps.hashCode()
            result = 31 * result + ipBlackList.hashCode()
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalFirstConfig) return false
            if (serviceUrl != other.serviceUrl) return false
            if (serviceIps != other.serviceIps) return false
            if (ipBlackList != other.ipBlackList) return false
            return true
        }
    }
    class OnlyDohConfig(
        override val serviceUrl: HttpUrl,
        override val serviceIps: List<InetAddress>,
        override val ipBlackList: List<String>
    ) : BaseDohConfig() {
        override fun toString(): String {
            return "OnlyDoH(serviceUrl=$serviceUrl, serviceIp=$serviceIps, ipBlackList=$ipBlackList)"
        }
        override fun hashCode(): Int {
            var result = serviceUrl.hashCode()
            result = 31 * result + serviceIps.hashCode()
            result = 31 * result + ipBlackList.hashCode()
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnlyDohConfig) return false
            if (serviceUrl != other.serviceUrl) return false
            if (serviceIps != other.serviceIps) return false
            if (ipBlackList != other.ipBlackList) return false
            return true
        }
    }
}
