/*
 * Holds one driver CameraMessage; the package-private constructor lets only code in this package
 * create instances.
 */
package com.ellenia.post.map;

import app.driver.CameraMessage;

public final class CameraUpdate {

    CameraMessage cameraUpdateMessage;

    CameraUpdate(CameraMessage cameraMessage) {
        this.cameraUpdateMessage = cameraMessage;
    }

    public CameraMessage getCameraUpdateMessage() {
        return cameraUpdateMessage;
    }
}
