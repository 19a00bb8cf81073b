/*
 * Defines another runtime-retained javax.inject scope that Dagger honours for components and
 * bindings annotated with it.
 */
package com.garterio.lib_common.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@Documented
public @interface WorkaroundScope {
}
