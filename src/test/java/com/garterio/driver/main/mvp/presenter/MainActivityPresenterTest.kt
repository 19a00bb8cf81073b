package com.garterio.driver.main.mvp.presenter

import android.app.Activity
import app.driver.MainActivityContract
import app.driver.MainActivityModelFactory
import app.driver.MainActivityPresenterFactory
import app.driver.MissionStatus
import app.driver.MissionStatusApi
import app.driver.MissionStatusDataResponse
import app.driver.StatusRepository
import com.garterio.app_common.entity.DriverAccountInfo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The launcher's presenter: the mission status the status repository reads from the service
 * reaches the main screen's update dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainActivityPresenterTest {

    @Test
    fun missionStatusFromTheServiceIsShownOnTheMainScreen() {
        val shown = CountDownLatch(1)
        var status: MissionStatus? = null
        val view = object : MainActivityContract.MainActivityViewContract {
            override fun getActivity(): Activity? = null
            override fun showDriverAccountInfo(driverAccountInfo: DriverAccountInfo?) = Unit
            override fun showUpdateDialog(mMissionResponse: MissionStatus?) {
                status = mMissionResponse
                shown.countDown()
            }
            override fun showMessage(message: String?) = Unit
        }
        // An untaken task and no untaken reward, as the service sends them (1 = yes).
        val api = object : MissionStatusApi {
            override suspend fun fetchMissionStatus(): MissionStatusDataResponse = MissionStatusDataResponse(1, 0)
        }
        val presenter = MainActivityPresenterFactory.newPresenter(MainActivityModelFactory.newModel(), view)
        presenter.missionStatusRepository = StatusRepository(api)
        presenter.ioScheduler = Schedulers.trampoline()
        presenter.androidScheduler = Schedulers.trampoline()

        presenter.fetchMissionStatus()

        assertTrue(shown.await(5, TimeUnit.SECONDS))
        assertEquals(MissionStatus(true, false), status)
    }
}
