package com.garterio.driver.main.mvp.service

import android.content.ContentProvider
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.driver.GlobalFirebaseMessagingComponent
import com.garterio.driver.main.mvp.worker.SubmitFcmTokenWorker
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A new FCM token: the service, injected by its component over the app's graph, queues
 * SubmitFcmTokenWorker through WorkManager (initialised by the manifest's startup provider) with the
 * token as input and a connected network as its constraint; a newer token cancels the pending one. The
 * graph's services built over Retrofit (its hidden base URL stops them) are empty stand-ins here, and the
 * worker's own run stops there too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class GlobalFirebaseMessagingServiceTest {

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
            }
        } as AppComponent
    }

    @Test
    fun aNewTokenQueuesItsSubmission() {
        // The system starts the manifest's providers (WorkManager's startup initializer) before the app;
        // Robolectric leaves that to the test.
        val app = RuntimeEnvironment.getApplication()
        val startup = app.packageManager.resolveContentProvider("${app.packageName}.androidx-startup", 0)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(startup.name) as Class<ContentProvider>).create(startup)
        val service = Robolectric.buildService(GlobalFirebaseMessagingService::class.java).get()
        GlobalFirebaseMessagingComponent.builder().setAppComponent(appComponent()).build().inject(service)

        service.onNewToken("token-0")
        service.onNewToken("token-1")

        val work = WorkManager.getInstance(app).getWorkInfosByTag("submit_fcm_token").get().single { !it.state.isFinished }
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        val spec = CompletableFuture.supplyAsync { specs.getWorkSpec(work.id.toString()) }.get()
        assertEquals(SubmitFcmTokenWorker::class.java.name, spec.workerClassName)
        assertEquals("token-1", spec.input.getString("token"))
        assertEquals(NetworkType.CONNECTED, spec.constraints.requiredNetworkType)
    }
}
