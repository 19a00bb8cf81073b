/*
 * Turns request parameters into a URL query string and a suffix, with DEFAULT as the stock
 * implementation. Its query puts _m first and _a second, each value appended as given, then
 * extraQuery: _m=a and _a=b give "?_m=a&_a=b" plus the extra text, only _a gives "?_a=b", and
 * neither gives just the extra text.
 */
package app.driver;

import java.util.Set;

/**
 * 自定义查询格式接口
 */
public interface QueryFormatter {

    /**
     * 默认实现：拼接 _m、_a 参数，返回 _su 参数值作为后缀。
     */
    QueryFormatter DEFAULT = new QueryFormatter() {

        @Override
        public String formatQuery(RequestParams params) {
            StringBuilder queryString = new StringBuilder();
            Set<String> querySet = params.parameterNames();
            boolean append = querySet.contains("_m");
            if (append) {
                final String m = params.getParameter("_m");
                queryString.append("?_m=").append(m);
            }
            if (querySet.contains("_a")) {
                final String a = params.getParameter("_a");
                queryString.append(append ? '&' : '?').append("_a=").append(a);
            }
            queryString.append(params.extraQuery());
            return queryString.toString();
        }

        @Override
        public String formatSuffix(RequestParams params) {
            return params.getParameter("_su");
        }
    };

    /**
     * 格式化查询串.
     */
    String formatQuery(RequestParams params);

    /**
     * 根据 _su 参数生成后缀.
     */
    String formatSuffix(RequestParams params);
}
