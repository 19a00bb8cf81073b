/*
 * Owns one QJSExecutor and confines its use to the HandlerThread given to the constructor. Each
 * public method first checks that the caller runs on that thread's looper, then forwards to the
 * executor, so all script and function work happens on one thread.
 */
package app.driver;

import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.lantatra.jsruntime.common.JSExecutor;
import com.lantatra.jsruntime.common.JSRuntimeException;
import com.lantatra.jsruntime.common.JavaFunction;
import com.lantatra.jsruntime.common.PLDNativeArray;
import com.lantatra.jsruntime.common.jsvalue.JSValue;
import com.lantatra.jsruntime.qjs.QJSExecutor;

public class JsEngineExecutor {

    private final HandlerThread thread;
    private final JSExecutor executor;

    /**
     * The executor itself is built on whatever thread calls the constructor; only the later calls
     * are thread-checked.
     */
    public JsEngineExecutor(HandlerThread thread) throws JSRuntimeException {
        this.thread = thread;

        Log.i("PLDJSExecutor", "init js executor, current js engine is qjs");
        executor = new QJSExecutor();
    }

    /**
     * Throws IllegalStateException on any thread other than the engine thread instead of touching
     * the executor.
     */
    private void checkOnEngineThread() {
        if (Looper.myLooper() != thread.getLooper()) {
            throw new IllegalStateException("current thread is not executeThread");
        }
    }

    public void evaluateScript(String script) throws JSRuntimeException {
        checkOnEngineThread();
        executor.evaluateVoidScript(script);
    }

    public JSValue callFunction(String name, PLDNativeArray nativeArray) throws JSRuntimeException {
        checkOnEngineThread();
        // Every call goes to a member of the JS object Paladin, so name must exist there, for
        // example callTimerCallback.
        return executor.callJavaScriptFunc("Paladin", name, nativeArray);
    }

    public void createObject(String objectName, String json) throws JSRuntimeException {
        checkOnEngineThread();
        executor.createKVObject(objectName, json);
    }

    public void registerFunction(String functionName, JavaFunction function) throws JSRuntimeException {
        checkOnEngineThread();
        executor.registerFunc(functionName, function);
    }
}
