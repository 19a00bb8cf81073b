/*
 * Immutable HTTP request value created through a Builder that checks the method and body pairing
 * and requires a URL. newBuilder starts a builder from an existing request, copying non-empty
 * headers and tags into new mutable collections. Edits on that builder therefore leave the source
 * request untouched.
 */
package app.driver;

import java.util.Objects;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RawRequest {

    private final RequestParams url;
    private final String method;
    private final List<Header> headers;
    private final RawRequestBody body;
    private final Map<Class<?>, Object> tags;

    private RawRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = AddressFilters.immutableList(builder.headers);
        this.body = builder.body;
        this.tags = AddressFilters.immutableMap(builder.tags);
    }

    public RequestParams url() {
        return url;
    }

    public String method() {
        return method;
    }

    public List<Header> headers() {
        return AddressFilters.immutableList(headers);
    }

    public String header(String headerName) {
        return Header.findValue(headers, headerName);
    }

    public RawRequestBody body() {
        return body;
    }

    /**
     * Returns null when nothing is stored under exactly this class. The key is the class passed to
     * Builder.tag, not the value's runtime class.
     */
    public <T> T tag(Class<? extends T> type) {
        return type.cast(tags.get(type));
    }

    public Map<Class<?>, Object> tags() {
        return AddressFilters.immutableMap(tags);
    }

    @Override
    public String toString() {
        return "RawRequest{" +
                "url=" + url +
                ", method='" + method + '\'' +
                ", headers=" + headers +
                ", tags=" + tags +
                '}';
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {

        private RequestParams url;
        private String method;
        private List<Header> headers;
        private RawRequestBody body;
        private Map<Class<?>, Object> tags;

        /**
         * Defaults to GET with no body. The empty collections are immutable placeholders, replaced
         * on the first add.
         */
        public Builder() {
            this.method = "GET";
            this.headers = Collections.emptyList();
            this.tags = Collections.emptyMap();
        }

        Builder(RawRequest request) {
            this.url = request.url;
            this.method = request.method;
            // Non-empty collections become mutable copies; empty ones stay immutable placeholders
            // until something is added.
            this.headers = request.headers.isEmpty() ?
                    Collections.emptyList() : new LinkedList<>(request.headers);
            this.body = request.body;
            this.tags = request.tags.isEmpty() ?
                    Collections.emptyMap() : new LinkedHashMap<>(request.tags);
        }

        public Builder url(RequestParams url) {
            this.url = Objects.requireNonNull(url, "url == null");
            return this;
        }

        public Builder url(String url) {
            Objects.requireNonNull(url, "url == null");
            return url(RequestParams.parse(url));
        }

        public Builder post(RawRequestBody body) {
            return method("POST", body);
        }

        public Builder put(RawRequestBody body) {
            return method("PUT", body);
        }


        /**
         * Throws IllegalArgumentException for an empty method, a body with a method AddressFilters
         * does not permit a body for, or a null body with a method that requires one. Method and
         * body are assigned only after every check passes.
         */
        public Builder method(String method, RawRequestBody body) {
            Objects.requireNonNull(method, "method == null");
            if (method.length() == 0)
                throw new IllegalArgumentException("method.length() == 0");
            if (body != null && !AddressFilters.permitsRequestBody(method))
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            if (body == null && AddressFilters.requiresRequestBody(method))
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // Swaps the immutable empty placeholder for a mutable list before the first add.
            if (this.headers.isEmpty())
                this.headers = new LinkedList<>();
            this.headers.add(Header.create(name, value));
            return this;
        }

        public Builder removeHeader(String name) {
            // Iterates from the end, so removing index i does not shift the elements still to be
            // checked. Names match case-insensitively.
            for (int i = this.headers.size() - 1; i >= 0; i--) {
                if (name.equalsIgnoreCase(headers.get(i).getName()))
                    headers.remove(i);
            }
            return this;
        }

        /**
         * Every header with this name, in any case, is replaced by the single new entry.
         */
        public Builder header(String name, String value) {
            return removeHeader(name).addHeader(name, value);
        }

        /**
         * A null value removes the tag. A non-null value that is not an instance of type makes
         * cast throw ClassCastException.
         */
        public <T> Builder tag(Class<? super T> type, T value) {
            Objects.requireNonNull(type, "type == null");
            if (value == null)
                tags.remove(type);
            else {
                if (tags.isEmpty())
                    tags = new LinkedHashMap<>();
                tags.put(type, type.cast(value));
            }
            return this;
        }

        public RawRequest build() {
            // The URL is the only required field, since the method already defaults to GET.
            Objects.requireNonNull(this.url, "url == null");
            return new RawRequest(this);
        }
    }
}
