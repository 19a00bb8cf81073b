package com.lantatra.sdk.utils;

/**
 * Which thread a Paladin host call runs on: the JS engine's thread or the main (UI) thread.
 */
public enum ThreadMode {
    JS,
    UI
}
