package com.lantatra.jsruntime.common;

/**
 * A failure of the JS runtime: a script that does not run, a call it can't make.
 */
public class JSRuntimeException extends Exception {
    public JSRuntimeException(String message) {
        super(message);
    }
}
