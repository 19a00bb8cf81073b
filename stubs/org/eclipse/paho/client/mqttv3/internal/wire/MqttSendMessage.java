// Stand-in for the outgoing message type of the Paho Android fork (not served by the registry): a
// message that carries the sender's ids and one biz message, and writes them as its payload in the
// form the receiving side reads ({bizMessageId, userId, clientId, bizContent: {bizTag, sendTime,
// bizContent}}).
package org.eclipse.paho.client.mqttv3.internal.wire;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class MqttSendMessage extends MqttMessage {
    public String userId;
    public String clientId;
    public long callSendTime;
    public String bizId;
    public String bizTag;
    public String bizContent;

    /**
     * Writes the fields as the payload; with {@code resetSendTime} the send time is now rather than
     * {@link #callSendTime}.
     */
    public void resetPayloadContentWhenSend(boolean resetSendTime) {
        try {
            JSONObject content = new JSONObject();
            content.put("bizTag", bizTag);
            content.put("sendTime", resetSendTime ? System.currentTimeMillis() : callSendTime);
            content.put("bizContent", bizContent);
            JSONObject json = new JSONObject();
            json.put("bizMessageId", bizId);
            json.put("userId", userId);
            json.put("clientId", clientId);
            json.put("bizContent", content);
            setPayload(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
