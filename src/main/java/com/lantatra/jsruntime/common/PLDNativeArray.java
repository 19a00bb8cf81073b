package com.lantatra.jsruntime.common;

import com.lantatra.jsruntime.common.jsvalue.JSObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Values handed from Java to a script, in the order they are put.
 */
public class PLDNativeArray {
    private final List<Object> values;

    public PLDNativeArray(int capacity) {
        values = new ArrayList<>(capacity);
    }

    public void putInt(int value) {
        values.add(value);
    }

    public void putBoolean(boolean value) {
        values.add(value);
    }

    public void putJSObject(JSObject value) {
        values.add(value);
    }
}
