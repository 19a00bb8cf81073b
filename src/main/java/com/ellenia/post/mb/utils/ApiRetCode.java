/*
 * Integer result codes that API responses carry, matched by value. 0 means success, most request,
 * login, ban, version and city failures sit in 100xx, order outcomes in 200xx, and the driver's
 * work and value-added service state in 300xx. Declaration order does not follow numeric order, so
 * 10001 is declared after 10009.
 */
package com.ellenia.post.mb.utils;

/**
 * Codes are plain int constants, so callers compare the numeric code from a response against them
 * with == or a switch.
 */
public class ApiRetCode {

    /**
     * 请求成功
     */
    public static final int API_RET_SUCCESS=0;
    /**
     * 接口传递参数错误
     */
    public static final int API_RET_PARAM_ERROR=10002;
    /**
     * 未登录
     */
    public static final int API_RET_LOGIN_REQUIRED = 10003;
    /**
     * 无数据
     */
    public static final int API_RET_NOT_FOUND = 10004;
    /**
     * 被封禁
     */
    public static final int API_RET_IS_BANNED = 10005;
    /**
     * 未通过审核
     */
    public static final int API_RET_UNVERIFIED = 10006;

    /**
     * 订单已经不存在
     */
    public static final int API_RET_ORDER_NOT_EXISTS =10007;

    /**
     * 服务器出错
     */
    public static final int API_RET_SERVER_ERROR = 10008;

    /**
     * 状态不一致
     */
    public static final int API_RET_STATUS_INCONSISTENT = 10009;

    /**
     * token失效
     */
    public static final int API_RET_TOKEN_ERROR = 10001;

    /**
     * 签名错误
     */
    public static final int ERROR_SIGN=10010;
    /**
     * 当前版本较低，需要用户主动升级试用
     */
    public static final int LESS_MIN_VERSION=10011;
    /**
     * 当前城市过期
     */
    public static final int CITY_INFO_EXPIRED=10012;

    /**
     * App端不支持当前城市
     */
    public static  final int CITY_ORDER_UNNABLE=10013;

    /**
     * 设备被封禁 前端无需弹窗
     */
    public static  final int DEVICE_IS_BANNED=20014;


    /**
     * Shares the 100xx range with the general request codes.
     */
    public static final int API_RET_SHOW_TOAST=10015;

    /**
     * 订单已过期
     */
    public static final int ORDER_OUTDATE=20001;

    /**
     * 订单成功接入
     */
    public static final int API_RET_DRIVER_LOADED=20002;


    /**
     * 司机没有在工作状态，前端不弹出任何提示
     */
    public static final int API_RET_VALUE_ADDED_NO = 30006;

    /**
     * 司机没有增值服务，前端不弹出任何提示
     */
    public static final int API_RET_NO_VALUE_ADDED = 30003;

    /**
     * 司机与商家解约信息
     */
    public static final int API_RET_VALUE_QUIT_SERVICE = 30007;

    /**
     * 司机在工作状态，正常处理
     */
    public static final int API_RET_VALUE_ADDED = 30005;
    /**
     * Api请求错误码 无数据
     */
    public static final int API_RET_NO_DATA = 30002;

    /**
     * Falls in the 200xx range with the other order codes such as ORDER_OUTDATE.
     */
    public static final int API_REQUEST_ORDER_OVERDUE = 20031;
 
}
