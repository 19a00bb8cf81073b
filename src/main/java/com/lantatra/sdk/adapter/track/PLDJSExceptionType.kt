package com.lantatra.sdk.adapter.track

/**
 * Categories of JS-side failures, lower-case names used as-is.
 */
enum class PLDJSExceptionType {
    matrix,
    // ui components error
    ui,
    /**
     * 执行 JS 时报错
     */
    executeJS,
    /**
     * 调用 JS 方法失败
     */
    callJSMethod,
    /**
     * js 运行的环境错误
     */
    environment,
}
