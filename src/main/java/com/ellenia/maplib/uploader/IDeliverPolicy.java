/*
 * Supplies the settings for one upload type: network request policy, delivery configuration and
 * scene name.
 */
package com.ellenia.maplib.uploader;

import com.ellenia.maplib.uploader.deliver.DeliverConfig;

public interface IDeliverPolicy {
    INetRequestPolicy getNetRequestPolicy();

    DeliverConfig getDeliverPolicy();

    String getSceneName();
}
