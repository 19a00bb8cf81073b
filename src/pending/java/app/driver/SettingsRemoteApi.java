package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRemoteApi {
    /**
     * Paged fetch; page and page size are positional ints.
     */
    Object fetchPage(int page, int pageSize, Continuation<? super InboxListResponse> $completion);

    Object fetchSettings(Continuation<? super QuoteItemResponse> $completion);

    Object updateNotificationSetting(boolean enabled, Continuation<? super Unit> $completion);
}
