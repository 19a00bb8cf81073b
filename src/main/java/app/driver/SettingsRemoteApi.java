/*
 * Suspending settings calls: a page fetch by page number and page size, a settings fetch, and an
 * update of a notifications flag that resumes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRemoteApi {
    Object fetchPage(int page, int pageSize, Continuation<? super InboxListDataResponse> $completion);

    Object fetchSettings(Continuation<? super QuoteItemDataResponse> $completion);

    Object updateNotificationSetting(boolean enabled, Continuation<? super Unit> $completion);
}
