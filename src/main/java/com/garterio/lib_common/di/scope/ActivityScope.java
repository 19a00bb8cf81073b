/*
 * Declares a runtime-retained javax.inject scope, so Dagger keeps one instance per component
 * carrying it.
 */
package com.garterio.lib_common.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@Documented
public @interface ActivityScope {
}
