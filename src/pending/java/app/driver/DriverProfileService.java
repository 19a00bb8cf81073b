package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverProfileService {
    /**
     * page and pageSize are strings, so callers convert numbers before calling.
     */
    Object search(String page, String pageSize, Continuation<? super DriverProfileFeedbackDataResponse> continuation);
}
