package com.lantatra.jsruntime.common;

import com.lantatra.jsruntime.common.jsvalue.JSArray;

/**
 * A Java function that scripts can call by the name it is registered under.
 */
public interface JavaFunction {
    PLDNativeArray exec(JSArray args);
}
