package com.ellenia.post.mb.api;

import android.app.Activity;

import com.ellenia.post.mb.global_order.IMapOrderBusiness;
import com.ellenia.post.mb.global_order.MapOrderBusiness;

/**
 * Makes the map business that the given API type names, for one host screen and app source
 * (8 user, 9 driver).
 */
public final class MapBusinessFactory {

    private MapBusinessFactory() {
    }

    /**
     * The app source is carried by the business option given to init. Null for an API type that
     * no business implements.
     */
    public static <T> T createApi(Activity activity, int appSource, Class<T> apiClass) {
        if (apiClass == IMapOrderBusiness.class) {
            return apiClass.cast(new MapOrderBusiness(activity));
        }
        return null;
    }
}
