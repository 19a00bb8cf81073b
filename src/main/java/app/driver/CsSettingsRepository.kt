/*
 * Fetches cs settings by running the API call and toCsSettings mapping through
 * CoroutineLauncher.launch with the provider's coroutine context.
 */
package app.driver

import javax.inject.Inject

class CsSettingsRepository @Inject constructor(
    private val api: MainApiService,
    private val dispatcherProvider: CoroutineContextProvider
) : CpfDataSource {

    override suspend fun fetch(): CsSettingsDataResponse =
        CoroutineLauncher.launch(dispatcherProvider.getCoroutineContext()) {
            api.getCsSettings().data.toCsSettings()
        }
}
