package app.driver;

/**
 * HTTP 请求过滤器
 */
public class RequestFilters {

    /**
     * Static and mutable, so every request sees the same filter; it may be null.
     */
    public static UrlFilter urlFilter;

    /**
     * URL 过滤接口。
     */
    public interface UrlFilter {
        /**
         * 判断 URL 是否通过过滤。
         *
         * @param url 请求 URL
         */
        boolean accept(String url);
    }
}
