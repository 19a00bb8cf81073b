/*
 * Suspending accessors for per-user state. They read a count, the login state, a token and a user
 * id. They also save the token and user id, and set an int level and a notifications flag. Every
 * writer resumes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MissionRepository {
    Object getCount(Continuation<? super Integer> $completion);

    Object isLoggedIn(Continuation<? super Boolean> $completion);

    Object loadToken(Continuation<? super String> $completion);

    Object loadUserId(Continuation<? super String> $completion);

    Object saveToken(String token, Continuation<? super Unit> $completion);

    Object saveUserId(String userId, Continuation<? super Unit> $completion);

    Object setLevel(int level, Continuation<? super Unit> $completion);

    Object setNotificationsEnabled(boolean enabled, Continuation<? super Unit> $completion);
}
