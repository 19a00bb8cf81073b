// Stand-in for the QuickJS executor (a native JS engine, which is not rebuilt here): there is no
// engine in this build, so every call fails with a JSRuntimeException, which the callers log.
package com.lantatra.jsruntime.qjs;

import com.lantatra.jsruntime.common.JSExecutor;
import com.lantatra.jsruntime.common.JSRuntimeException;
import com.lantatra.jsruntime.common.JavaFunction;
import com.lantatra.jsruntime.common.PLDNativeArray;
import com.lantatra.jsruntime.common.jsvalue.JSValue;

public class QJSExecutor implements JSExecutor {

    private static JSRuntimeException noEngine() {
        return new JSRuntimeException("QuickJS is not in this build");
    }

    @Override
    public void evaluateVoidScript(String script) throws JSRuntimeException {
        throw noEngine();
    }

    @Override
    public JSValue callJavaScriptFunc(String objectName, String name, PLDNativeArray args) throws JSRuntimeException {
        throw noEngine();
    }

    @Override
    public void createKVObject(String objectName, String json) throws JSRuntimeException {
        throw noEngine();
    }

    @Override
    public void registerFunc(String name, JavaFunction function) throws JSRuntimeException {
        throw noEngine();
    }
}
