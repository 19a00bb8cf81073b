package com.garterio.driver.module_record

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.driver.DriverLogger
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel.ViewEvent
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chat: a picture picked for the chat is previewed with its size and sent only while it still exists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMImagePreviewViewModelTest {

    private val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger

    private fun viewModel(path: String?) =
        IMImagePreviewViewModel(SavedStateHandle(mapOf("im_image_path" to path)), logger)

    @Test
    fun aPickedImageIsPreviewedWithItsSizeAndSentWhileItExists() = runBlocking {
        val image = File.createTempFile("chat", ".jpg").apply { writeBytes(ByteArray(1536)) }
        val viewModel = viewModel(image.path)

        viewModel.checkImagePath()
        assertEquals(ViewEvent.LoadImage(IMImagePreviewViewModel.IMImage(image.path, "1.5 KB")), viewModel.events.first())

        viewModel.sendImage()
        assertEquals(ViewEvent.ImageSend(image.path), viewModel.events.first())

        image.delete()
        viewModel.sendImage()
        assertEquals(ViewEvent.FileNotFound, viewModel.events.first())
    }

    @Test
    fun noPathEndsThePreview() = runBlocking {
        val viewModel = viewModel(null)

        viewModel.checkImagePath()

        assertEquals(ViewEvent.EmptyPath, viewModel.events.first())
    }
}
