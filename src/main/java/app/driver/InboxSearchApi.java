/*
 * Suspending search that takes two string lists and a query and resumes with an
 * InfractionAppealResult.
 */
package app.driver;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface InboxSearchApi {
    Object searchInbox(List<String> values, List<String> otherValues, String query, Continuation<? super InfractionAppealResult> $completion);
}
