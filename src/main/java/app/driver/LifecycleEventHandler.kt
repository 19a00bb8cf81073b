package app.driver

import androidx.lifecycle.LifecycleEventObserver

/** The name LoadingDialog, CameraXHelper and CameraController give AndroidX's lifecycle event observer. */
typealias LifecycleEventHandler = LifecycleEventObserver
