/*
 * Continuation-passing remote check that takes a waitDays count and resumes with a Boolean.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface PromptRemoteApi {
    Object shouldPrompt(int waitDays, Continuation<? super Boolean> continuation);
}
