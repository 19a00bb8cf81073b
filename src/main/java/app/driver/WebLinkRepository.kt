/*
 * Declares three ways to fetch a WebLink: a suspend call, an RxJava Single, and a Flow that maps
 * requests to links.
 */
package app.driver

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface WebLinkRepository {
    suspend fun fetchWebLinks(request: WebLinkRequest): ApiResult<WebLink>
    fun fetchWebLinksSingle(request: WebLinkRequest): Single<ApiResult<WebLink>>
    fun fetchWebLinksStream(requests: Flow<WebLinkRequest>): Flow<WebLink>
}
