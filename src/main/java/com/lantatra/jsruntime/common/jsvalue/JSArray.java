package com.lantatra.jsruntime.common.jsvalue;

/**
 * A JS array, as the values it holds.
 */
public class JSArray extends JSValue {

    private final JSValue[] values;

    public JSArray(JSValue[] values) {
        this.values = values;
    }

    @Override
    public JSValue[] value() {
        return values;
    }
}
