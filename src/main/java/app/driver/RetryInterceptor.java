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
     * The count is kept per call, so concurrent calls through one shared interceptor do not share it;
     * it starts at zero for each call.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 失败后已自动重试的次数，最多重试2次
        int retryCount = 0;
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
        return response;
    }
}
