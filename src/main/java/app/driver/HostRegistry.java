/*
 * Keeps one process-wide table from generated host ids to PaladinHost pages. createHost builds a
 * host, gives it the bundle, binds it to the view-controller dispatcher and only then registers
 * it, so a lookup by id finds a host whose setup has finished. getHost and removeHost then find or
 * drop a page by that same id.
 */
package app.driver;

import android.content.Context;
import android.text.TextUtils;

import com.lantatra.sdk.core.PLDJSVCDispatcher;
import com.lantatra.sdk.core.context.PLDJSBundle;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import java.util.HashMap;

/**
 * host的注册表 可根据hostId获取对应页面的Host对象
 */
public class HostRegistry {

    private final static HostRegistry instance = new HostRegistry();
    /**
     * Shared by every host, so ids do not repeat within the process: the first host gets "host_1",
     * the next "host_2".
     */
    private final static AtomicInteger counter = new AtomicInteger();
    private final Map<String, PaladinHost> hosts = new ConcurrentHashMap<>();

    private HostRegistry() {
    }

    public static HostRegistry getInstance() {
        return instance;
    }

    public PaladinHost createHost(
            Context context,
            PLDJSBundle bundle,
            String pageId,
            HashMap<String, Object> routeCache,
            JSONObject initialSettings,
            ActivityLauncher listener) {
        String hostId = "host_" + counter.incrementAndGet();
        PaladinHost host = new PaladinHost(context, bundle.getJsName(), hostId, listener);
        host.setBundle(bundle);

        bindDispatcher(host, pageId, routeCache, initialSettings);

        registerHost(hostId, host);
        return host;
    }

    private void bindDispatcher(PaladinHost paladinHost, String pageId, HashMap<String, Object> routeCache, JSONObject nativeState) {
        PLDJSVCDispatcher.bind(paladinHost, pageId, routeCache, nativeState);
    }

    /**
     * 保存该页的hostId
     * 每个页面都有一个自增的唯一标识hostId
     */
    private void registerHost(String id, PaladinHost host) {
        // TextUtils.isEmpty also covers null, which a ConcurrentHashMap cannot take as a key.
        if (!TextUtils.isEmpty(id)) {
            hosts.put(id, host);
        }
    }

    public PaladinHost getHost(String id) {
        // Null and empty ids give null instead of reaching the map; an unknown id also gives null.
        return TextUtils.isEmpty(id) ? null : hosts.get(id);
    }

    public void removeHost(String id) {
        if (!StringUtils.isEmpty(id)) {
            hosts.remove(id);
        }
    }
}
