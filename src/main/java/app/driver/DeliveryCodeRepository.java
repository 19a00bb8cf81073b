package app.driver;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeliveryCodeRepository {
    /**
     * Results come back as a Set, so duplicate ids collapse into a single entry.
     */
    Object loadIds(String key, Continuation<? super Set<Integer>> continuation);

    Object saveIndex(String name, int value, Continuation<? super Unit> continuation);

    Object deleteIndex(String oldName, Continuation<? super Unit> continuation);
}
