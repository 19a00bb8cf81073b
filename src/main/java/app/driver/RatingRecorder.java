/*
 * Continuation-passing call that records one int rating value and resumes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RatingRecorder {
    Object recordRating(int value, Continuation<? super Unit> continuation);
}
