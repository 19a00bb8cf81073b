package com.garterio.lib_common.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.DiScope;

/**
 * Runtime retention keeps the annotation visible to reflection, not only at compile time.
 */
@Retention(RetentionPolicy.RUNTIME)
@DiScope
@Documented
public @interface ActivityScope {
}
