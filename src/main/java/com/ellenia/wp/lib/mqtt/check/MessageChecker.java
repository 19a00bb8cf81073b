package com.ellenia.wp.lib.mqtt.check;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.utils.MaxSizeLinkedList;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drops repeated messages: remembers the last message ids per user and topic (a bounded list) and
 * tells whether an id came already.
 */
public class MessageChecker {
    private static final int MAX_IDS_PER_TOPIC = 100;
    private static final MessageChecker INSTANCE = new MessageChecker();

    private final Map<String, List<String>> messageIds = new ConcurrentHashMap<>();

    private MessageChecker() {
    }

    public static MessageChecker getInstance() {
        return INSTANCE;
    }

    public boolean isDuplicateMessageById(Context context, String userId, String topic, String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        List<String> ids = messageIds.get(key(userId, topic));
        return ids != null && ids.contains(messageId);
    }

    public void putMessageId(String userId, String topic, String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        String key = key(userId, topic);
        List<String> ids = messageIds.get(key);
        if (ids == null) {
            ids = Collections.synchronizedList(new MaxSizeLinkedList<String>(MAX_IDS_PER_TOPIC));
            messageIds.put(key, ids);
        }
        if (!ids.contains(messageId)) {
            ids.add(messageId);
        }
    }

    /** Forgets every id. */
    public void close() {
        messageIds.clear();
    }

    private static String key(String userId, String topic) {
        return userId + "|" + topic;
    }
}
