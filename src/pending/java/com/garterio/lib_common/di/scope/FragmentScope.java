package com.garterio.lib_common.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.DiScope;

/**
 * Runtime retention keeps this scope marker readable through reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@DiScope
@Documented
public @interface FragmentScope {
}
