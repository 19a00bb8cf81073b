/*
 * Represents one JS-driven page. It sends lifecycle and layout events to the JS dispatcher on the
 * JS thread, turns the layout result into a PldBaseModel and paints it on the UI thread through
 * its AttachedFrameNode, and caches one module instance per module for ModuleInvoker. runOn is the
 * single switch between the JS handler, the main handler and the shared executor. destroy clears
 * the nav bar and bridges, queues the destroy event and drops the host from HostRegistry.
 */
package app.driver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.driver.ActivityLauncher.ResultCallback;
import com.lantatra.jsruntime.common.jsvalue.JSObject;
import com.lantatra.jsruntime.common.jsvalue.JSValue;
import com.lantatra.sdk.core.PLDJSVCDispatcher;
import com.lantatra.sdk.core.callback.AsyncResult;
import com.lantatra.sdk.core.context.PLDJSBundle;
import com.lantatra.sdk.utils.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面宿主：持有模块桥接、渲染器与线程调度
 */
public class PaladinHost {

    /**
     * Filled by putModel and read by getModel by id; nothing here clears it.
     */
    private final Map<String, PldBaseModel> models = new HashMap<>();//model缓存池

    /**
     * Keyed by ModuleInfo.getModuleName, which is the module's class name.
     */
    private final Map<String, HostComponent> bridges = new HashMap<>();//桥接对象的缓存池 仅存取某个host持有的HostComponent
    private final Context context;
    private final Handler mainHandler;//主线程handler
    private final Handler jsHandler;//JS线程handler

    private final ExecutorService executor;//后台线程池

    private final String jsName;
    private final String hostId;
    private PLDJSBundle bundle;

    private final AttachedFrameNode renderer;

    private final JsEngineManager bridgeConfig;//容器桥接管理对象
    private final ActivityLauncher listener;//权限请求等宿主回调接口

    private NavBar navBar;

    public PaladinHost(Context context, String jsName, String hostId, ActivityLauncher listener) {
        this.context = context;
        this.jsName = jsName;
        this.hostId = hostId;
        this.bridgeConfig = JsEngineProvider.getInstance().getEngine();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.jsHandler = this.bridgeConfig.getJsHandler();
        this.executor = AppContext.getInstance().getExecutor();
        this.renderer = new AttachedFrameNode(this);
        this.listener = listener;
    }

    public void notifyLoad() {
        dispatchEvent("dispatchOnLoad");
    }

    public void notifyAppear() {
        dispatchEvent("dispatchOnAppear");
    }

    public void notifyDisappear() {
        dispatchEvent("dispatchOnDisappear");
    }

    public void destroy() {
        setNavBar(null);
        bridges.clear();
        // Only queued on the JS thread; the lambda holds this host, so the event still runs after
        // the host leaves the registry, while ModuleInvoker can no longer find it by id.
        dispatchEvent("dispatchOnDestroy");
        HostRegistry.getInstance().removeHost(getHostId());
    }

