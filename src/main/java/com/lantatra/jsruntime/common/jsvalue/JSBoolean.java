package com.lantatra.jsruntime.common.jsvalue;

/**
 * A JS boolean handed between the engine and native modules (ModuleInvoker's call results).
 */
public class JSBoolean extends JSValue {

    private final boolean value;

    public JSBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean value() {
        return value;
    }
}
