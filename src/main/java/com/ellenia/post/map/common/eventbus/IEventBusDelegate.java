package com.ellenia.post.map.common.eventbus;

import java.util.HashMap;

/**
 * 注释：eventBus的委托
 */
public interface IEventBusDelegate {

/**
 * 注册事件
 * @param subscriber
 */
void register(Object subscriber);

/**
 * 注册事件
 * @param subscriber
 * @param isSticky
 * @param mode Android eventBus接口参数
 */
void register(Object subscriber, boolean isSticky,boolean mode);

/**
 * 注册事件
 * @param subscriber
 * @param isSticker
 */
void register(Object subscriber, boolean isSticker);

/**
 * 取消注册
 * @param subscriber
 */
void unregister(Object subscriber);
/**发送事件
 * @param msg */
void post(Object msg);

/**
 * 发送事件
 * @param tag
 */
void post(String tag);

/**
 * 发送事件
 * @param tag
 * @param extensionParams 扩展参数
 */
void post(String tag, HashMap<String, Object> extensionParams);

/**
 * 发送粘性事件
 * @param data
 */
void postSticky(Object data);

/**
 * 发送事件
 * @param eventName
 * @param data
 */
void post(Object data, String eventName);


/**
 * 发送事件
 * @param eventClass
 * @param data
 */
void post ( Class eventClass,Object data);

}
