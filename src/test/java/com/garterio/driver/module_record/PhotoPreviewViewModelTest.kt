package com.garterio.driver.module_record

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.driver.DriverLogger
import app.driver.Triple3Holder
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel.PreviewAction
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Image preview: the screen shows the local file when it has one, else the remote url, else no image. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoPreviewViewModelTest {

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private fun shown(saved: Map<String, Any?>): PreviewAction = runBlocking {
        val viewModel = PhotoPreviewViewModel(SavedStateHandle(saved), logger, dispatchers)
        viewModel.checkImagePath()
        viewModel.actions.first()
    }

    @Test
    fun aLocalFileWinsOverTheUrlAndNeitherMeansNoImage() {
        assertEquals(
            PreviewAction.LoadImage("/sdcard/pod.jpg"),
            shown(mapOf("filePath" to "/sdcard/pod.jpg", "fileUrl" to "https://files.test/pod.jpg"))
        )
        assertEquals(PreviewAction.LoadImage("https://files.test/pod.jpg"), shown(mapOf("fileUrl" to "https://files.test/pod.jpg")))
        assertEquals(PreviewAction.NoImage, shown(emptyMap()))
    }
}
