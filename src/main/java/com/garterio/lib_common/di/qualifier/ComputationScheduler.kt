/*
 * Qualifier that separates the computation scheduler binding from other bindings of the same type.
 */
package com.garterio.lib_common.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ComputationScheduler
