/*
 * Holds a custom map style as a style file path, a style ID, or both. Both fields start null, and
 * each setter returns this so calls can be chained.
 */
package com.ellenia.post.map.model;

/**
 * 地图个性化参数类
 */
public class CustomMapStyleOptions {

    /*
       个性化样式文件路径
     */
    private String customStylePath;

    /*
        个性化样式ID
     */
    private String customStyleId;

    /**
     * 设置个性化样式文件路径
     */
    public CustomMapStyleOptions setCustomStylePath(String customStylePath) {
        this.customStylePath = customStylePath;
        return this;
    }

    /**
     * 设置个性化样式ID
     */
    public CustomMapStyleOptions setCustomStyleId(String customStyleId) {
        this.customStyleId = customStyleId;
        return this;
    }

    /**
     * 获取个性化样式id
     */
    public String getCustomStyleId() {
        return customStyleId;
    }

    /**
     * 获取个性化样式文件path
     */
    public String getCustomStylePath() {
        return customStylePath;
    }
}
