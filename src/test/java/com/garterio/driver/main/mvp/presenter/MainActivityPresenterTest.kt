package com.garterio.driver.main.mvp.presenter

import android.app.Activity
import app.driver.ApiResult
import app.driver.MainActivityContract
import app.driver.MainActivityModelFactory
import app.driver.MainActivityPresenterConsumer
import app.driver.MainActivityPresenterFactory
import app.driver.MissionStatus
import app.driver.MissionStatusApi
import app.driver.MissionStatusDataResponse
import app.driver.StatusRepository
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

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

    /** The account request's token-invalid answer (20001) posts the expired-session event on either flow step parity. */
    @Test
    fun anInvalidTokenAnswerToTheAccountRequestEndsTheSession() {
        val posted = mutableListOf<String>()
        val listener = object {
            @Subscriber(tag = "event_token_invalid")
            fun onTokenInvalid(event: String) { posted += event }
        }
        EventBus.getDefault().register(listener)
        ReflectionHelpers.setStaticField(MainActivityPresenter::class.java, "flowStep", 0)
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainActivityContract.MainActivityViewContract::class.java)) { _, _, _ -> null }
        val presenter = MainActivityPresenterFactory.newPresenter(MainActivityModelFactory.newModel(), view as MainActivityContract.MainActivityViewContract)
        MainActivityPresenterConsumer(presenter, true, false).accept(ApiResult.Error(ApiException(401, 20001, "token invalid", "")))
        EventBus.getDefault().unregister(listener)
        assertEquals(listOf("event_token_invalid"), posted)
    }
}
