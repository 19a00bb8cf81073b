package com.ellenia.wp.lib.mqtt;

import java.io.Serializable;

/**
 * One message as it arrived: the biz tag it was sent under, its content and ids; topic is the key
 * the callbacks are registered under.
 */
public class MqttMsg implements Serializable {
    public String bizTag;
    public String bizMessageId;
    public long sendTime;
    public String bizContent;
    public int resendType;
    public String topic;

    public String getBizContent() {
        return bizContent;
    }

    @Override
    public String toString() {
        return "MqttMsg{bizTag=" + bizTag + ", bizMessageId=" + bizMessageId + ", sendTime=" + sendTime
                + ", resendType=" + resendType + ", topic=" + topic + "}";
    }
}
