package com.ellenia.post.map.common.interfaces;

import java.util.HashMap;

/**
 * 注释：基础信息代理类
 */
public interface IBaseDelegate {

/**
 * 获取apiUrlSuffix
 * @return
 */
String getApiUrlSuffix();

/**
 * 获取apiUrl
 * @return
 */
String getApiUrl();

/**
 * 返回app类型。见AppSource类
 * @return  int:1 用户端，4司机端，5企业版，7搬运端
 */
int getAppSource();


/**
 * 获取userMd5
 * @return
 */
String getUserMd5();

/**
 * 获取phoneValue
 * @return
 */
String getPhoneValue();

/**
 * 获取fid
 * @return
 */
String getFid();

/**
 * 获取cityName
 * @return
 */
String getCityName();

/**
 * 获取用户的cityId
 * @return
 */
String getCityId();

/**
 * 获取token
 * @return
 */
String getToken();

/**
 * 获取地图请求头部信息
 * @return
 */
HashMap<String,String> getHeaders();

/**
 * 获取扩展参数字段
 * @return
 */
HashMap<String,String> getExtensionParams();

/**
 * Generic hook whose meaning depends on the method code. The shown code does not define the codes
 * or the return types.
 */
Object onExtension(int method, Object... args);

}
