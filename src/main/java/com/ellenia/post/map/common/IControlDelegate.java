package com.ellenia.post.map.common;

/**
 * Supplies the map SDK's remote settings: the value for a key, or defaultValue when the host has
 * none.
 */
public interface IControlDelegate {
    <T> T getControlConfig(String key, Class<T> clazz, T defaultValue);
}
