package app.driver

import com.garterio.global.driver.domain.policyupdate.Content
import com.garterio.global.driver.domain.policyupdate.DialogContent
import com.garterio.global.driver.domain.policyupdate.Disclaimer
import com.garterio.global.driver.domain.policyupdate.Point
import com.garterio.global.driver.domain.policyupdate.PolicyAgreement
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import com.garterio.global.driver.domain.policyupdate.Replacement
import com.garterio.global.driver.domain.policyupdate.Style
import com.garterio.global.driver.domain.policyupdate.SubTitle
import com.garterio.global.driver.domain.policyupdate.Title
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds one process-wide cached response, so every caller shares the same fetch result until it
 * expires or is cleared.
 */
@Singleton
class DriverPolicyAgreementRepositoryImpl @Inject constructor(
    private val remoteSource: PolicyAgreementRepository,
    private val localSource: CacheExpiryChecker,
    private val clock: TimeProvider,
    private val logger: DriverLogger
) : PolicyAgreementCache {

    //serializes fetching from the server
    private val mutex by lazy { Mutex() }

    //in-memory cache
    private var cache: DriverPolicyAgreementData? = null

    override fun clearCache() {
        logDriverPolicyQps(logger, "invalidateDriverPolicyAgreementCache")
        cache = null
    }

    /**
     * Returns the cached mapping when still fresh, otherwise fetches. Fetch errors come back as a
     * failed Result rather than being thrown.
     */
    override suspend fun getPolicyAgreement(): Result<CachedPolicyAgreement> {
        //check if cache expired, clear it to be fetch from server again
        clearIfExpired()

        //return the cached value if it exists
        cache?.let {
            return Result.success(toDomain(it.driverPolicyAgreementDataResponse))
        }
        //fetch from server and cache it
        return fetchLocked()
    }

    /**
     * Stores the response with the uptime at fetch time; expiry is later judged from that
     * timestamp.
     */
    private suspend fun fetchAndStore(): DriverPolicyAgreementDataResponse {
        logDriverPolicyQps(logger, "fetch latest drjver policy agreement and store in cache")
        // If this throws, the cache keeps its previous value (null after expiry), so the next call
        // retries.
        val response = remoteSource.fetchPolicyAgreement()
        cache = DriverPolicyAgreementData(response, clock.getUptimeMillis())
        return response
    }

    /**
     * Only the fetch runs under the mutex; cache reads and clearCache do not take it.
     */
    private suspend fun fetchLocked(): Result<CachedPolicyAgreement> {
        return try {
            mutex.withLock {
                Result.success(toDomain(fetchAndStore()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun clearIfExpired() {
        // Nothing to expire when the cache is empty.
        val current = cache ?: return
        if (localSource.isCacheExpired(current.lastCacheTimestamp)) {
            logDriverPolicyQps(logger, "cache is set to null ")
            cache = null
        }
    }


    /*
    *
    * maps the data response to the domain model
    * */
    private fun toDomain(dto: DriverPolicyAgreementDataResponse): CachedPolicyAgreement {
        // Copied through unchanged as the first field of the cached result.
        val isShow = dto.isRequiredToAccept

        val policyAgreements = dto.policyAgreementConfigs.policyAgreements.map {
            PolicyAgreement(
                type = it.type,
                version = it.version
            )
        }

        // Title, subtitle, points and disclaimer all map replacements the same way; each style
        // becomes Style(type, value) in list order.
        val dialog = dto.policyAgreementConfigs.dialogContent.let { dialogDto ->
            val title = dialogDto.title.let { titleDto ->
                Title(
                    text = titleDto.text,
                    replacements = titleDto.replacements.map { r ->
                        Replacement(
                            text = r.text,
                            placeholder = r.placeholder,
                            styles = r.styles.map { s -> Style(s.type, s.value) }
                        )
                    }
                )
            }

            val subTitle = dialogDto.subTitle.let { subTitleDto ->
                SubTitle(
                    text = subTitleDto.text,
                    replacements = subTitleDto.replacements.map { r ->
                        Replacement(
                            text = r.text,
                            placeholder = r.placeholder,
                            styles = r.styles.map { s -> Style(s.type, s.value) }
                        )
                    }
                )
            }

            // An empty points list yields an empty list in the dialog, not an error.
            val points = dialogDto.points.map { pointDto ->
                Point(
                    icon = pointDto.icon,
                    content = pointDto.content.let { contentDto ->
                        Content(
                            text = contentDto.text,
                            replacements = contentDto.replacements.map { r ->
                                Replacement(
                                    text = r.text,
                                    placeholder = r.placeholder,
                                    styles = r.styles.map { s -> Style(s.type, s.value) }
                                )
                            }
                        )
                    }
                )
            }

            val disclaimer = dialogDto.disclaimer.let { disclaimerDto ->
                Disclaimer(
                    text = disclaimerDto.text,
                    replacements = disclaimerDto.replacements.map { r ->
                        Replacement(
                            text = r.text,
                            placeholder = r.placeholder,
                            styles = r.styles.map { s -> Style(s.type, s.value) }
                        )
                    }
                )
            }

            DialogContent(
                title = title,
                subTitle = subTitle,
                points = points,
                disclaimer = disclaimer
            )
        }

        val cachedPolicyAgreementConfigs =
            PolicyAgreementConfigs(
                policyAgreements = policyAgreements,
                dialogContent = dialog,
            )

        return CachedPolicyAgreement(isShow, cachedPolicyAgreementConfigs)
    }

}
