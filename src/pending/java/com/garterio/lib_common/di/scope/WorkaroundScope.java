package com.garterio.lib_common.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.DiScope;

/**
 * Runtime retention lets this scope marker be read reflectively, like the other scopes.
 */
@Retention(RetentionPolicy.RUNTIME)
@DiScope
@Documented
public @interface WorkaroundScope {
}
