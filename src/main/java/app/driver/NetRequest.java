package app.driver;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A map-SDK upload request: the url with its query parameters, the headers, and a form body
 * (POST) when form parameters are given, else a GET. Only the plain form is built; the one
 * caller asks for no encryption.
 */
public final class NetRequest {
    private final Builder builder;

    private NetRequest(Builder builder) {
        this.builder = builder;
    }

    public Request create() {
        String url = builder.params.isEmpty() ? builder.url : MapRequestUtils.combineUrl(builder.url, builder.params);
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        if (!builder.formParams.isEmpty()) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : builder.formParams.entrySet()) {
                body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            request.post(body.build());
        }
        return request.build();
    }

    public static final class Builder {
        private int appSource;
        private String url;
        private boolean encrypt;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> formParams = new LinkedHashMap<>();

        public Builder appSource(int appSource) {
            this.appSource = appSource;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addParam(String name, String value) {
            params.put(name, value);
            return this;
        }

        public Builder addFormParam(String name, String value) {
            formParams.put(name, value);
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
