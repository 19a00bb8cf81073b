package com.ellenia.post.mb.utils;

import app.driver.BaseDelegateManager;

public class BusinessTypeUtil {

    /**
     * 按当前应用来源返回需要的导航业务模块
     * order 分数计算等
     * similar_show_type 一单多推用来做vip标签显示
     * addrAnalysis 地址解析
     * selPoi 选中地图点
     * drivewatch 流程切换
     * orderLiteNaviNew 微行
     * addressAnalysisUpload 地址回传
     * noPoiSearch 新版黑屏
     * customStyle 样式
     * broadPoi 获取周边POI
     * addressUpload 地址后台接口
     * flpservice 自定义定位
     * frontEndMatching 前端匹配
     * smart_address_popup 解析地址
     * routeErase 航线抹除
     * upload 上传
     * apiPoi poi
     * apiAddrBook 地址库
     * moveSelPoi 流式上传阻塞点
     * moveOrder 流式上传阻塞订单
     */
    public static String[] getBusinessTypeArray(){
        // The business types depend only on the app source. Sources 11 and 6 share the same
        // single-entry list.
        switch (BaseDelegateManager.getInstance().getAppSource()) {
            case 1:
                return new String[]{"order", "similar_show_type", "addrAnalysis",  "addressAnalysisUpload", "noPoiSearch", "noPoiSearchEntranceQuery", "customStyle", "broadPoi", "sameOrSimilarPOI", "business_loc_from", "addressUpload", "flpservice","smart_address_popup","routeErase","moveSelPoi","moveOrder", "apiPoi", "apiAddrBook"};
            case 11:
                return new String[]{"upload"};
            case 6:
                return new String[]{"upload"};
            case 4:
                return new String[]{"selPoi", "drivewatch", "orderLiteNaviNew", "locationUnified", "upload","frontEndMatching"};
            case 5:
                return new String[]{"selPoi"};
            case 7:
                return new String[]{"drivewatch", "naviOption"};
        }
        // Any source not listed above gets null. getBusinessTypeRequest then returns null instead
        // of an empty string.
        return null;
    }

    /**
     * Joins the business types with commas and no spaces. For example, source 7 gives
     * "drivewatch,naviOption". Returns null when there is nothing to join.
     */
    public static String getBusinessTypeRequest() {

        String[] businessTypeArray = BusinessTypeUtil.getBusinessTypeArray();

        if (businessTypeArray == null || businessTypeArray.length == 0) {
            return null;
        }

        // Seeding the builder with the first element lets every later element be prefixed by a
        // comma, so there is never a leading or trailing comma.
        StringBuilder builder = new StringBuilder(businessTypeArray[0]);
        for (int index = 1; index < businessTypeArray.length; ++index) {
            builder.append(",");
            builder.append(businessTypeArray[index]);
        }
        return builder.toString();
    }

}
