package app.driver;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

/**
 * Generic interface for processing images and returning results of some type.
 *
 * @param <T> The type of the data passed to {@link #prepare(Object)}.
 * @param <U> The type of the result that this processor will produce.
 */
public interface ImageProcessor<T, U> {

    /**
     * Suspending-style entry point: returns a result directly or suspends and resumes through the
     * continuation.
     */
    Object process(
            Bitmap bitmap, Continuation<? super AiModelResult.Completed<U>> data);

    void reset();

    /**
     * Takes the input data before processing and returns a pending result.
     */
    AiModelResult.Pending prepare(T data);
}
