/*
 * Hosts the photo capture screen and hands the captured image back to its caller. On creation it
 * reads the caller's output uri from the intent and adds a TakePhotoFragment, passing on the
 * aspect ratio and lens choice. The fragment reports back through the ViewController methods:
 * showMessage copies the image to the output uri and finishes with RESULT_OK, and dismiss finishes
 * with RESULT_CANCELED.
 */
package com.garterio.common_android.camera.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.camera.core.AspectRatio
import app.driver.ActivityComponentFactory
import app.driver.DriverLogger as AppLogger
import app.driver.FileUtils
import app.driver.ViewController
import com.garterio.app_common.R
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class InAppCameraActivity : BaseMvvmActivity(), ViewController {

    @Inject lateinit var appLogger: AppLogger
    private var outputUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected logger is already set when the base
        // activity starts up.
        ActivityComponentFactory.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(
                ActivityModule(this)
            )
            .build()
            .injectInAppCameraActivity(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_common_camera_layout)

        if (intent.extras?.containsKey(MediaStore.EXTRA_OUTPUT) == true) {
            // From API 33 the typed getParcelable overload is used; older releases only have the
            // untyped one.
            outputUri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    MediaStore.EXTRA_OUTPUT,
                    Uri::class.java
                )
            } else {
                intent.extras?.getParcelable<Uri>(MediaStore.EXTRA_OUTPUT)
            }
        }

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if(supportFragmentManager.findFragmentById(R.id.fragmentContainerView) == null) {
            val takePhotoFragment = TakePhotoFragment().apply {
                arguments = Bundle().apply {
                    // With no extras at all this falls back to RATIO_4_3; with extras but no key,
                    // getInt returns 0.
                    putInt("aspectRatio", intent?.extras?.getInt("aspectRatio") ?: AspectRatio.RATIO_4_3)
                    // The lens defaults to the back one when the caller does not say otherwise.
                    putBoolean("isBackLens", intent?.extras?.getBoolean("isBackLens", true) ?: true)
                }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainerView, takePhotoFragment)
                .commit()
        }
    }

    // Copies the captured image to the output uri given by the caller
    override fun showMessage(message: String) {
        try {
            val oldImagePath = message
            val newImagePath = outputUri?.path
            // With no output uri, or a uri without a path, nothing is copied and the activity
            // stays open.
            if (newImagePath != null) {
                if (FileUtils.copyFile(oldImagePath, newImagePath, true)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // On a failed copy the activity stays open and no result is set.
                    appLogger.wtf("saveFile() fail as file not existed")
                }
            }
        } catch (e: Exception) {
            appLogger.error("saveFile failed", e)
        }
    }

    override fun dismiss() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
