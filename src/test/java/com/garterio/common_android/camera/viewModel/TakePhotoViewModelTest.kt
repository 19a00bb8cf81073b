package com.garterio.common_android.camera.viewModel

import app.driver.CameraEventTracker
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.TakePhotoViewModelFactory
import app.driver.Triple3Holder
import com.garterio.lib_common.camera.CameraDirection
import com.garterio.lib_common.camera.CameraOrientation
import com.garterio.lib_common.camera.FlashLightState
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-app camera's capture flow: a taken photo is previewed, then saved (its path sent) or retaken (file deleted). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TakePhotoViewModelTest {

    private val events = mutableListOf<EventDescriptor>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

    private val viewModel = TakePhotoViewModelFactory.newInstance(
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        object : DriverLogger by unused() {},
        CameraEventTracker(object : EventSink by unused() {
            override fun sendDescribedEvent(desc: EventDescriptor) {
                events += desc
            }
        })
    )

    private fun takePhoto(): File {
        val photo = File.createTempFile("IMG_", ".jpg")
        viewModel.startCapture()
        viewModel.onPhotoCaptured(photo.path, CameraOrientation.PORTRAIT, CameraDirection.BACK)
        viewModel.resetCapture()
        return photo
    }

    @Test
    fun savedPhotoSendsItsPath() {
        val saved = mutableListOf<String>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.savedPathFlow.collect { saved += it }
        }
        val photo = takePhoto()
        assertEquals(TakePhotoViewModel.PhotoState.Preview(photo.path), viewModel.previewState.value)

        viewModel.savePhoto()

        assertEquals(listOf(photo.path), saved)
        assertTrue(photo.exists())
        assertEquals(2, events.size)
        collector.cancel()
    }

    @Test
    fun retakeDeletesThePhotoAndFlashCyclesBackToOff() {
        val photo = takePhoto()

        viewModel.retakePhoto()

        assertEquals(TakePhotoViewModel.PhotoState.Idle, viewModel.previewState.value)
        assertFalse(photo.exists())

        viewModel.toggleFlash()
        viewModel.toggleFlash()
        assertEquals(FlashLightState.ON, viewModel.flashState.value)
        viewModel.toggleFlash()
        assertEquals(FlashLightState.OFF, viewModel.flashState.value)
    }
}
