package com.ellenia.post.mb.global_report_upload;

/**
 * 上报事件常量定义，集中管理埋点事件编号。
 */
public class ReportEvent {
    /**
     * 退出sdk
     */
    public static final int SDK_EVENT_RELEASE = 1001;

    /**
     * app退出
     */
    public static final int EVENT_APP_EXIT = 0;
    /**
     * 定位数据收集Key标识
     */
    public static final int EVENT_GPS_COLLECT = 1;
    /**
     * 首页页面Key标识
     */
    public static final int EVENT_MAIN_PAGE = 2;
    /**
     * 选择落地/取件点
     */
    public static final int USER_PICK_LOCATION = 3;
    /**
     * 预估单/下单页
     */
    public static final int USER_ORDER_PAGE = 4;
    /**
     * 用户登录/退出登录
     */
    public static final int USER_LOGIN_EVENT = 5;
    /**
     * 进入休息
     */
    public static final int DRIVE_REST = 6;
    /**
     * 进入接单/继续工作
     */
    public static final int DRIVER_WORKING = 7;
    /**
     * 司机app进入前台
     */
    public static final int LTL_DRIVER_MAIN_RESUME = 50;
    /**
     * 司机app进入后台
     */
    public static final int LTL_DRIVER_APP_BACKGROUND = 51;

    /**
     * 司机接单
     */
    public static final int DRIVER_RECEIVE_ORDER = 20;
    /**
     * 司机呼叫用户
     */
    public static final int DRIVER_CALL_TO_USER = 21;
    /**
     * 司机已准备好
     */
    public static final int DRIVER_READY_GO = 22;
    /**
     * 司机到达目的地
     */
    public static final int DRIVER_ARRIVE_DESTINATION = 23;
    /**
     * 司机开始装货
     */
    public static final int DRIVER_START_SHIPMENT = 24;
    /**
     * 司机确认装货
     */
    public static final int DRIVER_CONFIRM_SHIPMENT = 25;
    /**
     * 司机拍照
     */
    public static final int DRIVER_TAKE_PHOTO = 26;
    /**
     * 司机前往落地点
     */
    public static final int DRIVER_GOTO_SHIPMENT_DESTINATION = 27;
    /**
     * 司机到达落地点
     */
    public static final int DRIVER_ARRIVE_SHIPMENT_DESTINATION = 28;
    /**
     * 司机前往下一个落地点
     */
    public static final int DRIVER_GOTO_NEXT_SHIPMENT_DESTINATION = 29;
    /**
     * 司机完成装卸货
     */
    public static final int DRIVER_SHIPMENT_FINISH = 30;
}
