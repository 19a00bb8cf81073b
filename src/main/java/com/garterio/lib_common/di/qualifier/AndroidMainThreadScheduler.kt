/*
 * Qualifier for the main-thread scheduler binding, kept at runtime so reflection can read it.
 */
package com.garterio.lib_common.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AndroidMainThreadScheduler
