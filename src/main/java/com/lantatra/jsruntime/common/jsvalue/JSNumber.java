package com.lantatra.jsruntime.common.jsvalue;

/**
 * A JS number.
 */
public class JSNumber extends JSValue {

    private final Number number;

    public JSNumber(Number number) {
        this.number = number;
    }

    @Override
    public Number value() {
        return number;
    }
}
