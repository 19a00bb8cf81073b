/*
 * Custom scope for worker-level bindings, reused within one component carrying this scope.
 */
package com.garterio.lib_common.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class WorkerScope
