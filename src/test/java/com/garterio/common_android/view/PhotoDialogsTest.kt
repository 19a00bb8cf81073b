package com.garterio.common_android.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.driver.BottomFileSelectorUtil
import app.driver.PermissionChecker
import app.driver.ZoomPhotoDialogFragment
import com.garterio.app_common.R
import com.garterio.app_common.customview.ZoomImageView
import com.garterio.app_common.dialog.UploadPhotoDialogFragment
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.utils.img.ImageCompressor
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The photo dialogs: a photo or PDF picked through the file selector reaches the caller as a data URI, the upload
 * sheet hands the chosen source to its listener, and the zoom dialog shows the photo and tells its caller when closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PhotoDialogsTest {

    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun png(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** A file selector for [type] on a started screen. */
    private fun attachedSelector(type: BottomFileSelectorDialog.FileType): Pair<BottomFileSelectorUtil, FragmentActivity> {
        // Built over the app's graph as DeliveryPlusComponent builds it (its page injection stops at Retrofit's hidden URL).
        val app = (RuntimeEnvironment.getApplication() as App).appComponent
        val selector = BottomFileSelectorUtil(
            app.appLogger(), app.appCoroutineDispatchers(),
            ImageCompressor(app.firebaseRemoteConfigProvider(), app.context()), PermissionChecker(app.context())
        )
        // Attached in onCreate, as its screens do: the pickers register before the screen starts.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).create()
        selector.attach(screen.get(), screen.get(), listOf(type))
        return selector to screen.start().resume().get()
    }

    @Test
    fun aPhotoPickedInTheFileSelectorReachesTheCaller() {
        val (selector, activity) = attachedSelector(BottomFileSelectorDialog.FileType.IMAGE)
        var picked: Pair<Uri, String>? = null
        selector.show({ _, uri, data -> picked = uri to data }, { throw it })
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomFileSelectorDialog") as BottomFileSelectorDialog
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.files).visibility)
        sheet.requireView().findViewById<View>(R.id.photo_library).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("image/*", request.type)

        val photo = Uri.parse("content://media/photo/7")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png(4, 3)))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(photo))
        idleUntil { picked != null }

        assertEquals(photo, picked!!.first)
        assertTrue(picked!!.second.startsWith("data:image/jpeg;base64,"))
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun aPdfPickedInTheFileSelectorReachesTheCallerAsADataUri() {
        val (selector, activity) = attachedSelector(BottomFileSelectorDialog.FileType.DOCUMENT)
        var picked: String? = null
        selector.show({ _, _, data -> picked = data }, { throw it })
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomFileSelectorDialog") as BottomFileSelectorDialog
        sheet.requireView().findViewById<View>(R.id.files).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("application/pdf", request.type)

        val pdf = Uri.parse("content://downloads/document/9")
        shadowOf(activity.contentResolver).registerInputStream(pdf, ByteArrayInputStream("%PDF-1.4".toByteArray()))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(pdf))
        idleUntil { picked != null }
        assertEquals("data:application/pdf;base64,JVBERi0xLjQ=", picked)
    }

    @Test
    fun theUploadSheetHandsTheChosenSourceToItsListener() {
        val chosen = mutableListOf<String>()
        val sheet = UploadPhotoDialogFragment.newInstance(-1, false, false)
        sheet.setListener(object : UploadPhotoDialogFragment.PhotoSourceListener {
            override fun onSelectPhoto() { chosen += "select" }
            override fun onTakePhoto() { chosen += "take" }
        })
        sheet.show(activity.supportFragmentManager, "upload")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireDialog().findViewById<View>(R.id.tv_select).performClick()
        sheet.requireDialog().findViewById<View>(R.id.tv_take).performClick()

        assertEquals(listOf("select", "take"), chosen)
    }

    @Test
    fun theZoomDialogShowsThePhotoAndTellsTheCallerWhenClosed() {
        val file = File(activity.cacheDir, "proof.png").apply { writeBytes(png(6, 4)) }
        var closed = false
        activity.supportFragmentManager.setFragmentResultListener("request_key_photo", activity) { _, _ -> closed = true }
        val zoom = ZoomPhotoDialogFragment.newInstance(file.path, "request_key_photo")
        zoom.show(activity.supportFragmentManager, "tag_zoom_dialog")
        shadowOf(Looper.getMainLooper()).idle()

        val image = zoom.requireView().findViewById<ZoomImageView>(R.id.photo_zoom)
        idleUntil { image.drawable is BitmapDrawable }
        assertTrue(image.drawable is BitmapDrawable)

        zoom.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }
}
