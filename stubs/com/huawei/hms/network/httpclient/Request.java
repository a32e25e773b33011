// Plain stand-in of the HMS network kit's request: what the caller set, kept.
package com.huawei.hms.network.httpclient;

public class Request {
    public String url;
    public String method;
    public Object tag;
    public String options;

    public static class Builder {
        private final Request request = new Request();

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder method(String method) {
            request.method = method;
            return this;
        }

        public Builder tag(Object tag) {
            request.tag = tag;
            return this;
        }

        public Builder options(String options) {
            request.options = options;
            return this;
        }

        public Request build() {
            return request;
        }
    }
}
