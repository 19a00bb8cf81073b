/*
 * Declares one method by which an implementer hands back its IDeliverPolicy.
 */
package com.ellenia.maplib.uploader.feature;

import com.ellenia.maplib.uploader.IDeliverPolicy;

public interface Deliverable {
    /**
     * 当前需要的上传策略，为了便于区分自己的策略
     * @return 返回需要的策略
     */
    IDeliverPolicy deliverPolicy();
}
