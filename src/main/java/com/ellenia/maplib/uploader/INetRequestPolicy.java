/*
 * Contract for building OkHttp requests from cached items, one at a time, in batches or offline.
 * It also handles the server's response text together with the list of items that was sent. The
 * int constants are result codes, where zero means success and the 24x values name specific
 * failures.
 */
package com.ellenia.maplib.uploader;

import com.ellenia.maplib.uploader.model.UploadType;

import java.util.List;

import okhttp3.Request;

public interface INetRequestPolicy<T> {

    int MESSAGE_SUCCESS = 0;                //创建成功
    int MESSAGE_ERROR = 241;                //系统错误
    int MESSAGE_JSON_NULL = 242;            //解析的对象为空
    int MESSAGE_BODY_NULL = 243;            //转换的请求body为空
    int MESSAGE_JSON_PARSE_ERROR = 244;     //JSON解析失败

    /**
     * 处理在线上传
     */
    boolean handleOnlineResponse(UploadType uploadType, int reqId, List<T> reqCache, String responseStr);

    /**
     * 处理离线上传
     */
    boolean handleOfflineResponse(UploadType uploadType, int reqId, List<T> reqCache, String responseStr);


    /**
     * 单次请求无序反馈
     */
    Request doSingleRequest(T reqCache);  // 无序反馈


    /**
     * 批量请求无序反馈
     */
    Request doBatchRequest(List<T> reqCacheList);   // 无序反馈

    /**
     * 离线请求有序反馈
     */
    Request doOfflineRequest(List<T> reqCacheList);
}
