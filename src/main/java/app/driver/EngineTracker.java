package app.driver;

import java.util.Map;

/**
 * JS 引擎跟踪器
 */
public interface EngineTracker {

    /**
     * 跟踪错误或异常信息
     */
    void reportError(Throwable throwable);

    /**
     * 跟踪耗时事件
     *
     * @param name 事件名称
     * @param time 耗时时间
     */
    void reportTiming(String name, float time);

    /**
     * 跟踪事件
     *
     * @param key   事件分类
     * @param key2  事件名称
     * @param value 事件值
     */
    void reportEvent(String key, String key2, String value);

    /**
     * 跟踪事件
     *
     * @param key   事件分类
     * @param params 事件参数
     * @param value 事件值
     */
    void reportEventWithParams(String key,  Map<String, String> params, String value);
}
