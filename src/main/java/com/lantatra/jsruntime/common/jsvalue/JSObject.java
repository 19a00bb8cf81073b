package com.lantatra.jsruntime.common.jsvalue;

/**
 * A JS object (or array), carried as its JSON text.
 */
public class JSObject extends JSValue {

    private final String json;

    public JSObject(String json) {
        this.json = json;
    }

    @Override
    public String value() {
        return json;
    }
}
