package app.driver

import javax.inject.Qualifier

/**
 * Qualifier for the [okhttp3.Dns] that resolves through DNS over HTTPS.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DohDnsResolver
