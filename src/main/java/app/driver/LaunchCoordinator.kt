/*
 * Starts long-running flow collections in an injected coroutine scope when launch events arrive. A
 * refresh event turns each country emission into request parameters, observes launch data for them
 * and passes non-null results to a metadata setter. A start event launches three pipelines. Each
 * one reads launch data, skips entries without a session id, builds a request and sends the
 * results to a config setter, a web-link setter, or nowhere. Every pipeline retries its upstream
 * once after an error and buffers one item. Because each job is lazy, repeated events never start
 * a second copy.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs
import com.garterio.global.driver.domain.launch.CurrencyRequestArgs
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.retry

/**
 * The jobs run in the injected scope, so they live as long as that scope, not this object, and
 * only cancelling the scope stops them.
 */
class LaunchCoordinator @Inject constructor(
    private val appInfo: DriverTripInfo,
    private val configStore: DeliveryRequest,
    private val currencyRepository: CurrencyConfigSource,
    private val commonConfigRepository: CommonConfigApi,
    private val countryRepository: RegionRepository,
    private val launchStateRepository: LaunchRepository,
    private val preferenceRepository: WebLinkRepository,
    private val userRepository: SetMetaDataUseCase,
    private val sessionRepository: SetCommonConfigUseCase,
    private val profileRepository: SetWebLinkUseCase,
    private val clock: TimeProvider,
    @Named("GlobalScope") private val globalScope: CoroutineScope
) {

    // Lazy property holding the initialized flow job
    private val commonConfigJob by lazy {
        // Params are rebuilt on every country emission, and uptime is sampled at that moment. A
        // null orderUuid or title becomes an empty string before the request is made.
        globalScope.launch {
            // retry(1) re-collects the whole chain, including observeCountries, after the first
            // exception; a second exception ends the job.
            countryRepository.observeCountries()
                .map { wrapper ->
                    LaunchConfigParams(
                        appInfo.duration.toString(),
                        clock.uptimeMillis.toString(),
                        appInfo.currency,
                        wrapper.dmeta,
                        appInfo.orderUuid ?: "",
                        appInfo.note,
                        configStore.title ?: "",
                    )
                }
                .let { params -> launchStateRepository.observeLaunchData(params) }
                .let { it.retry(1) }
                .let { it.buffer(1) }
                .let { it.filterNotNull() }
                .collect { newSessionData ->
                    userRepository(newSessionData)
                }
        }
    }

    private val currencyJob by lazy {
        // The result is passed to setCommonConfig, even though this job is named for currency.
        globalScope.launch {
            // An emission whose sessionId is null maps to null and is dropped, so no request goes
            // out until a session exists. A null title is sent as 0.
            launchStateRepository.observeLaunchDataFlow()
                .map { currentData ->
                    currentData.sessionId?.let { sessionId ->
                        CommonConfigRequestArgs(
                            sessionId,
                            appInfo.duration.toString(),
                            appInfo.driverNote,
                            appInfo.cityName,
                            appInfo.serviceType,
                            appInfo.currency,
                            configStore.title?.toInt() ?: 0,
                        )
                    }
                }
                .let { it.filterNotNull() }
                .let { flow ->
                    commonConfigRepository.commonConfigFlow(flow)
                }
                .let { it.retry(1) }
                .let { it.buffer(1) }
                .let { it.filterNotNull() }
                .collect { newSessionData ->
                    sessionRepository.setCommonConfig(newSessionData)
                }
        }
    }

    private val countryJob by lazy {
        // The empty collector keeps observeCurrencyConfig running only for its side effects; its
        // results are thrown away.
        globalScope.launch {
            launchStateRepository.observeLaunchDataFlow()
                .map { currentData ->
                    currentData.sessionId?.let {
                        // For example, sessionId "s1" with a null title gives
                        // CurrencyRequestArgs("s1", 0).
                        CurrencyRequestArgs(
                            it,
                            configStore.title?.toInt() ?: 0,
                        )
                    }
                }
                .let { it.filterNotNull() }
                .let { flow ->
                    currencyRepository.observeCurrencyConfig(flow)
                }
                .let { it.retry(1) }
                .let { it.buffer(1) }
                .let { it.filterNotNull() }
                .collect { }
        }
    }

    // 4. Web Link State
    private val profileJob by lazy {
        // The stream ends without the final filterNotNull step that the other three jobs apply.
        globalScope.launch {
            launchStateRepository.observeLaunchDataFlow()
                .map { newSessionData ->
                    newSessionData.sessionId?.let {
                        // Unlike the other requests, title is passed through unconverted and may
                        // be null.
                        WebLinkRequest(it, configStore.title, configStore.createdAt)
                }
                }
                .let { it.filterNotNull() }
                .let { flow ->
                    preferenceRepository.fetchWebLinksStream(flow)
                }
                .let { it.retry(1) }
                .let { it.buffer(1) }
                .collect { webLinkState ->
                    profileRepository.setWebLinks(webLinkState)
                }
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent calls still launch each job once. A job
     * that has already ended is not restarted by a later event.
     */
    fun onEvent(event: LaunchEvent) {
        // Reading a lazy job launches it on first access only
        when (event) {
            is LaunchEvent.StartLaunch -> {
                currencyJob
                countryJob
                profileJob
            }
            is LaunchEvent.RefreshConfig -> commonConfigJob
        }
    }

    /**
     * Both events are singleton objects and carry no data, so the event type alone selects which
     * jobs to start.
     */
    sealed interface LaunchEvent {
        object StartLaunch : LaunchEvent
        object RefreshConfig : LaunchEvent
    }
}
