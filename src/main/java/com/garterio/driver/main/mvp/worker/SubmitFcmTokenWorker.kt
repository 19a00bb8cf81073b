/*
 * Uploads a push token handed to this WorkManager job, but only while the session is logged in.
 * Its injected fields are filled in init from a component built on the application's component, so
 * they are set before doWork runs. doWork maps each outcome to a WorkManager result: Success gives
 * success, Rejected, Duplicate or being logged out give failure, and an exception or any other
 * failure gives retry.
 */
package com.garterio.driver.main.mvp.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.driver.DriverLogger as AppLogger
import app.driver.DeviceInfoHelper
import app.driver.LoginStateProvider
import app.driver.SubmitFcmTokenComponentFactory
import app.driver.SubmitInputUseCase
import com.garterio.lib_common.base.App
import com.garterio.lib_common.login.LoginState
import javax.inject.Inject

class SubmitFcmTokenWorker(
    context: Context,
    private val workerParameters: WorkerParameters
): CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var appLogger: AppLogger
    @Inject
    lateinit var loginSession: LoginStateProvider
    @Inject
    lateinit var uploadPushTokenUseCase: SubmitInputUseCase

    init {
        // The application context must be an App, or this cast throws while the worker is built.
        val appComponent = (context.applicationContext as App).appComponent
        SubmitFcmTokenComponentFactory.builder().setAppComponent(appComponent).build().inject(this)
    }

    override suspend fun doWork(): Result {

        // A logged-out run ends as failure rather than retry, so WorkManager does not run it
        // again.
        if (loginSession.loginState.state != LoginState.LOGGED_IN) {
            appLogger.debug("doWork: not submit token as not logged in")
            return Result.failure()
        }

        // A missing "token" key makes requireNotNull throw an IllegalArgumentException.
        val token = requireNotNull(workerParameters.inputData.getString("token"))
        val packageName = applicationContext.packageName
        val openNotify = DeviceInfoHelper.isSystemApp(applicationContext)
        val result = uploadPushTokenUseCase.submit(
            SubmitInputUseCase.SubmitInput(
                pushToken = token,
                pushType = 13,
                packageName = packageName,
                isOpenNotify = openNotify,
            )
        )

        if (result.isSuccess) {
            // Rejected and Duplicate both end as failure, so WorkManager does not retry them.
            return when (result.getOrThrow()) {
                is SubmitInputUseCase.SubmitResult.Success -> {
                    appLogger.debug("doWork: submit token success")
                    Result.success()
                }

                is SubmitInputUseCase.SubmitResult.Rejected -> {
                    appLogger.info("doWork: error = wrong login token, session expired")
                    Result.failure()
                }

                is SubmitInputUseCase.SubmitResult.Duplicate -> {
                    appLogger.info("doWork: error = wrong param, session expired")
                    Result.failure()
                }
            }
        } else if (result.exceptionOrNull() != null) {
            appLogger.warn(result.exceptionOrNull()!!, "doWork: unknown exception")
            return Result.retry()
        }
        // Reached only when the result neither succeeded nor carried an exception, and it is still
        // retried.
        appLogger.wtf("doWork: unknown failure")
        return Result.retry()
    }
}

/** The session's current login state, as the worker reads it. */
private val kotlinx.coroutines.flow.StateFlow<LoginState>.state: LoginState
    get() = value
