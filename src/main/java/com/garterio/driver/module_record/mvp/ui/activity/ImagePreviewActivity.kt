/*
 * Shows one image full screen in a zoomable view and saves it on a long press. onCreate injects
 * the logger and the dispatchers. loadImage then reads the img_url extra, sets the listeners and
 * has Glide load the bitmap, which is both shown and kept in previewBitmap. saveImage reads that
 * field, so a long press before the load finishes does nothing. Saving runs on the IO dispatcher
 * and switches to the main dispatcher to show a snackbar.
 */
package com.garterio.driver.module_record.mvp.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garterio.app_common.customview.ZoomImageView
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.utils.ScreenUtil
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.driver.DriverLogger as AppLogger
import o.DaggerImagePreviewComponent
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import o.ScreenshotDirectory
import o.TimeHelper

class ImagePreviewActivity : BaseMvvmActivity() {

    @Inject
    lateinit var appLogger: AppLogger

    @Inject
    lateinit var appCoroutineDispatchers: DispatcherProvider

    private lateinit var zoomImageView: ZoomImageView
    /**
     * Set only when Glide delivers the bitmap; it stays null until then, which makes saveImage
     * return early.
     */
    private var previewBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerImagePreviewComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        setContentView(R.layout.record_dialog_image_preview)
        loadImage()
    }

    private fun loadImage() {
        // Assigned before the null check so onDestroy can always clear its listener, even when no
        // URL was passed.
        zoomImageView = findViewById(R.id.ziv)
        // Without the extra, no listeners or image load are set up, so gestures do nothing.
        val imgUrl = intent.getStringExtra("img_url")
        imgUrl?.let {
            zoomImageView.setOnGestureListener(gestureListener)
            zoomImageView.setOnLongClickListener {
                saveImage()
                true
            }
            Glide.with(this@ImagePreviewActivity)
                .asBitmap()
                .load(it)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        zoomImageView.setImageBitmap(resource)
                        previewBitmap = resource
                    }
                })
        }
    }

    /**
     * A tap does nothing, while both dismiss gestures close the activity.
     */
    private val gestureListener = object : ZoomImageView.OnGestureListener {
        override fun onTap() {
            //nothing to do
        }

        override fun onDismissRequest() {
            finish()
        }

        override fun onDragDismiss() {
            finish()
        }
    }

    override fun onDestroy() {
        zoomImageView.setOnGestureListener(null)
        super.onDestroy()
    }

    private fun saveImage() {
        val bitmap = previewBitmap ?: return
        // File writing runs off the main thread, and because the coroutine belongs to
        // lifecycleScope it is cancelled when the activity is destroyed.
        lifecycleScope.launch(appCoroutineDispatchers.io) {
            try {
                val dir = ScreenshotDirectory.getDirectory()
                ScreenUtil.saveBitmapToLocal(
                    100,
                    dir?.absolutePath + "/Screenshot_" + TimeHelper.getInstance().nowString + ".jpeg",
                    bitmap,
                    this@ImagePreviewActivity,
                )
                withContext(appCoroutineDispatchers.main) {
                    CommonSnackBarDialogFragment.Builder()
                        .setInform()
                        .setDescription(getString(R.string.record_image_save_success_to_gallery_check))
                        .build()
                        .show(supportFragmentManager)
                }
            } catch (e: IOException) {
                appLogger.logError(e, "image save error")
            }
        }
    }

}
