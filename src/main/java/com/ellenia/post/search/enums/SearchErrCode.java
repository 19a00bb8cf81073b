package com.ellenia.post.search.enums;

/**
 * 检索结果码. The search delegates pass the ordinal between threads and report it, so the order of
 * the constants is fixed.
 */
public enum SearchErrCode {
    NO_ERROR,//成功
    ERROR_NETWORK,//网络错误
    ERROR_KEY,//key 无效
    ERROR_PARAMER,//参数错误
    ERROR_SERVER,//服务端错误
    ERROR_JSON,//结果解析错误
    UNKNOWN_ERROR//未知错误
}
