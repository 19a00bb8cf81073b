package com.ellenia.post.map.common;

import android.content.Context;

import java.util.Map;

/**
 * Where the map SDK sends its analytics events; the host app implements it.
 */
public interface IAnalyDelegate {

    void onMobClickEvent(Context context, String eventName);

    void onMobEventObject(String eventName, Map<String, Object> map);

    void reportSensorsData(String eventName, Map<String, Object> properties);
}
