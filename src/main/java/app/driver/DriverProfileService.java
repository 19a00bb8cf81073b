package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverProfileService {
    /**
     * driverId and hcountry go to the server as query strings.
     */
    Object getFeedback(String driverId, String hcountry, Continuation<? super DriverProfileFeedbackDataResponse> continuation);
}
