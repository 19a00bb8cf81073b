/*
 * Starts a dedicated JS engine thread and prepares a script runtime on it. In order, it creates
 * the executor, registers the native functions scripts call, injects PLDEnvironment, evaluates
 * paladin-matrix.js, caches paladin-ui.js for require, publishes the bridge method table, then
 * notifies the listener. The registered functions cover logging, timers, module loading through
 * ScriptStore, bridge dispatch to ModuleInvoker, and text measurement. jsExecutor, jsHandler and
 * bridgeRegistry are set up by initEngine, and later steps and getters depend on them.
 */
package app.driver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lantatra.jsruntime.common.JSRuntimeException;
import com.lantatra.jsruntime.common.JavaFunction;
import com.lantatra.jsruntime.common.PLDNativeArray;
import com.lantatra.jsruntime.common.jsvalue.JSArray;
import com.lantatra.jsruntime.common.jsvalue.JSObject;
import com.lantatra.jsruntime.common.jsvalue.JSValue;
import com.lantatra.sdk.adapter.track.PLDJSExceptionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsEngineManager implements Handler.Callback {

    //callback of handler
    @Override
    public boolean handleMessage(Message msg) {
        // Returning false sends any Message through to the Handler's own handleMessage; only
        // posted Runnables do work on this handler.
        return false;
    }

    private HandlerThread engineThread;
    private Handler jsHandler;
    private ModuleRegistry bridgeRegistry;
    /**
     * Null until the init runnable reaches createJSExecutor, and it stays null if that constructor
     * throws; later steps and every registered function dereference it.
     */
    public JsEngineExecutor jsExecutor;

    /**
     * Returns as soon as the work is posted; the listener is called later on the engine thread.
     * The timing mark spans from this call to the end of the posted runnable, so it includes the
     * wait for the thread.
     */
    public void initEngine(EngineInit.InitListener initListener) {
        Tracker.INSTANCE.markStart("paladin_preInitJSEngine_time");

        // Created on the caller's thread before posting, so getBridgeRegistry is non-null once
        // this returns. Only the methods it holds when pushBridges runs are published to JS.
        bridgeRegistry = new ModuleRegistry();

        engineThread = new HandlerThread("JSEngineThread");
        engineThread.start();
        // Everything posted through jsHandler, including the nativeSetTimeout timers, runs on the
        // same looper that JsEngineExecutor checks against.
        jsHandler = new Handler(engineThread.getLooper(), this);

        // Order matters here. The executor must exist first, and native functions and
        // PLDEnvironment are in place before paladin-matrix.js is evaluated. The bridge table is
        // pushed only after the runtime scripts have loaded.
        jsHandler.post(() -> {
            createJSExecutor();
            registerNativeFunctions();
            injectEnvironment();
            loadMatrixRuntime();
            loadUiRuntime();
            pushBridges();

            //JS engine及包已加载完成
            Tracker.INSTANCE.markEnd("paladin_preInitJSEngine_time");
            if (initListener != null) {
                initListener.onInitFinished();
            }
            Log.i("PLDJSEngine", "PLDJSEngine init finished.");
        });
    }

    /**
     * Catches Throwable, so Errors as well as exceptions are reported instead of ending the engine
     * thread; jsExecutor then stays null.
     */
    private void createJSExecutor() {
        try {
            jsExecutor = new JsEngineExecutor(engineThread);
        } catch (Throwable e) {
            Log.e("PLDJSEngine", "init js executor error");
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * Collects app and device facts and creates them in JS as the key-value object PLDEnvironment.
     */
    private void injectEnvironment() {
        String appName = "";
        // Both start empty, so a failed package lookup still yields an environment object with
        // empty appName and appVersion.
        String appVersion = "";
        Context context = AppContext.getContext();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is a literal string rather than a resource.
            // getString(0) then throws, the catch reports it, and appName and appVersion both stay
            // empty because appVersion is assigned after this line.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }

        try {
            Map<String, Object> jsProperty = new HashMap<>();
            //app
            jsProperty.put("appId", AppContext.getInstance().getAppId());
            jsProperty.put("platform", "Android");
            jsProperty.put("runtimePattern", "Native");
            jsProperty.put("appName", appName);
            jsProperty.put("appVersion", appVersion);
            //system
            jsProperty.put("osVersion", Build.VERSION.RELEASE);
            jsProperty.put("deviceModel", Build.MODEL);
            // Screen sizes and safe-area insets go through px2dp, while scale is the raw density
            // value.
            jsProperty.put("deviceWidth", DisplayUtils.px2dp(DisplayUtils.getScreenWidth()));
            jsProperty.put("deviceHeight", DisplayUtils.px2dp(DisplayUtils.getScreenHeight()));
            jsProperty.put("scale", DisplayUtils.getDensity());
            //compilation
            jsProperty.put("isDebug", AppContext.getInstance().isDebug());
            jsProperty.put("flavor", AppContext.getInstance().getFlavor());
            //safearea
            jsProperty.put("safeAreaTop", DisplayUtils.px2dp(SafeAreaUtils.getSafeAreaTop(context)));
            jsProperty.put("safeAreaBottom", DisplayUtils.px2dp(SafeAreaUtils.getSafeAreaBottom(context)));

            // Serialized with toJson3. A failure in this block is tracked as an environment
            // exception as well as reported.
            jsExecutor.createObject("PLDEnvironment", JsonUtils.toJson3(jsProperty));
        } catch (Exception e) {
            String name = ExceptionUtils.getMessageOrEmpty(e);
            String stack = ExceptionUtils.getStackTraceString(e);
            Tracker.INSTANCE.reportException(PLDJSExceptionType.environment, name, stack);
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * Evaluated immediately. A failure is logged, reported and printed, but initialization
     * continues without the matrix runtime.
     */
    private void loadMatrixRuntime() {
        try {
            String matrixContent = DisplayUtils.readAssetFile("paladin-matrix.js");
            jsExecutor.evaluateScript(matrixContent);
        } catch (Exception e) {
            PldLog.error("PLDJSEngine", "init paladin-matrix runtime exception");
            ErrorReporter.INSTANCE.reportThrowable(e);
            e.printStackTrace();
        }
    }

    private void loadUiRuntime() {
        //paladin-ui.js 先放入缓存，由 nativeRequire 按需执行
        try {
            String uiContent = DisplayUtils.readAssetFile("paladin-ui.js");
            ScriptStore.getInstance().putScript("@pld/paladin", uiContent);
        } catch (Exception e) {
            PldLog.error("PLDJSEngine", "init paladin-ui runtime exception");
            e.printStackTrace();
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * java侧函数
     * js可以通过paladinLog(...args)等形式进行调用
     */
    private void registerNativeFunctions() {
        // All registrations share one try. An exception in one, such as a null jsExecutor, skips
        // every registration after it.
        try {
            /**
             * 函数:paladinLog
             */
            jsExecutor.registerFunction("paladinLog", new JavaFunction() {
                @Override
                public PLDNativeArray exec(JSArray args) {
                    // Only logs in debug mode; otherwise the function does nothing and returns
                    // null.
                    if (AppContext.getInstance().isDebug()) {
                        if (args == null) {
                            return null;
                        }

                        JSValue[] values = args.value();
                        if (values != null && values.length > 0) {
                            // Level defaults to "2" when only the message is passed.
                            String level = "2";
                            String content = values[0].toString();
                            if (values.length > 1) {
                                // The second argument is truncated to an int: 0 logs as error, 1
                                // as warn, anything else as info. For example, 1.7 becomes "1",
                                // which logs as warn.
                                level = String.valueOf(values[1].asNumber().value().intValue());
                                switch (level) {
                                    case "0":
                                        PldLog.error("PLDJSEngine", content);
                                        break;
                                    case "1":
                                        PldLog.warn("PLDJSEngine", content);
                                        break;
                                    default:
                                        PldLog.info("PLDJSEngine", content);
                                        break;
                                }
                            } else {
                                PldLog.info("PLDJSEngine", content);
                            }

                            // The level string is forwarded with the content, so "2" is sent even
                            // when JS gave only one argument.
                            BridgeMessage message = new BridgeMessage(content, level);
                            MessageBridge.INSTANCE.sendMessage(message);
                        }
                    }

                    return null;
                }
            });

            /**
             * 函数:nativeSetTimeout
             */
            jsExecutor.registerFunction("nativeSetTimeout", new JavaFunction() {
                @Override
                public PLDNativeArray exec(JSArray args) {
                    if (args != null && args.value() != null && args.value().length > 0) {
                        PldLog.debug("PLDJSEngine", "js call nativeSetTimeout: " + args.value()[0]);
                        // The first argument is the delay in milliseconds and becomes the
                        // CountDownTimer length. With the 1000 ms interval, onTick fires about
                        // once a second and only logs.
                        long timeout = args.value()[0].asNumber().value().longValue();
                        // The timer is constructed inside a post, so its internal handler binds to
                        // the engine thread's looper. onFinish then runs on the engine thread,
                        // which callFunction requires.
                        jsHandler.post(() -> new CountDownTimer(timeout, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                PldLog.debug("PLDJSEngine", "onTick");
                            }

                            @Override
                            public void onFinish() {
                                PldLog.debug("PLDJSEngine", "onFinish");
                                PLDNativeArray param = new PLDNativeArray(1);
                                // JS must pass the timer id as the second argument. It is read
                                // only when the timer finishes and passed as the single int to
                                // Paladin.callTimerCallback.
                                int callbackId = args.value()[1].asNumber().value().intValue();
                                param.putInt(callbackId);
                                //通过 Paladin.callTimerCallback 回调 js
                                try {
                                    jsExecutor.callFunction("callTimerCallback", param);
                                } catch (JSRuntimeException e) {
                                    ErrorReporter.INSTANCE.reportThrowable(e);
                                }
                            }
                        }.start());
                    }
                    // Returns null at once; the callback reaches JS later, when the timer
                    // finishes.
                    return null;
                }
            });

            /**
             * 函数:nativeRequire
             */
            jsExecutor.registerFunction("nativeRequire", new JavaFunction() {
                @Override
                public PLDNativeArray exec(JSArray args) {
                    PldLog.debug("PLDJSEngine", "current thread's name: " + Thread.currentThread().getName());

                    // Holds one boolean telling JS whether the module was evaluated. When the
                    // first argument is missing or not a string, the array is returned with no
                    // value put.
                    PLDNativeArray callbackParams = new PLDNativeArray(1);
                    if (args == null || args.value() == null) {
                        callbackParams.putBoolean(false);
                        return callbackParams;
                    }
                    JSValue[] jsValues = args.value();
                    if (jsValues == null || jsValues.length <= 0 || !jsValues[0].isString()) {
                        return callbackParams;
                    }

                    String moduleName = (String) jsValues[0].value();
                    PldLog.debug("PLDJSEngine", "js call nativeRequire: " + moduleName);

                    if (TextUtils.isEmpty(moduleName)) {
                        callbackParams.putBoolean(false);
                        return callbackParams;
                    }

                    //本地缓存
                    if (!ScriptStore.getInstance().contains(moduleName)) {
                        String fileName = ScriptStore.getInstance().lastSegment(moduleName);
                        if (fileName.length() > 0) {
                            String lazyScriptContent = DisplayUtils.readAssetFile(fileName);
                            ScriptStore.getInstance().putScript(moduleName, lazyScriptContent);
                        }
                    }

                    //构建模块脚本
                    String jsScript = buildModuleScript(moduleName);
                    if (!TextUtils.isEmpty(jsScript)) {
                        PldLog.debug("PLDJSEngine", String.format("PLDJSEngine: require module-%s, length-%s", moduleName, jsScript.length()));

                        //执行js代码
                        try {
                            jsExecutor.evaluateScript(jsScript);
                            callbackParams.putBoolean(true);
                        } catch (JSRuntimeException e) {
                            String name = ExceptionUtils.getMessageOrEmpty(e);
                            String stack = ExceptionUtils.getStackTraceString(e);
                            Tracker.INSTANCE.reportException(PLDJSExceptionType.ui, name, stack);
                            ErrorReporter.INSTANCE.reportThrowable(e);
                            callbackParams.putBoolean(false);
                        }
                    } else {
                        PldLog.error("PLDJSEngine", "jsScript is empty!!");
                        callbackParams.putBoolean(false);
                    }

                    return callbackParams;
                }
            });

            /**
             * 函数:nativeBridge
             */
            jsExecutor.registerFunction("nativeBridge", new JavaFunction() {
                @Override
                public PLDNativeArray exec(JSArray args) {
                    if (args == null || args.value() == null) {
                        return null;
                    }

                    JSValue[] jsValues = args.value();
                    // Arguments are positional: hostId, moduleName and methodName are required
                    // strings, the params object and callbackId are optional. callbackId falls
                    // back to "".
                    String hostId = (String) jsValues[0].value();
                    String moduleName = (String) jsValues[1].value();
                    String methodName = (String) jsValues[2].value();

                    JSObject bridgeParams = null;
                    if (args.value().length > 3) {
                        bridgeParams = (JSObject) jsValues[3];
                    }

                    String callbackId = "";
                    if (args.value().length > 4) {
                        callbackId = (String) jsValues[4].value();
                    }

                    PldLog.debug("PLDJSEngine", "nativeBridge invoked, hostId: " + hostId + ", moduleName: " + moduleName + ", methodName: " + methodName
                            + ", args:" + bridgeParams + ", callbackId:" + callbackId);

                    // The call is handed to ModuleInvoker with the raw JSObject params. JS gets
                    // null back from this call, so no result is returned synchronously.
                    ModuleInvoker.invokeMethodWithHostId(hostId, moduleName, methodName, bridgeParams, callbackId);

                    return null;
                }
            });

            /**
             * 函数:nativeSizeToFit
             */
            jsExecutor.registerFunction("nativeSizeToFit", new JavaFunction() {
                @Override
                public PLDNativeArray exec(JSArray args) {
                    if (args == null || args.value() == null || args.value().length <= 0) {
                        return null;
                    }

                    // The first argument's value is JSON text describing the text to measure. It
                    // is parsed into a JSONObject and passed to TextMeasurer.
                    JSObject props = args.value()[0].asObject();
                    JSONObject sizeJson = null;
                    try {
                        JSONObject content = new JSONObject(props.value());
                        sizeJson = TextMeasurer.measureText(content);
                    } catch (JSONException e) {
                        ErrorReporter.INSTANCE.reportThrowable(e);
                    }

                    // JS gets null when parsing fails or measurement returns null. Otherwise it
                    // gets a one-element array holding the size as a JS object.
                    PLDNativeArray result = null;
                    if (sizeJson != null) {
                        result = new PLDNativeArray(1);
                        result.putJSObject(new JSObject(sizeJson.toString()));
                    }
                    return result;
                }
            });

            /**
             * 函数:nativeSizeToFitList
             */
            jsExecutor.registerFunction("nativeSizeToFitList", new JavaFunction() {
                @Override
                public PLDNativeArray exec(JSArray args) {
                    if (args == null || args.value() == null || args.value().length <= 0) {
                        return null;
                    }

                    //本地计算的结果列表
                    JSONObject sizeCalculated = new JSONObject();

                    JSValue jsValue = args.value()[0];
                    if (jsValue.isObject()) {
                        try {
                            //js对象的值是一个数组的json
                            JSObject array = (JSObject) jsValue;
                            // The first argument's value must be the JSON text of an array of item
                            // objects. A non-object argument skips this block and returns an empty
                            // result object.
                            JSONArray items = new JSONArray(array.value());
                            for (int i = 0; i < items.length(); i++) {

                                JSONObject item = items.getJSONObject(i);
                                String key = item.optString("sizeKey");

                                JSONObject sizeJson = TextMeasurer.measureText(item);
                                sizeCalculated.put(key, sizeJson);

                            }
                        } catch (JSONException e) {
                            // A JSON error ends the loop, but sizes measured before it are kept
                            // and still returned.
                            ErrorReporter.INSTANCE.reportThrowable(e);
                        }
                    }

                    PLDNativeArray result = new PLDNativeArray(1);
                    result.putJSObject(new JSObject(sizeCalculated.toString()));
                    return result;
                }
            });
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * Wraps cached module source in a CommonJS-style function and registers what it exports. For
     * the module "a", the output reads Paladin.registerModule('a',(function(__module){return
     * (function(module,exports,require){ source ;return
     * module.exports;})(__module,__module.exports,Paladin.require)})({exports:{}})).
     */
    private static String buildModuleScript(String moduleName) {

        // An empty name, or a missing or empty cached script, returns "". nativeRequire reports ""
        // as failure.
        if (moduleName.length() == 0) {
            return "";
        }

        //本地缓存
        String script = ScriptStore.getInstance().getScript(moduleName);
        if (TextUtils.isEmpty(script)) {
            return "";
        }

        StringBuilder jsScript = new StringBuilder();
        //paladin
        jsScript.append(String.format("Paladin.registerModule('%s',", moduleName));
        // The source runs with module, exports and require bound to Paladin.require, and whatever
        // it leaves in module.exports is registered. Newlines and a semicolon around the source
        // keep a trailing line comment or missing semicolon from swallowing the closing code.
        jsScript.append("(function(__module){return (function(module,exports,require){");
        //moduleSource
        jsScript.append(String.format("\n%s;\n", script));
        //module.exports
        jsScript.append("return module.exports;})(__module,__module.exports,Paladin.require)})({exports:{}}))");

        return jsScript.toString();
    }

    public ModuleRegistry getBridgeRegistry() {
        return bridgeRegistry;
    }

    /**
     * Runs once during init, so bridge methods registered afterwards are not published. With no
     * methods, no __pld_bridges object is created at all.
     */
    private void pushBridges() {
        //向 js 注入已注册的 bridge 方法表
        Map<?, ?> methods = bridgeRegistry.getMethodNames();
        if (methods == null || methods.isEmpty()) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(methods);
            jsExecutor.createObject("__pld_bridges", jsonObject.toString());
        } catch (JSRuntimeException | NullPointerException e) {
            // NullPointerException is caught because jsExecutor can be null after a failed
            // createJSExecutor.
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * Null until initEngine has run. Posting to it schedules work on the engine thread.
     */
    public Handler getJsHandler() {
        return jsHandler;
    }
}
