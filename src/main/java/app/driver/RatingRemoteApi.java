/*
 * Suspending fetch of one Meta2DataResponse.OdokoClientId by string key, and a batch upload of a
 * list of them that resumes with Unit.
 */
package app.driver;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RatingRemoteApi {
    Object fetchRating(String key, Continuation<? super Meta2DataResponse.OdokoClientId> $completion);

    Object uploadRatings(List<Meta2DataResponse.OdokoClientId> ratings, Continuation<? super Unit> $completion);
}
