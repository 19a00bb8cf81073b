/*
 * Process-wide singleton that forwards event codes to a lazily created ReportManagerCore.
 * initialize must run before sendReportEvent; until it does, or while BaseDelegateManager has no
 * delegate, events are dropped with a printed stack trace. Events are also dropped while the
 * IReport disables reporting or the delegate's token is empty.
 */
package com.ellenia.post.mb.global_report_upload;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.mb.global_report_upload.interfaces.IReport;

import app.driver.BaseDelegateManager;
import app.driver.LogManager;
import app.driver.MapSdkLogger;
import app.driver.ReportManagerCore;

/**
 * 数据上报管理，对上层提供数据收集上传统一接口
 */
public class ReportManager {
    private Context appContext;

    private ReportManagerCore reporter;
    private IReport report;

    /**
     * 私有构造，通过 {@link #getInstance()} 获取单例
     */
    private ReportManager() { }

    /**
     * 单例持有者
     */
    static class InstanceHolder {
        /**
         * The holder idiom builds the instance on the first getInstance call, and class
         * initialization guarantees it is built only once across threads.
         */
        static final ReportManager INSTANCE = new ReportManager();
    }

    /**
     * 获取单例
     *
     * @return ReportManager实例
     */
    public static ReportManager getInstance() {
        return ReportManager.InstanceHolder.INSTANCE;
    }

    /***
     * 获取 上报组件
     * @return IReport
     */
    public IReport getReport() {
        return report;
    }

    /**
     * 数据上报SDK初始化
     *
     * @param context appContext
     * @param report 数据上报管理接口实例
     */
    public void initialize(Context context, IReport report) {
        MapSdkLogger.logInfo("ReportManager", "ReportManager initialize : report = " + report);
        // Keeps the application context instead of the caller's, so the singleton does not hold on
        // to the context passed in.
        appContext = context.getApplicationContext();
        this.report = report;
    }

    /**
     * 上报消息
     */
    public void sendReportEvent(int reportEvent) {
        MapSdkLogger.logInfo("ReportManager", "---------------------------------reportEvent = " + reportEvent + "---------------------------------");
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if (appContext == null || report == null || baseDelegate == null) {
            new Exception("sendReportEvent arguments error!!!").printStackTrace();
            return;
        }
        String token = baseDelegate.getToken();
        // TextUtils.isEmpty treats both null and an empty string as no token.
        if (!report.isReportEnable() || TextUtils.isEmpty(token)) {
            MapSdkLogger.logInfo("ReportManager", "ReportManager sendReportMessage : ReportEnable = "
                    + report.isReportEnable() + ", isAccountLogin = " + !TextUtils.isEmpty(token));
            LogManager.getInstance().logOfflineInfo("ReportManager", "ReportManager sendReportMessage : ReportEnable = "
                    + report.isReportEnable() + ", isAccountLogin = " + !TextUtils.isEmpty(token));
            return;
        }

        // Built once, from the context, delegate and report present at the first accepted event,
        // and reused afterwards; a later initialize call does not reach a reporter that already
        // exists.
        if (reporter == null) {
            reporter = new ReportManagerCore(appContext, baseDelegate, report);
        }
        reporter.handleReportEvent(reportEvent);
    }
}
