/*
 * Order detail lookup by a string argument, in Kotlin suspend-function form, returning Object.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface OrderDetailQuery {
    Object queryOrderDetail(String str, Continuation<? super UploadFailure> continuation);
}
