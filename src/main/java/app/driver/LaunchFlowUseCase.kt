/*
 * Runs the app's launch sequence as a chain of suspend steps and turns each Action into one Effect
 * for the caller to render. Initialize resolves a region and SelectCountry fetches the chosen
 * country. Both feed applyCountry, which fetches launch metadata, then resolveCountry,
 * checkAppUpdate and fetchPrivacyPolicy. The steps share state through session and tracker. Every
 * branch shown wraps its outcome in ApiSuccess, so a failed step reaches the caller as ShowError
 * rather than as a failed result.
 */
package app.driver

import app.driver.ApiResult.ApiSuccess
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.MarketConfig
import com.garterio.global.driver.domain.launch.RegionConfig
import javax.inject.Inject

/**
 * 启动流程编排用例
 */
class LaunchFlowUseCase @Inject constructor(
    private val session: DriverTripInfo,
    private val tracker: StringStore,
    private val countrySource: ProfileInfo,
    private val regionRepository: RegionRepository,
    private val selectCountryUseCase: RegionResolver,
    private val versionUpdateUseCase: RetrieveMetaUseCase,
    private val fetchRegionUseCase: AppLaunchLoader,
    private val countryRepository: OnboardingStatusSyncer,
    private val analytics: LaunchCoordinator,
    private val privacyPolicyUseCase: RetrievePrivacyPolicyUseCase,
    private val marketConfigUseCase: MarketConfigRepository,
) {

    /**
     * Initialize and SelectCountry run the whole chain, while Retry runs only its last step.
     */
    sealed interface Action {
        object Initialize : Action
        data class SelectCountry(val countryId: Int) : Action
        object Retry : Action
    }

    /**
     * Each handleAction call yields exactly one of these, and None means no privacy policy dialog
     * is needed.
     */
    sealed interface Effect {
        data class ShowCountryList(val regionConfig: RegionConfig) : Effect
        data class ShowWebView(val url: String) : Effect
        /**
         * The message is null for most failures and is filled only by a Fallback launch result,
         * with that result's url.
         */
        data class ShowError(val message: String? = null) : Effect {
            override fun toString(): String = "OO0O(OOOo=$message)"
        }
        data class ShowUpdate(val forceUpdate: Boolean) : Effect
        data class ShowPrivacyPolicyDialog(val privacyPolicy: PrivacyPolicyResult) : Effect
        object None : Effect
    }

    suspend fun handleAction(action: Action): ApiResult<Effect> {
        return when (action) {
            is Action.Initialize -> {
                // The query takes countrySource.deviceId as url and session.orderUuid as env,
                // using an empty string when orderUuid is null.
                val query = RegionResolver.RegionQuery.WithUrlAndEnv(
                    url = countrySource.deviceId,
                    env = session.orderUuid.orEmpty(),
                )
                // Resolved shows the country list for the user to pick, Matched continues straight
                // to applyCountry with the outcome's isCached flag, and Unresolved or a failure
                // ends in ShowError.
                selectCountryUseCase.resolveRegion(query).fold(
                    onSuccess = { outcome ->
                        when (outcome) {
                            is RegionResolver.RegionOutcome.Resolved ->
                                ApiSuccess(Effect.ShowCountryList(outcome.config))
                            is RegionResolver.RegionOutcome.Matched ->
                                applyCountry(outcome.country, outcome.isCached)
                            is RegionResolver.RegionOutcome.Unresolved ->
                                ApiSuccess(Effect.ShowError())
                        }
                    },
                    onFailure = { ApiSuccess(Effect.ShowError()) },
                )
            }

            is Action.SelectCountry -> {
                regionRepository.fetchCountryData(action.countryId).fold(
                    onSuccess = { country ->
                        session.routeId = country.countryId.toString()
                        applyCountry(country, isCached = true)
                    },
                    onFailure = { ApiSuccess(Effect.ShowError()) },
                )
            }

            is Action.Retry -> {
                // Skips the region, metadata and update steps and repeats only the privacy policy
                // lookup.
                fetchPrivacyPolicy()
            }
        }
    }

    private suspend fun applyCountry(
        country: CountryData,
        isCached: Boolean,
    ): ApiResult<Effect> {
        // tracker gets the country's dmeta before the metadata fetch, so it stays set even when
        // that fetch fails.
        tracker.setUrl(country.dmeta)

        if (isCached) {
            analytics.onEvent(LaunchCoordinator.LaunchEvent.RefreshConfig)
        }

        // The return inside onFailure leaves applyCountry itself, so launchResult only ever holds
        // a success value.
        val launchResult = versionUpdateUseCase.fetchLaunchResult(url = country.dmeta).fold(
            onSuccess = { it },
            onFailure = { return ApiSuccess(Effect.ShowError()) },
        )

        // Only LaunchReady continues the chain, while ShowWebView and Fallback stop it here.
        return when (launchResult) {
            is RetrieveMetaUseCase.LaunchResult.LaunchReady -> resolveCountry(launchResult)
            is RetrieveMetaUseCase.LaunchResult.ShowWebView ->
                ApiSuccess(Effect.ShowWebView(launchResult.url))
            is RetrieveMetaUseCase.LaunchResult.Fallback ->
                ApiSuccess(Effect.ShowError(launchResult.url))
        }
    }

    private suspend fun resolveCountry(
        launchReady: RetrieveMetaUseCase.LaunchResult.LaunchReady,
    ): ApiResult<Effect> {
        if (launchReady.cached) {
            analytics.onEvent(LaunchCoordinator.LaunchEvent.StartLaunch)
        }

        // A null or blank sessionId stops the chain before any region load is attempted.
        val regionUrl = launchReady.launch.sessionId
        if (regionUrl.isNullOrBlank()) {
            return ApiSuccess(Effect.ShowError())
        }
        val result = fetchRegionUseCase.load(AppLaunchLoader.LaunchInput.Region(code = regionUrl))
        // Any result that is not ApiSuccess, not only a failure, ends in ShowError.
        if (result !is ApiSuccess) {
            return ApiSuccess(Effect.ShowError())
        }

        // Onboarding sync runs only after the region load succeeds and before the update check.
        countryRepository.syncOnboarding()

        return checkAppUpdate()
    }

    private suspend fun checkAppUpdate(): ApiResult<Effect> {
        // getOrNull turns a failed config fetch into null, which the when below handles like
        // NOTHING.
        val userMarketConfig = marketConfigUseCase.fetchMarketConfig().getOrNull()

        return when (userMarketConfig?.versionUpdateStrategy) {
            MarketConfig.VersionUpdateStrategy.FORCE_UPDATE -> {
                ApiSuccess(Effect.ShowUpdate(forceUpdate = true))
            }
            MarketConfig.VersionUpdateStrategy.SOFT_UPDATE -> {
                ApiSuccess(Effect.ShowUpdate(forceUpdate = false))
            }
            // 无更新策略或未取到配置时继续后续启动流程
            MarketConfig.VersionUpdateStrategy.NOTHING, null -> {
                fetchPrivacyPolicy()
            }
        }
    }

    private suspend fun fetchPrivacyPolicy(): ApiResult<Effect> {
        val input = RetrievePrivacyPolicyUseCase.Input(
            country = session.remark,
            hlang = session.note,
        )

        // Both a failed fetch and any output other than ShowPrivacyPolicyDialog end in None.
        val result = privacyPolicyUseCase.retrievePrivacyPolicy(input).getOrNull()
        return when (result) {
            is RetrievePrivacyPolicyUseCase.PrivacyPolicyOutput.ShowPrivacyPolicyDialog -> {
                ApiSuccess(Effect.ShowPrivacyPolicyDialog(result.privacyPolicy))
            }
            else -> ApiSuccess(Effect.None)
        }
    }
}
