/*
 * Performs the startup sequence on refresh. It calls start, init and execute on its three
 * collaborators in that order. The lazily provided channel initializer is created and initialized
 * only when the remote flag reads true.
 */
package app.driver

import dagger.Lazy
import javax.inject.Inject

class AppStartupInitializer @Inject constructor(
    private val startupTasks: SessionManager,
    private val sessionManager: GlobalEncryptManager,
    private val notificationRegistrar: NtpInitializer,
    private val channelServiceLazy: Lazy<out Initializer2>,
    private val remoteConfig: KeyValueStore
) : SdkInitialProvider {

    override fun refresh() {
        startupTasks.start()
        sessionManager.init()
        notificationRegistrar.execute()

        if (remoteConfig.contains("GLOBAL_DRIVER_ANONYMOUS_CHANNEL_ENABLED")) {
            // Going through Lazy means the Initializer2 instance is never obtained while the flag
            // is off.
            channelServiceLazy.get().initialize()
        }
    }

}
