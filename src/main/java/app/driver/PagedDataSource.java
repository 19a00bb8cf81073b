/*
 * Suspend-style contract: fetchLatest yields a BannerDataResponse, while fetchPage takes an int
 * and yields a BannerClickResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface PagedDataSource {
    Object fetchLatest(Continuation<? super BannerDataResponse> continuation);

    Object fetchPage(int i, Continuation<? super BannerClickResponse> continuation);
}
