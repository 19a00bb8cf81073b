package app.driver;

import android.content.Context;

import java.util.Map;

/**
 * 事件发送器
 */
public interface EventSender {

    /**
     * 发送事件
     *
     * @param event 事件名称
     * @param data  事件数据
     */
    void sendEvent(Context context, String event, Map<String, Object> data);
}
