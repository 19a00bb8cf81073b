package app.driver;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * title ：  失败重试<br>
 */

public class RetryInterceptor implements Interceptor {

    /**
     *     失败后已自动重试的次数，最多重试2次
     */
    private int retryCount = 0;


    /**
     * The count is an instance field, so one interceptor shared across concurrent calls shares it;
     * it is reset after each call.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // At most 2 retries, so a failing request is sent 3 times in total; the last response is
        // returned even if unsuccessful.
        while (!response.isSuccessful() && retryCount < 2) {
            retryCount++;
            // Each discarded response is closed so its connection can be reused.
            response.close();
            response = chain.proceed(request);
        }
        retryCount = 0;
        return response;
    }
}
