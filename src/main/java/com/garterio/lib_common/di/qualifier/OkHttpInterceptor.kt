/*
 * Qualifier that keeps interceptor bindings tagged with it apart from network-interceptor ones.
 */
package com.garterio.lib_common.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class OkHttpInterceptor
