/*
 * Carries a call from JS to a native module method. It checks the host id, module name and method
 * name, finds the page's PaladinHost and the module's ModuleInfo, gets or creates that page's
 * module instance, looks up the method and its JsMethod annotation, then runs the reflective call
 * on the thread the annotation names. Each failed lookup logs and returns with no result sent
 * back; the callback's onError reports and logs any throwable delivered to it.
 */
package app.driver;

import android.text.TextUtils;

import com.lantatra.jsruntime.common.jsvalue.JSBoolean;
import com.lantatra.jsruntime.common.jsvalue.JSObject;
import com.lantatra.sdk.core.callback.AsyncResult;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 根据js下发的api方法字段 分配对应原生交互方法
 * js -> native
 */
public class ModuleInvoker {
    public static void invokeMethodWithHostId(String hostId, String alignName, String methodName,
                                              JSObject params, String callbackId) {
        // Rejects null or empty values before any lookup.
        if (TextUtils.isEmpty(hostId) || TextUtils.isEmpty(alignName) || TextUtils.isEmpty(methodName)) {
            PldLog.error("PLDModuleUtil", "PLDModuleUtil invokeMethodWithHostId args has null");
            return;
        }
        //根据每个页面对应自增id去寻找页面对象host 获取对象引用
        final PaladinHost host = HostRegistry.getInstance().getHost(hostId);
        if (host == null) {
            PldLog.error("PLDModuleUtil", "PLDModuleUtil invokeMethodWithHostId host has null");
            return;
        }
        //获取模块信息
        final JsEngineManager config = JsEngineProvider.getInstance().getEngine();
        ModuleInfo<HostComponent> alignInfo = config.getBridgeRegistry().getBridgeInfo(alignName);
        if (alignInfo == null) {
            PldLog.error("PLDModuleUtil", "can't acquire module info from PaladinRegistry");
            return;
        }
        //get bridge instance
        final HostComponent instance = host.getBridge(alignInfo);
        if (instance == null) {
            PldLog.error("PLDModuleUtil", String.format("Cannot obtain bridge instance:%s,method:%s", alignName, methodName));
            return;
        }
        //get method info
        final Method method = alignInfo.getMethod(methodName);
        if (method == null) {
            PldLog.error("PLDModuleUtil", String.format("Cannot find bridge method in class:%s,method:%s", alignName, methodName));
            return;
        }

        // Needed for the thread mode the call is run on.
        JsMethod methodAnnotation = method.getAnnotation(JsMethod.class);
        if (methodAnnotation == null) {
            PldLog.error("PLDModuleUtil", String.format("Cannot find PaladinMethod annotation in class:%s,method:%s", alignName, methodName));
            return;
        }

        AsyncResult<JSBoolean> result = host.runOn(() -> {
            //invoke
            Class<?>[] paramTypes = method.getParameterTypes();
            if (paramTypes.length == 0) {
                method.invoke(instance);
            } else if (paramTypes.length == 1) {
                method.invoke(instance, resolveArg(host, paramTypes[0], callbackId, params));
            } else {
                method.invoke(instance, resolveArg(host, paramTypes[0], callbackId, params),
                        resolveArg(host, paramTypes[1], callbackId, params));
            }
            // The true value only marks that the call ran; onResult ignores it.
            return new JSBoolean(true);
        }, methodAnnotation.threadMode());
        result.setCallback(new AsyncResult.Callback() {
            @Override
            public void onError(Throwable throwable) {
                ErrorReporter.INSTANCE.reportThrowable(throwable);
                PldLog.error("PLDModuleUtil", String.format("PLDModuleUtil callback error: %s", throwable.getMessage()));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object jsBoolean) {
                onResult((JSBoolean) jsBoolean);
            }

            public void onResult(JSBoolean jsBoolean) {
            }
        });
    }

    /**
     * For example, a method taking (JSONObject, JsCallbackSender) gets the parsed params first and
     * a new sender second. If params is null or its value is not valid JSON, the error is reported
     * and null is passed.
     */
    private static Object resolveArg(PaladinHost host, Class<?> type, String callbackId, JSObject params) {
        if (type == JsCallbackSender.class) {
            return new JsCallbackSender(host, callbackId);
        }
        try {
            return new JSONObject(params.value());
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        return null;
    }
}
