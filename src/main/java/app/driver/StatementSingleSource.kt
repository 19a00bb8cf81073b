/*
 * Loads CsSettings from CpfDataSource and exposes them to RxJava callers as a Single, wrapping
 * both success and failure in ApiResult.
 */
package app.driver

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxSingle

@Singleton
internal class StatementSingleSource @Inject constructor(
    private val statementService: CpfDataSource
) : CsSettingsService {

    /**
     * rxSingle runs the suspend fetch on subscription, and because exceptions are caught below,
     * failures arrive as an ApiError value rather than through onError.
     */
    override fun loadCsSettings(): Single<ApiResult<CsSettings>> = rxSingle { fetchCsSettings() }

    internal suspend fun fetchCsSettings(): ApiResult<CsSettings> {
        return try {
            val response = statementService.fetch()
            ApiResult.ApiSuccess(toCsSettings(response))
        } catch (e: Exception) {
            ApiResult.ApiError(e)
        }
    }
}
