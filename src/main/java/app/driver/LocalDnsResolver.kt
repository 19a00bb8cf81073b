package app.driver

import javax.inject.Qualifier

/**
 * Qualifier for the [okhttp3.Dns] that resolves through the device's own DNS.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class LocalDnsResolver
