package com.lantatra.jsruntime.common;

import com.lantatra.jsruntime.common.jsvalue.JSValue;

/**
 * Runs scripts in one JS context.
 */
public interface JSExecutor {
    void evaluateVoidScript(String script) throws JSRuntimeException;

    /** Calls the function name of the global object objectName with the given arguments. */
    JSValue callJavaScriptFunc(String objectName, String name, PLDNativeArray args) throws JSRuntimeException;

    /** Makes a global object objectName from JSON text. */
    void createKVObject(String objectName, String json) throws JSRuntimeException;

    void registerFunc(String name, JavaFunction function) throws JSRuntimeException;
}
