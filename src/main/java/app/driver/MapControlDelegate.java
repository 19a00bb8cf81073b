/*
 * Answers the map library's configuration lookups by key. Three upload-related keys map to URLs
 * from AppUrlConfig, and any other key yields the caller's default.
 */
package app.driver;

import com.ellenia.post.map.common.IControlDelegate;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

import javax.inject.Inject;

public class MapControlDelegate implements IControlDelegate {
    @Inject
    public MapControlDelegate() {
    }

    @Override // com.ellenia.post.map.common.IControlDelegate
    public <T> T getControlConfig(String key, Class<T> type, T defValue) {
        try {
            // The hash narrows the key to a case and equals confirms the exact key, so an
            // unrelated key with a colliding hash falls through to defValue.
            switch (key.hashCode()) {
                case 431840639:
                    if (!key.equals("map_upload_batch")) {
                        break;
                    } else {
                        // The cast is unchecked and type is not consulted, so the URL comes back
                        // as whatever the call site treats as T.
                        return (T) AppUrlConfig.getInstance().getBatchLocationUrl();
                    }
                case 456328744:
                    if (!key.equals("map_upload_pre")) {
                        break;
                    } else {
                        return (T) AppUrlConfig.getInstance().getDloc3RuleUrlPrefix();
                    }
                case 1260856300:
                    if (key.equals("map_upload_base")) {
                        return (T) AppUrlConfig.getInstance().getMetaLocUrl3();
                    }
                    break;
            }
            return defValue;
        } catch (Exception e) {
            AppLoggerGlobalKt.getAppLogger().warn(e, String.format("getControlConfig Failed,error = %s", e.getMessage()));
            return defValue;
        }
    }
}