    public void notifyFrameChanged(float width, float height) {
        JSONObject option;
        try {
            // The floats widen to doubles and JSONObject.put rejects NaN or infinite values, so
            // width 320 and height 640 give {"width":320.0,"height":640.0}, while a NaN width
            // lands in the catch with an empty option.
            option = new JSONObject().put("width", width).put("height", height);
        } catch (JSONException e) {
            option = new JSONObject();
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        // An empty option means the put failed, so no frame event is sent.
        if (option.length() > 0) {
            dispatchEventWithArgs("dispatchOnFrameChanged", option);
        }
    }

    /**
     * 根据id取出缓存起来的对象
     */
    public PldBaseModel getModel(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return models.get(id);
    }

    /**
     * 用于缓存model
     */
    public void putModel(String key, PldBaseModel value) {
        models.put(key, value);
    }

    public void invokeJs(final String name, final JSONObject option) {
        // Nothing is returned to the caller; exceptions are reported inside the callable.
        runOn(() -> {
            try {
                dispatchMethod(name, option);
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
                PldLog.error("pldHost", "invokePaladinMethod exception");
            }
            return null;
        }, ThreadMode.JS);
    }

    /**
     * The result is a fresh empty model when dispatch throws, and null for any event name other
     * than the layout one.
     */
    public AsyncResult<PldBaseModel> invokeJsForResult(final String name, final JSONObject option) {
        return runOn(() -> {
            try {
                return dispatchMethod(name, option);
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
                PldLog.error("pldHost", "invokePaladinMethod exception");
            }

            return new PldBaseModel();
        }, ThreadMode.JS);
    }

    public void checkPermissions(String[] permissions, ResultCallback<Map<String, Boolean>> callback) {
        this.listener.requestPermissions(permissions, callback);
    }

    private void dispatchEvent(String event) {
        dispatchEventWithArgs(event, null);
    }

    private void dispatchEventWithArgs(String event, JSONObject option) {
        invokeJs(event, option);
    }

    /**
     * UI posts to the main looper, JS to the engine's handler, and every other mode goes to the
     * executor.
     */
    public <T> AsyncResult<T> runOn(Callable<T> callable, ThreadMode executeMode) {
        switch (executeMode) {
            case JS:
                return AsyncCalls.callOnHandler(jsHandler, callable);
            case UI:
                return AsyncCalls.callOnHandler(mainHandler, callable);
            default:
                return AsyncCalls.callOnExecutor(executor, callable);
        }
    }

    private PldBaseModel dispatchMethod(String method, JSONObject option) {

        // Only these names reach the JS dispatcher; any other name returns null and dispatches
        // nothing.
        switch (method) {
            case "dispatchLayoutByNative":
                Tracker.INSTANCE.markStart("paladin_pmodel_time");
                JSValue pldModelValue = callDispatcher(method, option);
                Tracker.INSTANCE.markEnd("paladin_pmodel_time");

                PldBaseModel pldModel = new PldBaseModel();
                // A result that is not a JSObject, or fails to convert, leaves the empty
                // PldBaseModel as the answer.
                if (pldModelValue instanceof JSObject) {
                    try {
                        Tracker.INSTANCE.markStart("paladin_pmodel_to_native_model_time");
                        JSONObject resultObject = new JSONObject(((JSObject) pldModelValue).value());
                        pldModel = PldModelFactory.createFromJson(resultObject);
                        Tracker.INSTANCE.markEnd("paladin_pmodel_to_native_model_time");
                    } catch (Exception e) {
                        ErrorReporter.INSTANCE.reportThrowable(e);
                    }
                }

                return pldModel;
            case "dispatchOnLoad":
            case "dispatchOnAppear":
            case "dispatchOnDisappear":
            case "dispatchOnDestroy":
            case "dispatchOnFrameChanged":
            case "dispatchActionByNative":
                callDispatcher(method, option);
                return null;
        }
        return null;
    }

    private JSValue callDispatcher(String method, JSONObject option) {
        return PLDJSVCDispatcher.dispatch(this, method, option);
    }


    public HostComponent getBridge(ModuleInfo<HostComponent> info) {
        // Built lazily per page; only a non-null instance is cached, so a failed creation is tried
        // again on the next call.
        HostComponent bridge = bridges.get(info.getModuleName());
        if (bridge == null) {
            bridge = info.newBridge(this);
            if (bridge != null) {
                bridges.put(info.getModuleName(), bridge);
            }
        }

        return bridge;
    }

    public void requestLayout() {
        // Layout runs on the JS thread, and the callback paints the result with sync set, which
        // skips the painting timer.
        AsyncResult<PldBaseModel> result = invokeJsForResult("dispatchLayoutByNative", null);
        result.setCallback(new AsyncResult.Callback() {
            @Override
            public void onError(Throwable throwable) {
                PldLog.error("pldHost", "needLayout view by native error!!!");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(Object model) {
                onLayout((PldBaseModel) model);
            }

            public void onLayout(PldBaseModel model) {
                PldLog.error("pldHost", "pldModel: " + model.toString());
                applyModel(model, true);
            }
        });
    }

    public void applyModel(PldBaseModel model, boolean sync) {
        // Checked on the caller's thread before scheduling, so a wrong model throws at once rather
        // than on the UI thread.
        if (!(model instanceof ContainerViewModel)) {
            throw new IllegalArgumentException("the pldBaseModel in input.getHost is not PLDGroupViewModel");
        }
        runOn(() -> {
            // sync only decides whether painting is timed; both branches paint on the UI thread.
            if (sync) {
                renderer.paint(model);
            } else {
                Tracker.INSTANCE.markStart("paladin_model_painting_time");
                renderer.paint(model);
                Tracker.INSTANCE.markEnd("paladin_model_painting_time");
            }
            return null;
        }, ThreadMode.UI);
    }

    public Context getContext() {
        return context;
    }

    public AttachedFrameNode getRenderer() {
        return renderer;
    }

    public void setBundle(PLDJSBundle bundle) {
        this.bundle = bundle;
    }

    public PLDJSBundle getBundle() {
        return bundle;
    }

    public String getJsName() {
        return jsName;
    }

    public String getHostId() {
        return hostId;
    }

    public JsEngineManager getBridgeConfig() {
        return bridgeConfig;
    }

    public NavBar getNavBar() {
        return navBar;
    }


    /**
     * destroy passes null here.
     */
    public void setNavBar(NavBar navBar) {
        this.navBar = navBar;
    }
}
