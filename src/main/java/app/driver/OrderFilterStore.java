/*
 * Suspending persistence for OrderFilterRepo types. One OrderSwitches value can be loaded and
 * saved, a FilterQuery can be saved and then loaded by string key, and deleteFilter takes a key.
 * The saves and the delete resume with a Kotlin Result of Unit, so they report failure through
 * that Result.
 */
package app.driver;

import com.garterio.global.driver.data.filter.OrderFilterRepo;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderFilterStore {
    Object deleteFilter(String key, Continuation<? super Result<Unit>> $completion);

    Object loadFilter(Continuation<? super OrderFilterRepo.OrderSwitches> $completion);

    Object loadFilterPreset(String key, Continuation<? super OrderFilterRepo.FilterQuery> $completion);

    Object saveFilter(OrderFilterRepo.OrderSwitches orderSwitches, Continuation<? super Result<Unit>> $completion);

    Object saveFilterPreset(OrderFilterRepo.FilterQuery filterQuery, Continuation<? super Result<Unit>> $completion);
}
