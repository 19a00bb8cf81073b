/*
 * Forwards analytics events to one listener supplied from outside, through a lazily created
 * singleton shared by the whole process. Both send methods drop the event when the scene name is
 * empty. Otherwise they put the scene name into the attribute map and pass the event on under the
 * DATA_REPORTER name. If no listener has been set, events are discarded without notice.
 */
package com.ellenia.maplib.uploader;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HllUploadAnalyManager {
    /**
     * Volatile, so the double-checked locking in getInstance publishes only a fully constructed
     * instance to other threads.
     */
    private static volatile HllUploadAnalyManager instance = null;
    private HllUploadAnalyListener mUploadAnalyListener;

    public static final String DATA_REPORTER = "data_reporter";

    public static final String DR_REPORT_TRIGGER = "dr_report_trigger";
    public static final String DR_REPORT_SUCCESS = "dr_report_success";
    public static final String DR_REPORT_FAILURE = "dr_report_failure";

    public static final String DR_DB_ACTION = "dr_db_action";


    public static HllUploadAnalyManager getInstance() {
        if (instance == null) {
            synchronized (HllUploadAnalyManager.class) {
                if (instance == null) {
                    instance = new HllUploadAnalyManager();
                }
            }
        }
        return instance;
    }

    private HllUploadAnalyManager() {

    }

    public void setUploadAnalyListener(HllUploadAnalyListener uploadAnalyListener) {
        this.mUploadAnalyListener = uploadAnalyListener;
    }

    /**
     * 发送神策打点信息
     */
    public void sendUploadSensorData(String sceneName, String eventId, Map<String, Object> attMap) {
        if (TextUtils.isEmpty(sceneName)) {
            return;
        }
        // The caller's map is changed in place, so it must be non-null and writable.
        attMap.put("sceneName", sceneName);
        // The field is read once into a local, so a concurrent call that sets the listener to null
        // cannot clear it between the check and the call.
        HllUploadAnalyListener listener = mUploadAnalyListener;
        if (listener != null) {
            listener.onSendSensorsData(DATA_REPORTER, eventId, attMap);
        }

    }

    /**
     * 统计对象库打点信息
     */
    public void sendDbSensorData(String sceneName, String actionName, int operationResult) {
        if (TextUtils.isEmpty(sceneName)) {
            return;
        }
        // Capacity 8 leaves room for the three entries without a resize.
        Map<String, Object> attMap = new HashMap<>(8);
        attMap.put("sceneName", sceneName);
        attMap.put("actionName", actionName);
        attMap.put("operationResult", operationResult);
        HllUploadAnalyListener listener = mUploadAnalyListener;
        if (listener != null) {
            listener.onSendSensorsData(DATA_REPORTER, DR_DB_ACTION, attMap);
        }
    }

    public interface HllUploadAnalyListener {
        void onSendSensorsData(String analyName, String eventId, Map<String, Object> attMap);
    }

}
