package app.driver

import android.content.Context
import java.net.Inet6Address
import java.net.InetAddress
import java.nio.charset.Charset

/**
 * What the Argus SDK needs to know about this app and device: its name, whether a device falls in
 * a metric's sample, how request bodies are read, and how sizes and addresses read.
 */
object AppIdentity {

    @Volatile
    private var appName: String? = null

    /** Reads the app's name once from the foundation SDK's application context. */
    fun init() {
        FoundationSdk.getAppInfo().applicationContext?.let { resolve(it) }
    }

    /** The app's label, or null when the package manager has none. */
    fun resolve(context: Context): String? {
        appName?.let { return it }
        val name = try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: RuntimeException) {
            null
        }
        appName = name
        return name
    }

    /**
     * A device is in a sample of rate percent when its key's bucket (0 to 99, fixed per key) is
     * below the rate: 0 or no rate samples nobody, 100 everybody.
     */
    fun isSampled(sampleKey: String, rate: Int?): Boolean {
        if (rate == null || rate <= 0) return false
        if (rate >= 100) return true
        return Math.floorMod(sampleKey.hashCode(), 100) < rate
    }

    fun defaultCharset(): Charset = Charsets.UTF_8

    fun formatBytes(bytes: Long): String = ByteFormatter.format(bytes)

    /** True only for a literal IPv6 address; host names are never looked up. */
    fun isIpv6(ip: String): Boolean {
        if (!ip.contains(':')) return false
        return try {
            InetAddress.getByName(ip) is Inet6Address
        } catch (e: Exception) {
            false
        }
    }
}
