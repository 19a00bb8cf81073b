/*
 * Declares how CsSettings are loaded: as an RxJava Single that emits an ApiResult wrapping them.
 */
package app.driver

import io.reactivex.Single

interface CsSettingsService {
    fun loadCsSettings(): Single<ApiResult<CsSettings>>
}
