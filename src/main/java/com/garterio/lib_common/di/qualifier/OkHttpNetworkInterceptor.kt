/*
 * Qualifier for network-interceptor bindings, distinct from those tagged with the plain
 * interceptor qualifier.
 */
package com.garterio.lib_common.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class OkHttpNetworkInterceptor
