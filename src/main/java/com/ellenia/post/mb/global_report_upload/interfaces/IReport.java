package com.ellenia.post.mb.global_report_upload.interfaces;

import com.ellenia.post.location.DeliveryLocation;

/**
 * 司机端其他层与GlobalReportUpload交互接口
 */
public interface IReport {
    /**
     * 司机是否在上报中心在线，打开流水上传必须在线
     *
     * @return true:在线 false:离线
     */
    boolean isAppFront();

    /**
     * 设置最新一个定位点
     */
    void setLatestLocation(DeliveryLocation location);

    /**
     * @return 当前司机在收单流程里的流程节点
     */
    int getDriverWorkStatus();

    /**
     * 开关上报GPS点总开关
     */
    boolean isReportEnable();

    /**
     * token失效导致轨迹上传失败
     */
    void onTokenInvalided();

    /**
     * 拓展接口
     */
    Object onExtension(int cmd, Object arg);
}
