package com.lantatra.jsruntime.common.jsvalue;

/**
 * A value passed between Java and the JS engine.
 */
public abstract class JSValue {

    public abstract Object value();

    public boolean isString() {
        return !(this instanceof JSObject) && value() instanceof String;
    }

    public boolean isObject() {
        return this instanceof JSObject;
    }

    public JSNumber asNumber() {
        return (JSNumber) this;
    }

    public JSObject asObject() {
        return (JSObject) this;
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
