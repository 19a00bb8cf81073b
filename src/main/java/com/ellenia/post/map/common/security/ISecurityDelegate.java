package com.ellenia.post.map.common.security;

import java.util.HashMap;

/**
 * 注释：安全模块功能委托
 */
public interface ISecurityDelegate {

    /**
     * 获取安全参数
     * @return
     */
    String toSecurityParams(HashMap<String,String> map);

    /**
     * 获取http 请求需要的headers 参数、queryParams参数
     * @param url
     * @param headers
     * @param queryParams
     * @return
     */
    HashMap<String, String> onHttpRequest(String url, HashMap<String,String> headers, HashMap<String,String>  queryParams);

}
