/*
 * Kotlin suspend-style store for an integer count. Each method takes a Continuation, and success
 * or failure comes back as a Result.
 */
package app.driver;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CountStore {

    Object setCount(int count, Continuation<? super Result<Unit>> completion);

    Object getCount(Continuation<? super Result<Integer>> completion);
}
