/*
 * A FrameLayout that hosts a PaladinHost's rendered view and forwards the owning screen's
 * lifecycle and size to it. Construction registers the panel as an observer of its context when
 * that context is a LifecycleOwner. createHost builds a host through HostRegistry, loads it and
 * binds it, and resume, pause and destroy events then become appear, disappear and destroy notices
 * on the host. Size changes are sent as dp frames, and dispatchLayout asks the script side for a
 * layout model and applies it while the owner is resumed.
 */
package com.lantatra.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.lantatra.sdk.core.callback.AsyncResult;
import com.lantatra.sdk.core.context.PLDJSBundle;
import com.lantatra.sdk.utils.ThreadMode;

import java.util.Map;

import app.driver.ActivityLauncher;
import app.driver.ErrorReporter;
import app.driver.HostRegistry;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import app.driver.PaladinHost;
import app.driver.PldBaseModel;
import app.driver.DisplayUtils;
import app.driver.Tracker;

import org.json.JSONObject;
import java.util.HashMap;

public class PLDPanel extends FrameLayout implements LifecycleObserver {
    private LifecycleOwner lifecycleOwner = null;

    public PLDPanel(@NonNull Context context) {
        this(context, null);
    }

    public PLDPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PLDPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context ctx = getContext();
        if(ctx instanceof LifecycleOwner) {
            setLifecycleOwner((LifecycleOwner) ctx);
        }
    }

    /**
     * Moves the observer from any previous owner to the new one, so events are not received from
     * both. The owner in force is also the one createHost and dispatchLayout check for the resumed
     * state.
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        lifecycleOwner = owner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private PaladinHost pldHost = null;
    /**
     * The width and height are stored first because getOptions passes them to HostRegistry as the
     * "width" and "height" options. The host is then loaded and bound, and told it has appeared
     * only if the owner is already resumed, because any ON_RESUME delivered before this point
     * found no host.
     */
    public void createHost(float width, float height, PLDJSBundle jsBundleParams, String tag, Map<String, Object> snapshotData,ActivityLauncher launcher) {
        lastWidth = width;
        lastHeight = height;

        Tracker.INSTANCE.markStart("paladin_hostcreate_time");

        // 创建PaladinHost
        HostRegistry manager = HostRegistry.getInstance();
        PaladinHost host = manager.createHost(getContext(), jsBundleParams, tag, getOptions(), mapToJson(snapshotData),launcher);
        host.notifyLoad();
        bindHost(host);

        LifecycleOwner owner = lifecycleOwner;
        if (owner != null) {
            if(owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                host.notifyAppear();
            }
        }
    }

    /**
     * Also used directly to attach an existing host. If the view has already been measured, the
     * current size is converted from px to dp and sent at once; a panel whose measured sizes are
     * both zero waits for onSizeChanged instead.
     */
    public void bindHost(PaladinHost host) {
        this.pldHost = host;
        this.pldHost.getRenderer().attachView(this);

        // patch, 因为触发了onSizeChanged之后，pldHost为空，所以后续需要重新设置frame
        if (getMeasuredWidth() != 0 ||  getMeasuredHeight() != 0) {
            float wdp = DisplayUtils.px2dp(getMeasuredWidth());
            float hdp = DisplayUtils.px2dp(getMeasuredHeight());
            pldHost.notifyFrameChanged(wdp, hdp);
        }
    }

    /**
     * Null or empty maps give null rather than an empty object. A conversion failure is reported
     * through ErrorReporter and also gives null.
     */
    private JSONObject mapToJson(Map<String, Object> data) {
        if (data == null || data.size() <= 0) {
            return null;
        } else {
            try {
                return new JSONObject(data);
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
            }
        }
        return null;
    }

    /**
     * Last known size, -1 until createHost stores its arguments, and later replaced by the pixel
     * sizes seen in onSizeChanged.
     */
    private float lastWidth = -1f;
    private float lastHeight = -1f;
    private HashMap<String, Object> getOptions() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("width", lastWidth);
        options.put("height", lastHeight);
        return options;
    }

    public PaladinHost getPldHost() {
        return pldHost;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 回调给JS侧
         if (pldHost != null) {
             // The size is sent only while a host is bound and only when w or h differs from the
             // stored size. The new px size is converted with DisplayUtils.px2dp and then kept for
             // the next comparison.
             if (w != lastWidth || h != lastHeight) {
                 float wdp = DisplayUtils.px2dp(w);
                 float hdp = DisplayUtils.px2dp(h);
                 pldHost.notifyFrameChanged(wdp, hdp);

                 lastWidth = w;
                 lastHeight = h;
             }
         }
    }

    /**
     * Each lifecycle callback reads pldHost once into a local and does nothing before a host is
     * bound.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        PaladinHost host = pldHost;
        if (host != null) {
            host.notifyAppear();
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        PaladinHost host = pldHost;
        if (host != null) {
            host.notifyDisappear();
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        PaladinHost host = pldHost;
        if (host != null) {
            // Destroying the owner destroys the host, but the panel keeps its reference to it.
            host.destroy();
        }
    }

    /**
     * Requires a bound host, as pldHost is used without a null check. The model returned by the
     * script's "dispatchLayoutByNative" is applied only while the owner is at least resumed, and
     * the callback's onSuccess then runs on the UI thread. When there is no owner, or it is not
     * resumed, neither callback method is called. A failure passes the throwable's message to
     * onError.
     */
    public void dispatchLayout(DispatchCallback callback) {
        pldHost.invokeJsForResult("dispatchLayoutByNative", null)
                .subscribe(new AsyncResult.Callback<PldBaseModel>() {

            @Override
            public void onSuccess(PldBaseModel data) {
                if (lifecycleOwner != null) {
                    if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        pldHost.applyModel(data, false);
                        pldHost.runOn(() -> {
                            if(callback != null) {
                                callback.onSuccess();
                            }
                            return null;
                        }, ThreadMode.UI);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Result of dispatchLayout; onError receives the failure's message, which can be null.
     */
    public interface DispatchCallback {
        void onSuccess();
        void onError(String error);
    }
}
